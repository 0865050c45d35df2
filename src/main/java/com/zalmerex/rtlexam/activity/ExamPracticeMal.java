/*
 * Runs a timed practice exam. Questions come from DatabaseAccess and are shown one per page in a
 * ViewPager through ExamMalAdapter, and every ending opens Result_ with RES set to "P" or "F". A
 * 20-minute countdown covers the whole run and a 60-second countdown restarts on each move, and
 * either one fails the exam when it runs out. Moving ahead, by the next button or a swipe, is
 * allowed only when the Cart_Singleton entry count matches the current page. Each move first
 * checks that a mark of 12 can still be reached from the pages left. A pass needs the static mark
 * to equal exactly 12.
 */
package com.zalmerex.rtlexam.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.adapter.ExamMalAdapter;
import com.zalmerex.rtlexam.fragment.TakeTest;
import com.zalmerex.rtlexam.utils.Cart_Singleton;
import com.zalmerex.rtlexam.utils.DatabaseAccess;
import com.zalmerex.rtlexam.utils.DatabaseHandler;
import com.zalmerex.rtlexam.utils.Questions;

import java.util.ArrayList;
import java.util.List;

public class ExamPracticeMal extends Activity {

    ExamMalAdapter sAdapter;
    ViewPager mPager;
    TextView timeRem, timeTot;
    TextView text;
    TextView remaining, rem;
    TextView marks, mar;
    ImageView go;
    /**
     * pos is the index of the current page; it starts at 0 and changes only when a move is
     * accepted.
     */
    int pos, left;
    /**
     * Static, so setMark and every instance share one value; onCreate sets it back to 0 because it
     * outlives the previous run.
     */
    public static int mark = 0;
    TakeTest fragment2;
    FragmentTransaction ft;
    /**
     * Parallel lists: index i of QNO, QuestionList, AnswerList and OptionList1 to OptionList3 all
     * describe the same filtered question.
     */
    ArrayList<String> QuestionList;
    ArrayList<String> OptionList;
    ArrayList<String> OptionList1;
    ArrayList<String> OptionList2;
    ArrayList<String> OptionList3;
    List<Questions> quotes;
    DatabaseHandler db;
    ArrayList<String> AnswerList;
    ArrayList<String> QNO;
    TextView next;
    TextView end;
    /**
     * timer limits each page to 60 seconds, and mainTimer limits the whole run to 20 minutes.
     */
    private CountDownTimer timer;
    private CountDownTimer mainTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(ExamPracticeMal.this);
        databaseAccess.open();

        // Empties the entry count so it starts at zero on page 0, which is what the move checks
        // compare against.
        Cart_Singleton.getInstance().removeAll();

        quotes = databaseAccess.ExamMaQuestions();

        timeRem = (TextView) findViewById(R.id.timeRem);
        timeTot = (TextView) findViewById(R.id.timeTot);
        db = new DatabaseHandler(this);
        next = (TextView) findViewById(R.id.next);
        end = (TextView) findViewById(R.id.end);
        mPager = (ViewPager) findViewById(R.id.pager);
        text = (TextView) findViewById(R.id.text);
        remaining = (TextView) findViewById(R.id.remaining);
        marks = (TextView) findViewById(R.id.marks);
        rem = (TextView) findViewById(R.id.rem);
        mar = (TextView) findViewById(R.id.mar);
        QuestionList = new ArrayList<>();
        OptionList = new ArrayList<>();
        OptionList1 = new ArrayList<>();

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/kerala.ttf");
        rem.setTypeface(tf);
        mar.setTypeface(tf);

        rem.setText("അവശേഷിക്കുന്ന സമയം");
        mar.setText("\u0d2e\u0d3e\u0d30\u0d4d\u200d\u0d15\u0d4d\u0d15\u0d4d\u200c");
        next.setText("ഉറപ്പാക്കുന്നു");
        end.setText("പരീക്ഷ അവസാനിപ്പിക്കുന്നു");

        OptionList2 = new ArrayList<>();
        OptionList3 = new ArrayList<>();
        AnswerList = new ArrayList<>();
        QNO = new ArrayList<>();

