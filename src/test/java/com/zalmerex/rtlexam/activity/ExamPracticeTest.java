/*
 * Drives ExamPractice and ExamPracticeMal under Robolectric by tapping their views, and checks
 * scoring, page moves, the pass and fail rules and the Result_ screen. start builds an activity up
 * to resumed. answer finds a question's page by its text and taps the right option row or a wrong
 * one. result takes the started intent, checks the verdict and that the exam is finishing, then
 * builds Result_ and checks which of pass and fail it shows. TextToast replaces Toast.makeText for
 * every test, so the Malayalam toast has a view to inspect.
 */
package com.zalmerex.rtlexam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToastPresenter;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.fragment.DrawerSectionsTest;
import com.zalmerex.rtlexam.utils.Cart_Singleton;
import com.zalmerex.rtlexam.utils.Questions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExamPracticeTest.TextToast.class)
public class ExamPracticeTest {
    /**
     * Indexed by the option number, 1 to 3, from getAns(); slot 0 is filler, so no offset is
     * needed.
     */
    private static final int[] ROWS = {0, R.id.layout1, R.id.layout2, R.id.layout3};

    /**
     * Android below targetSdk 30 gives a text toast the platform's view (a LinearLayout holding
     * the TextView), which ExamPracticeMal styles; Robolectric's Toast builds none.
     */
    @Implements(Toast.class)
    public static class TextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // Records the toast through ShadowToast as usual, then adds the text view that the
            // activity styles.
            Toast toast = ShadowToast.makeText(context, text, duration);
            toast.setView(ToastPresenter.getTextToastView(context, text));
            return toast;
        }
    }

    static <T extends android.app.Activity> T start(Class<T> exam) {
        // setup() runs create, start, postCreate and resume and makes the window visible, so views
        // and listeners are live.
        return Robolectric.buildActivity(exam, new Intent(RuntimeEnvironment.getApplication(), exam)).setup().get();
    }

    /** Taps the right option, or a wrong one, on the page of question pos. */
    static void answer(ViewPager pager, List<Questions> quotes, int pos, boolean right) {
        Questions q = quotes.get(pos);
        int ans = Integer.parseInt(q.getAns());
        // For a wrong tap, ans % 3 + 1 moves to the next option and wraps around: answer 1 taps 2,
        // 2 taps 3 and 3 taps 1, never the right one.
        DrawerSectionsTest.page(pager, R.id.qsn, q.getQsn().trim()).findViewById(ROWS[right ? ans : ans % 3 + 1]).performClick();
    }

    /** The Result_ that the exam started, after checking its verdict. */
    static Result_ result(android.app.Activity exam, String verdict) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call would
        // not see it.
        Intent next = shadowOf(exam).getNextStartedActivity();
        assertEquals(Result_.class.getName(), next.getComponent().getClassName());
        assertEquals(verdict, next.getStringExtra("RES"));
        // The exam finishes itself when it hands over to Result_.
        assertTrue(exam.isFinishing());
        Result_ result = Robolectric.buildActivity(Result_.class, next).setup().get();
        // For "P" the pass view must be visible and the fail view gone; for any other verdict it
        // is the reverse.
        View shown = result.findViewById(verdict.equals("P") ? R.id.pass : R.id.fail);
        View hidden = result.findViewById(verdict.equals("P") ? R.id.fail : R.id.pass);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
        return result;
    }

    @Test
    public void answeringAndNextMovesOnAndShowsTheMark() {
        ExamPractice exam = start(ExamPractice.class);
        // Each exam holds 20 questions, and the pass and fail counts below rely on that.
        assertEquals(20, exam.quotes.size());
        answer(exam.mPager, exam.quotes, 0, true);
        exam.next.performClick();

        assertEquals(1, exam.pos);
        assertEquals(1, exam.mPager.getCurrentItem());
        // Both counters as the activity writes them after one right answer and one Next.
        assertEquals("2", exam.remaining.getText().toString());
        assertEquals("1", exam.marks.getText().toString());
    }

    @Test
    public void nextOnAnUnansweredQuestionStaysAndAsksForAnOption() {
        ExamPractice exam = start(ExamPractice.class);
        exam.next.performClick();
        assertEquals(0, exam.pos);
        // The English exam is checked through the plain toast text; the Malayalam message is read
        // from the toast's view below.
        assertEquals("Select an Option", ShadowToast.getTextOfLatestToast());

        ExamPracticeMal mal = start(ExamPracticeMal.class);
        mal.next.performClick();
        assertEquals(0, mal.pos);
        // The TextView is child 0 of the LinearLayout that TextToast attached.
        TextView message = (TextView) ((LinearLayout) ShadowToast.getLatestToast().getView()).getChildAt(0);
        assertEquals("\u0d13\u0d2a\u0d4d\u0d37\u0d28\u0d4d\u200d \u0d24\u0d3f\u0d30\u0d1e\u0d4d\u0d1e\u0d46\u0d1f\u0d41\u0d15\u0d4d\u0d15\u0d41\u0d15",
                message.getText().toString());
        // Next on an unanswered question starts no Result_.
        assertNull(shadowOf(mal).getNextStartedActivity());
    }

    /** Answers questions 1 to 4 right, goes back to question 1, which the pager builds anew, and taps it again. */
    static void answerFourAndTapTheFirstAgain(ViewPager pager, List<Questions> quotes, View next) {
        for (int i = 0; i < 4; i++) {
            answer(pager, quotes, i, true);
            if (i < 3) {
                next.performClick();
            }
        }
        // Walks back through pages 2, 1 and 0 one at a time, so page 0 is current again before the
        // repeat tap.
        for (int page = 2; page >= 0; page--) {
            pager.setCurrentItem(page);
        }
        answer(pager, quotes, 0, true);
        // Four items, not five: the repeat tap on question 1 added nothing to the cart.
        assertEquals(4, Cart_Singleton.getInstance().getCountItemsInCart());
    }

    @Test
    public void aQuestionReturnedToIsNotScoredAgain() {
        ExamPractice exam = start(ExamPractice.class);
        answerFourAndTapTheFirstAgain(exam.mPager, exam.quotes, exam.next);
        // mark is static and read straight from the class; 4 matches the four cart items.
        assertEquals(4, ExamPractice.mark);

        ExamPracticeMal mal = start(ExamPracticeMal.class);
        answerFourAndTapTheFirstAgain(mal.mPager, mal.quotes, mal.next);
        assertEquals(4, ExamPracticeMal.mark);
    }

    @Test
    public void twelveRightAnswersPass() {
        ExamPracticeMal exam = start(ExamPracticeMal.class);
        for (int i = 0; i < 12; i++) {
            // answer uses exam.pos, so each tap lands on the question the exam is on.
            answer(exam.mPager, exam.quotes, exam.pos, true);
            exam.next.performClick();
        }
        // Still 11 after the twelfth Next, because reaching 12 marks ends the exam with a pass
        // instead of moving on.
        assertEquals(11, exam.pos);
        result(exam, "P");
    }

    @Test
    public void endBelowTwelveFails() {
        ExamPractice exam = start(ExamPractice.class);
        // One right answer, then End, leaves 1 mark, below 12, so the verdict is "F".
        answer(exam.mPager, exam.quotes, 0, true);
        exam.next.performClick();
        exam.end.performClick();
        result(exam, "F");
    }

    @Test
    public void aScoreThatCanNoLongerReachTwelveFails() {
        ExamPractice exam = start(ExamPractice.class);
        for (int i = 0; i < 8; i++) {
            // Eight wrong answers leave 0 marks with 12 questions still open.
            answer(exam.mPager, exam.quotes, exam.pos, false);
            exam.next.performClick();
        }
        // the 12 questions left can still make 12
        assertEquals(8, exam.pos);
        assertNull(shadowOf(exam).getNextStartedActivity());
        // no mark, and the 11 questions after question 9 can't make 12
        answer(exam.mPager, exam.quotes, exam.pos, false);
        exam.next.performClick();
        // The fail comes from Next alone, without End being tapped.
        result(exam, "F");
    }

    @Test
    public void elevenRightOfNineteenReachTheLastQuestionWhoseAnswerPasses() {
        ExamPracticeMal exam = start(ExamPracticeMal.class);
        for (int i = 0; i < 19; i++) {
            // Wrong on questions 1 to 8 and right on 9 to 19 gives 11 marks, with the last
            // question still to come.
            answer(exam.mPager, exam.quotes, exam.pos, i >= 8);
            exam.next.performClick();
        }
        // pos 19 is the twentieth and last question.
        assertEquals(19, exam.pos);
        assertNull(shadowOf(exam).getNextStartedActivity());
        // The last answer brings the mark to 12, but the exam waits for End here.
        answer(exam.mPager, exam.quotes, 19, true);
        assertEquals(12, ExamPracticeMal.mark);
        exam.end.performClick();
        result(exam, "P");
    }

    @Test
    public void theQuestionTimerRunningOutFails() {
        ExamPractice exam = start(ExamPractice.class);
        // After 59 seconds the timer is still running; 2 more, 61 in all, take it past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(shadowOf(exam).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The timer writes this text before handing the fail to Result_.
        assertEquals("Time up", exam.timeRem.getText().toString());
        result(exam, "F");
    }

    @Test
    public void resultTakeOpensTheExamAndHomeThePractice() {
        ExamPractice exam = start(ExamPractice.class);
        exam.end.performClick();
        Result_ result = result(exam, "F");
        result.findViewById(R.id.take).performClick();
        Intent take = shadowOf(result).getNextStartedActivity();
        assertEquals(Drawer.class.getName(), take.getComponent().getClassName());
        // Take sends VALUEE 1 to Drawer; the default of -1 would show that the extra is missing.
        assertEquals(1, take.getIntExtra("VALUEE", -1));
        assertTrue(result.isFinishing());

        // A Result_ built straight from an intent with RES "P" is enough to reach the home button.
        result = Robolectric.buildActivity(Result_.class, new Intent().putExtra("RES", "P")).setup().get();
        result.findViewById(R.id.home).performClick();
        // Home sends VALUEE 0.
        assertEquals(0, shadowOf(result).getNextStartedActivity().getIntExtra("VALUEE", -1));
    }
}
