/*
 * Starts LoginActivity from the app's launcher intent against a local LoginServer stub. It checks
 * the sign-in round trip, the empty-code case and the About path to Drawer. Each test gets a fresh
 * server whose URL goes into AppConstants.serverUrl before the activity is built, and the server
 * is stopped afterwards. finishBackgroundWork turns the login AsyncTask's two halves into one
 * synchronous step for the assertions.
 */
package com.zalmerex.rtlexam.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.stubs.LoginServer;
import com.zalmerex.rtlexam.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginServer server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void startFromLauncher() throws Exception {
        // The URL must be set before setup(), so the activity's request goes to this stub and not
        // to the configured server.
        server = LoginServer.start();
        AppConstants.serverUrl = server.url();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalmerex.rtlexam");
        // Confirms that the manifest makes LoginActivity the launcher entry.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(LoginActivity.class, launch).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the AsyncTask's doInBackground finish on its pool, then runs onPostExecute. */
    static void finishBackgroundWork() throws Exception {
        // SERIAL_EXECUTOR runs tasks one after another, so this empty task completes only after
        // the login task queued before it. get waits at most 10 seconds and then throws
        // TimeoutException.
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get(10, TimeUnit.SECONDS);
        // onPostExecute is posted to the main looper, which Robolectric runs only when it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherShowsTheLoginForm() {
        assertTrue(activity.findViewById(R.id.loginLayout).isShown());
        assertTrue(activity.findViewById(R.id.sign_in_button).isShown());
        assertTrue(activity.findViewById(R.id.mcode).isShown());
    }

    @Test
    public void signInPostsMcodeAndDateAndTheServerRefuses() throws Exception {
        ((EditText) activity.findViewById(R.id.mcode)).setText("M-1234");
        activity.findViewById(R.id.sign_in_button).performClick();
        finishBackgroundWork();

        // Exactly one request, carrying the typed mcode and today's date as dd-MM-yyyy.
        assertEquals(1, server.requests());
        assertEquals("M-1234", server.lastForm().get("mcode"));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), server.lastForm().get("date"));
        // The stub refuses, so the activity shows this text and starts nothing.
        assertEquals("Invalid credentials", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyMcodeSendsNothing() throws Exception {
        activity.findViewById(R.id.sign_in_button).performClick();
        finishBackgroundWork();

        // With an empty mcode nothing reaches the server and no toast appears.
        assertEquals(0, server.requests());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensDrawerWithoutLogin() {
        activity.findViewById(R.id.abut).performClick();

        // About hides the form before starting Drawer.
        assertEquals(View.GONE, activity.findViewById(R.id.loginLayout).getVisibility());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Drawer.class.getName(), next.getComponent().getClassName());

        // back from Drawer shows the login form again
        controller.pause().stop().restart().start().resume();
        assertTrue(activity.findViewById(R.id.sign_in_button).isShown());
    }
}