        mark = 0;
        // Ticks once a second. Seconds are not zero-padded, so 65,000 ms left shows "1:5" and
        // 1,199,000 ms shows "19:59".
        mainTimer = new CountDownTimer(20 * 60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {

                int minutes = (int) (millisUntilFinished / 60000);
                int seconds = (int) (millisUntilFinished % 60000 / 1000);
                String x = String.valueOf(seconds);
                Log.d("TIMEEM", x);
                timeTot.setText(minutes + ":" + x);
            }

            public void onFinish() {
                timeRem.setText("Time up");
                Intent b = new Intent(ExamPracticeMal.this, Result_.class);
                b.putExtra("RES", "F");
                startActivity(b);
                overridePendingTransition(0, 0);
                finish();

            }
        };
        mainTimer.start();
        // Keeps only rows with a non-empty question number. quotes itself is not filtered, and it
        // is what the adapter and the page bound use.
        for (int i = 0; i < quotes.size(); i++) {
            if (!quotes.get(i).getQsn_no().equalsIgnoreCase("")) {
                QNO.add(quotes.get(i).getQsn_no());
                QuestionList.add(quotes.get(i).getQsn());
                AnswerList.add(quotes.get(i).getAns());
                OptionList1.add(quotes.get(i).getOpt1());
                OptionList2.add(quotes.get(i).getOpt2());
                OptionList3.add(quotes.get(i).getOpt3());
            }
        }
        // Reads index 0 of each option list, so at least one question must pass the filter;
        // OptionList then holds the first question's three options.
        OptionList.add(OptionList1.get(0));
        OptionList.add(OptionList2.get(0));
        OptionList.add(OptionList3.get(0));
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly 12 passes. Neither branch cancels the timers here; onDestroy does
                // that once finish takes effect.
                if (ExamPracticeMal.mark == 12) {
                    Intent b = new Intent(ExamPracticeMal.this, Result_.class);
                    b.putExtra("RES", "P");
                    startActivity(b);
                    overridePendingTransition(0, 0);
                    finish();

                } else {
                    Intent b = new Intent(ExamPracticeMal.this, Result_.class);
                    b.putExtra("RES", "F");
                    startActivity(b);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // On the last page nothing happens, so only the end button or a timer can close
                // the run from there.
                if (pos < quotes.size() - 1) {
                    if (mark < 12) {
                        // 19 - pos counts the pages after the current one, out of 20 in all. If
                        // answering every one of them still leaves mark below 12, the exam fails
                        // at once. For example, pos 10 with mark 3 gives 12 and goes on, while
                        // mark 2 gives 11 and fails.
                        if (19 - pos + mark >= 12) {

                            // Restarts the 60 seconds before the count check, so it restarts even
                            // when the move is refused below.
                            timer.cancel();
                            timer.start();

                            // Advances only when the count is pos + 1, one entry for each page up
                            // to and including the current one; otherwise the toast shows and pos
                            // stays the same.
                            if (pos + 1 == Cart_Singleton.getInstance().getCountItemsInCart()) {
                                pos++;
                                mPager.setCurrentItem(pos);
                                remaining.setText(String.valueOf(pos + 1));
                                marks.setText(String.valueOf(mark));

                            } else {
                                Toast toast = Toast.makeText(ExamPracticeMal.this, "\u0d13\u0d2a\u0d4d\u0d37\u0d28\u0d4d\u200d \u0d24\u0d3f\u0d30\u0d1e\u0d4d\u0d1e\u0d46\u0d1f\u0d41\u0d15\u0d4d\u0d15\u0d41\u0d15", Toast.LENGTH_SHORT);
                                LinearLayout toastLayout = (LinearLayout) toast.getView();
                                // Assumes the default toast view, a LinearLayout whose first child
                                // is the TextView, so the Malayalam font can be applied to it.
                                TextView v = (TextView) toastLayout.getChildAt(0);
                                v.setTypeface(tf);
                                toast.show();
                            }

                        } else {

                            mainTimer.cancel();
                            Intent b = new Intent(ExamPracticeMal.this, Result_.class);
                            b.putExtra("RES", "F");
                            startActivity(b);
                            overridePendingTransition(0, 0);
                            finish();
                        }

                    } else {
                        // Above 12 nothing happens. At exactly 12 both timers stop before the pass
                        // result opens, so neither can fire a fail afterwards.
                        if (ExamPracticeMal.mark == 12) {
                            mainTimer.cancel();
                            timer.cancel();

                            Intent b = new Intent(ExamPracticeMal.this, Result_.class);
                            b.putExtra("RES", "P");
                            startActivity(b);
                            overridePendingTransition(0, 0);
                            finish();

                        }
                    }
                }
            }

        });

        left = pos;

        // Created after the listeners that use it; they read the field when a click happens, and
        // by then it is set.
        timer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {

                int minutes = (int) (millisUntilFinished / 60000);
                int seconds = (int) (millisUntilFinished % 60000 / 1000);
                String x = String.valueOf(seconds);
                Log.d("TIMEEM", x);
                timeRem.setText(minutes + ":" + x);

            }

            // A page left unmoved for 60 seconds fails the whole exam, even when mark is already
            // high.
            public void onFinish() {

                timeRem.setText("Time up");
                Intent b = new Intent(ExamPracticeMal.this, Result_.class);
                b.putExtra("RES", "F");
                startActivity(b);
                overridePendingTransition(0, 0);
                finish();
            }
        };
        timer.start();

        // The adapter receives quotes itself, not the filtered lists.
        sAdapter = new ExamMalAdapter(this, quotes);

        mPager.setAdapter(sAdapter);

        // Called before the page listener is attached, so it cannot trigger the swipe rules.
        mPager.setCurrentItem(pos);
        // Handles swipes with the same rules as the next button. A swipe is kept only onto the
        // page whose index equals the entry count; otherwise the pager is snapped back to pos. If
        // pos + 1 equals the count but position differs, no branch runs and pos keeps its value.
        // The page arrived at is still unanswered, so 20 - position questions are left, and it
        // takes one answer.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mark < 12) {
                    // For example, position 12 with mark 4 gives 12 and goes on, while mark 3
                    // gives 11 and fails the run.
                    if (20 - position + mark >= 12) {
                        if (position == Cart_Singleton.getInstance().getCountItemsInCart()) {
                            ExamMalAdapter.flag = false;
                            pos = position;
                            // The page just entered gets a fresh 60 seconds.
                            timer.cancel();
                            timer.start();
                            mPager.setCurrentItem(position);
                            pos = position;
                            marks.setText(String.valueOf(mark));
                            remaining.setText(String.valueOf(pos + 1));

                        } else if ((pos + 1) > Cart_Singleton.getInstance().getCountItemsInCart()) {
                            mPager.setCurrentItem(pos); //stay in the same position

                            Toast toast = Toast.makeText(ExamPracticeMal.this, "\u0d13\u0d2a\u0d4d\u0d37\u0d28\u0d4d\u200d \u0d24\u0d3f\u0d30\u0d1e\u0d4d\u0d1e\u0d46\u0d1f\u0d41\u0d15\u0d4d\u0d15\u0d41\u0d15", Toast.LENGTH_SHORT);
                            LinearLayout toastLayout = (LinearLayout) toast.getView();
                            TextView v = (TextView) toastLayout.getChildAt(0);
                            v.setTypeface(tf);
                            toast.show();

                        } else if ((pos + 1) < Cart_Singleton.getInstance().getCountItemsInCart()) {
                            mPager.setCurrentItem(pos);
                        }
                    } else {
                        mainTimer.cancel();
                        timer.cancel();
                        Intent b = new Intent(ExamPracticeMal.this, Result_.class);
                        b.putExtra("RES", "F");
                        startActivity(b);
                        overridePendingTransition(0, 0);
                        finish();

                    }

                } else {
                    // Same as the button: only exactly 12 passes, and both timers are stopped
                    // first.
                    if (mark == 12) {
                        mainTimer.cancel();
                        timer.cancel();

                        Intent b = new Intent(ExamPracticeMal.this, Result_.class);
                        b.putExtra("RES", "P");
                        startActivity(b);
                        overridePendingTransition(0, 0);
                        finish();

                    }
                }
            }
        });

    }

    /**
     * Only logs, so both countdowns keep running while the screen is paused.
     */
    public void onPause() {
        super.onPause();
        Log.d("STATEE", "PAUSED");
    }

    public void onStop() {
        super.onStop();
        Log.d("STATEE", "STOPPED");
    }

    /**
     * Stops both countdowns so their onFinish cannot open Result_ after this activity has gone,
     * for example after the end button's finish. The null check covers both timers, since onCreate
     * sets them together.
     */
    public void onDestroy() {
        super.onDestroy();
        Log.d("STATEE", "DESTROY");
        if (timer != null) {
            timer.cancel();
            mainTimer.cancel();
        }

    }

    /**
     * Writes the static score that the next button, the swipe handler and the end button compare
     * with 12.
     */
    public static void setMark(int mark1) {
        mark = mark1;
    }

}
