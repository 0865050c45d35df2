/*
 * Offers the practice exam in two languages: each button starts its own activity, ExamPractice or
 * ExamPracticeMal, and this fragment keeps no state of its own. reset clears what the two exams
 * share across runs, the single cart of answered questions and each activity's static mark, so the
 * next exam starts from zero.
 */
package com.zalmerex.rtlexam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.activity.ExamPractice;
import com.zalmerex.rtlexam.activity.ExamPracticeMal;
import com.zalmerex.rtlexam.utils.Cart_Singleton;

/**
 * Practice exam section: starts the timed exam in English or in Malayalam.
 */
public class TakeTest extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_test, container, false);
        Button eng = (Button) view.findViewById(R.id.english);
        Button mal = (Button) view.findViewById(R.id.malayalam);
        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ExamPractice.class));
            }
        });
        mal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ExamPracticeMal.class));
            }
        });
        return view;
    }

    /**
     * Clears the exam's shared state: the answered questions and both scores. Drawer calls this
     * on a new instance that is not attached, so no Context is used.
     */
    public void reset() {
        // One cart instance serves both languages, so clearing it once covers either exam.
        Cart_Singleton.getInstance().removeAll();
        // setMark is static, so both scores can be zeroed without either exam activity running.
        ExamPractice.setMark(0);
        ExamPracticeMal.setMark(0);
    }
}
