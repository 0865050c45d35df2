/*
 * Runs a timed practice exam of multiple-choice questions paged through a ViewPager, then opens
 * Result_ with "RES" set to "P" or "F". Questions come from DatabaseAccess, and the number of
 * selections is read from Cart_Singleton, which onCreate empties first; the page advances only
 * when that count shows the current page answered. A 20-minute timer bounds the whole exam and a
 * one-minute timer, restarted on each advance, bounds each question; either running out fails it.
 * The static mark decides the outcome: exactly 12 passes, and the exam fails early once the
 * questions left cannot lift it to 12.
 */
package com.zalmerex.rtlexam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.adapter.ExamAdapter;
import com.zalmerex.rtlexam.utils.Cart_Singleton;
import com.zalmerex.rtlexam.utils.DatabaseAccess;
import com.zalmerex.rtlexam.utils.DatabaseHandler;
import com.zalmerex.rtlexam.utils.Questions;

import java.util.ArrayList;
import java.util.List;

public class ExamPractice extends Activity {
    ViewPager mPager;
    TextView next;
    TextView end;
    ArrayList<Boolean> marklist;
    /**
     * Index of the current page; starts at 0 and moves only through Next or an accepted swipe.
     */
    int pos;
    ArrayList<String> QuestionList;
    ArrayList<String> OptionList;
    ArrayList<String> OptionList1;
    ArrayList<String> OptionList2;
    ArrayList<String> OptionList3;
    ArrayList<String> AnswerList;
    ArrayList<String> QNO;
    TextView text;
    TextView timeRem;
    TextView timeTot;
    TextView remaining;
    TextView marks;
    DatabaseHandler db;
    /**
     * Static so setMark can change it without an instance; onCreate resets it to 0 so an earlier
     * exam's score does not carry over.
     */
    public static int mark;
    /**
     * Per-question one-minute timer, restarted on each accepted advance.
     */
    CountDownTimer timer;
    /**
     * Whole-exam 20-minute timer, started once in onCreate.
     */
    CountDownTimer mainTimer;
    List<Questions> quotes;
    int left;
    ImageView go;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        // Must be opened before ExamQuestions reads from it.
        databaseAccess.open();
        quotes = databaseAccess.ExamQuestions();
        // Emptying the cart makes its count start at 0, matching pos 0 for the answered-page
        // checks below.
        Cart_Singleton.getInstance().removeAll();
        db = new DatabaseHandler(this);
        marklist = new ArrayList<>();
        next = (TextView) findViewById(R.id.next);
        end = (TextView) findViewById(R.id.end);
        mPager = (ViewPager) findViewById(R.id.pager);
        text = (TextView) findViewById(R.id.text);
        timeRem = (TextView) findViewById(R.id.timeRem);
        timeTot = (TextView) findViewById(R.id.timeTot);
        remaining = (TextView) findViewById(R.id.remaining);
        marks = (TextView) findViewById(R.id.marks);
        QuestionList = new ArrayList<String>();
        OptionList = new ArrayList<String>();
        OptionList1 = new ArrayList<String>();
        OptionList2 = new ArrayList<String>();
        OptionList3 = new ArrayList<String>();
        AnswerList = new ArrayList<String>();
        QNO = new ArrayList<String>();
        mark = 0;
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly 12 passes; End before that reports "F". The timers are not
                // cancelled here, since onDestroy cancels them after finish().
                if(mark==12) {
                    Intent b = new Intent(ExamPractice.this, Result_.class);
                    b.putExtra("RES", "P");
                    startActivity(b);
                    overridePendingTransition(0, 0);
                    finish();
                }
                else
                {
                    Intent b = new Intent(ExamPractice.this, Result_.class);
                    b.putExtra("RES", "F");
                    startActivity(b);
                    overridePendingTransition(0, 0);
                    finish();

                }
            }
        });

        // 1,200,000 ms is 20 minutes, ticking once a second.
        mainTimer = new CountDownTimer(1200000, 1000) {
            public void onTick(long millisUntilFinished) {
                int mins = (int) (millisUntilFinished / 60000);
                // Seconds are not zero-padded: 65,000 ms left shows as "1:5".
                int sec = (int) (((millisUntilFinished % 60000)) / 1000);
                String sc = String.valueOf(sec);
                Log.d("TIMEEM", sc);
                timeTot.setText(mins + ":" + sc);
            }

            // Running out of total time fails the exam whatever mark is.
            public void onFinish() {
                timeRem.setText("Time up");
                Intent b = new Intent(ExamPractice.this, Result_.class);
                b.putExtra("RES", "F");
                startActivity(b);
                overridePendingTransition(0, 0);
                finish();
            }
        };
        mainTimer.start();
        int i = 0;
        // Rows whose question number is empty are left out of these lists.
        while (i < quotes.size()) {
            if (!quotes.get(i).getQsn_no().equalsIgnoreCase(""))
            {
                QNO.add(quotes.get(i).getQsn_no());
                QuestionList.add(quotes.get(i).getQsn());
                AnswerList.add(quotes.get(i).getAns());
                OptionList1.add(quotes.get(i).getOpt1());
                OptionList2.add(quotes.get(i).getOpt2());
                OptionList3.add(quotes.get(i).getOpt3());

            }
            ++i;
        }
        // Seeds OptionList with the first kept question's three options; with no kept question,
        // get(0) throws.
        OptionList.add(OptionList1.get(0));
        OptionList.add(OptionList2.get(0));
        OptionList.add(OptionList3.get(0));
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page Next does nothing; End or a timer ends the exam from there.
                if ((pos < quotes.size() - 1)) {
                    if (mark < 12) {
                        // 19 - pos counts the questions after this one in a 20-question exam: at
                        // pos 10, mark 3 gives 9 + 3 = 12 and the exam goes on, while mark 2 gives
                        // 11 and it fails at once.
                        if ((19 - pos) + mark >= 12) {

                            // The minute restarts on every Next press that passes the mark check,
                            // even when the answer check below then refuses to advance.
                            timer.cancel();
                            timer.start();
                            // The cart must hold pos + 1 entries, one per page up to and including
                            // this one, before the pager moves.
                            if (pos + 1 == Cart_Singleton.getInstance().getCountItemsInCart()) {
                                pos++;
                                mPager.setCurrentItem(pos);
                                remaining.setText((String.valueOf(pos + 1)));
                                marks.setText(String.valueOf(mark));
                            } else {
                                Toast.makeText(ExamPractice.this, "Select an Option", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mainTimer.cancel();
                            timer.cancel();
                            Intent b = new Intent(ExamPractice.this,Result_.class);
                            b.putExtra("RES","F");
                            startActivity(b);
                            overridePendingTransition(0, 0);
                            finish();

                        }
                    } else {
                        // Once mark reaches 12, the next Next press passes the exam.
                        if (mark == 12) {
                            mainTimer.cancel();
                            timer.cancel();
                            Intent b = new Intent(ExamPractice.this,Result_.class);
                            b.putExtra("RES","P");
                            startActivity(b);
                            overridePendingTransition(0, 0);
                            finish();
                        }
                    }
                }
            }
        });



        // Built after the Next listener that uses it; that listener runs only on later clicks, so
        // timer is set by then.
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                int mins = (int) (millisUntilFinished / 60000);
                int sec = (int) (((millisUntilFinished % 60000)) / 1000);
                String sc = String.valueOf(sec);
                Log.d("TIMEEM", sc);

                timeRem.setText(mins + ":" + sc);
            }

            public void onFinish() {
                timeRem.setText("Time up");
                Intent b = new Intent(ExamPractice.this,Result_.class);
                b.putExtra("RES","F");
                startActivity(b);
                overridePendingTransition(0, 0);
                finish();
            }
        };
        timer.start();
        // The adapter gets every row of quotes, including those the loop above skipped.
        ExamAdapter sAdapter = new ExamAdapter(this, quotes);
        mPager.setAdapter(sAdapter);
        mPager.setCurrentItem(pos);
        left = pos;
        // Swipes pass the same gates as Next. Next's own setCurrentItem also lands here, repeating
        // the timer restart and labels. The page arrived at is still unanswered, so 20 - position
        // questions are left.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mark < 12) {
                    if ((20 - position) + mark >= 12) {

                        // A position equal to the cart count means every earlier page is answered,
                        // so the move is accepted and the per-question minute restarts.
                        if (position == Cart_Singleton.getInstance().getCountItemsInCart()) {
                            pos = position;
                            timer.cancel();
                            timer.start();
                            mPager.setCurrentItem(position);
                            pos = position;
                            marks.setText(String.valueOf(mark));
                            remaining.setText(String.valueOf(pos + 1));
                        } else if (pos + 1 > Cart_Singleton.getInstance().getCountItemsInCart()) {
                            // With pos 3 and 3 cart entries, a swipe to page 4 lands here: the
                            // pager snaps back and asks for an answer.
                            mPager.setCurrentItem(pos);
                            Toast.makeText(ExamPractice.this, "Select an Option", Toast.LENGTH_SHORT).show();
                        } else if (pos + 1 < Cart_Singleton.getInstance().getCountItemsInCart()) {
                            // With pos 3 and 4 entries, a swipe back to page 2 matches no branch,
                            // so the earlier page stays in view while pos remains 3.
                            mPager.setCurrentItem(pos);
                        }

                    } else {
                        // The same early-fail rule as Next, counting the page arrived at as still
                        // open.
                        mainTimer.cancel();
                        timer.cancel();
                        Intent b = new Intent(ExamPractice.this,Result_.class);
                        b.putExtra("RES","F");
                        startActivity(b);
                        overridePendingTransition(0, 0);
                        finish();

                    }
                } else {
                    // Reaching 12 also passes on the next page change.
                    if (mark == 12) {
                        mainTimer.cancel();
                        timer.cancel();
                        Intent b = new Intent(ExamPractice.this,Result_.class);
                        b.putExtra("RES","P");
                        startActivity(b);
                        overridePendingTransition(0, 0);
                        finish();

                    }
                }
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        // Both timers keep running while the activity is stopped; only onDestroy cancels them.
        Log.d("STATEE", "STOP");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("STATEE", "DESTROY");
        // Cancelling keeps either timer from opening Result_ after the activity is gone; mainTimer
        // is assigned before timer, so a non-null timer means both exist.
        if (timer != null) {
            timer.cancel();
            mainTimer.cancel();
        }
    }

    /**
     * Overwrites the running exam's score; the pass and early-fail checks read it on the next Next
     * press or page change.
     */
    public static void setMark(int m) {
        mark = m;
    }
}
