/*
 * Logs in by sending the code typed into the mcode field and today's date to
 * AppConstants.serverUrl in a background task, then reading the JSON reply. On a "true" status it
 * stores the returned date through DatabaseHandler. It also saves a login flag and that date plus
 * 30 days in the "rememberMe" preferences, then opens Drawer. The username, password and other
 * code fields are read but not sent.
 */
package com.zalmerex.rtlexam.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.utils.AppConstants;
import com.zalmerex.rtlexam.utils.DatabaseHandler;
import com.zalmerex.rtlexam.utils.Details;
import com.zalmerex.rtlexam.utils.MultipartUtility;
import com.zalmerex.rtlexam.utils.WebServiceHandler;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {
    Button sign_in;
    LinearLayout about;
    EditText password;
    EditText username;
    EditText sCode;
    EditText mCode;
    LinearLayout loginLayout;
    FrameLayout loginframe;
    String passd;
    String email;
    String SCODE;
    String MCODE;
    private String response;
    private String dt;
    DatabaseHandler db;
    CountDownTimer mainTimer, mainTimer2, mainTimer3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        db = new DatabaseHandler(this);
        sign_in = (Button) findViewById(R.id.sign_in_button);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        sCode = (EditText) findViewById(R.id.scode);
        mCode = (EditText) findViewById(R.id.mcode);
        about = (LinearLayout) findViewById(R.id.abut);
        loginLayout = (LinearLayout) findViewById(R.id.loginLayout);
        loginframe = (FrameLayout) findViewById(R.id.loginfragment);
        sign_in.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same dd-MM-yyyy pattern that onPostExecute uses to parse the server's date.
                String aFormat = "dd-MM-yyyy";
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat(aFormat);
                Date date = cal.getTime();
                dt = sdf.format(date);

                email = username.getText().toString();
                passd =password.getText().toString();
                SCODE = sCode.getText().toString().toLowerCase();
                MCODE= mCode.getText().toString();
                // An empty code, or no connection as reported by WebServiceHandler, makes the tap
                // do nothing and shows no message.
                if(!MCODE.equalsIgnoreCase("")) {

                    if (WebServiceHandler.isConnectingToInternet(LoginActivity.this)) {
                        // true makes onPreExecute show the progress dialog.
                        new Login(true).execute();
                    }
                }
            }
        });

        // Drawer is started without finishing this activity, so going back returns here, and
        // onRestart shows the login layout again.
        about.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                loginLayout.setVisibility(View.GONE);
                loginframe.setVisibility(View.VISIBLE);
                Intent i = new Intent(LoginActivity.this, Drawer.class);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loginLayout.setVisibility(View.VISIBLE);
        loginframe.setVisibility(View.GONE);
    }

    /**
     * Does the network call off the UI thread. The reply comes back to onPostExecute on the UI
     * thread, which alone touches views, the database and preferences.
     */
    class Login extends AsyncTask<String, String, String> {

        boolean showFlag = true;
        ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);

        Login(boolean showFlag) {
            this.showFlag = showFlag;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Replaces the dialog built by the field initializer, so this one is the dialog later
            // dismissed. With showFlag false it is never shown, but dismiss is still called.
            progressDialog = new ProgressDialog(LoginActivity.this);
            progressDialog.setMessage("Contacting server...");
            progressDialog.setCanceledOnTouchOutside(false);
            if (showFlag)
                progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String requestURL = AppConstants.serverUrl;
            String charset = "UTF-8";

            try {
                // Sends two form fields. Only the first element of the list returned by finish is
                // used, as the whole reply.
                MultipartUtility multipart = new MultipartUtility(requestURL, charset);
                multipart.addFormField("mcode", MCODE);
                multipart.addFormField2("date", dt);
                List<String> response1 = multipart.finish();
                response = response1.get(0);


                Log.d("KIRAN url", requestURL);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Log.d("KIRAN", "respons " + response);
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.d("KIRAN RES", "Value " + s);
            // A null reply only dismisses the dialog, with no message.
            if (s != null) {
                try {
                    JSONObject job = new JSONObject(s);
                    // The reply must contain a "status" string and, on success, a "date1" string
                    // in dd-MM-yyyy. A missing key throws JSONException, which dismisses the dialog.
                    String success = job.getString("status");
                    String aFormat = "dd-MM-yyyy";
                    SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat);


                    // Compared case-insensitively, so "TRUE" also counts as success.
                    if (success.equalsIgnoreCase("true")) {
                        progressDialog.dismiss();
                        String dateInString = job.getString("date1");
                        Details currentDetails = new Details(dateInString, "", "", "", "", "", "", "", "", "", "");
                        // Stores the server date with every other Details field empty.
                        db.addDetails(currentDetails);

                        Date stringDate = simpledateformat.parse(dateInString);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(stringDate);
                        // Calendar.add rolls over month and year ends, so the saved date is
                        // exactly 30 days after date1.
                        cal.add(Calendar.DATE, 30);
                        String dt1 = simpledateformat.format(cal.getTime());
                        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("rememberMe", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("LOGIN", true);
                        editor.putString("LOGIN_DATE", dt1);
                        // commit writes synchronously, so the flag is on disk before Drawer
                        // starts.
                        editor.commit();
                        Log.d("DATE_Last: ", dt);
                        Toast.makeText(LoginActivity.this, "Login successfull",
                                Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(LoginActivity.this, Drawer.class);
                        startActivity(intent);
                        // Finishing removes the login screen, so going back from Drawer does not
                        // return here.
                        finish();

                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(LoginActivity.this, "Invalid credentials",
                                Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                progressDialog.dismiss();
            }
        }


    }
}
