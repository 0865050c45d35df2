/*
 * Lets learners step through practice questions in a pager, in English by default, with two
 * buttons that swap in a new English or Malayalam adapter. Both question lists are read once in
 * onCreateView and kept by the listeners, so switching language never queries the database again.
 * reset works on whichever pager onCreateView set last. It clears the marks of both languages,
 * since either adapter may have recorded some.
 */
package com.zalmerex.rtlexam.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.adapter.MalSlide;
import com.zalmerex.rtlexam.adapter.ScreenSlide;
import com.zalmerex.rtlexam.utils.DatabaseAccess;
import com.zalmerex.rtlexam.utils.DatabaseHandler;
import com.zalmerex.rtlexam.utils.MalDataBase;
import com.zalmerex.rtlexam.utils.Questions;

import java.util.List;

/**
 * Learners practice: one page per question, in English (marks kept by DatabaseHandler) or in
 * Malayalam (marks kept by MalDataBase), with a button for each language.
 */
public class First extends Fragment {
    /**
     * Static so that the static reset() reaches the pager on screen.
     */
    static ViewPager mPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        // Final so that the click listeners below can capture the lists; the same list objects
        // feed every adapter built here.
        final List<Questions> english = databaseAccess.getQuestions();
        final List<Questions> malayalam = databaseAccess.getMaQuestions();
        mPager = (ViewPager) view.findViewById(R.id.pager);
        Button eng = (Button) view.findViewById(R.id.english);
        Button mal = (Button) view.findViewById(R.id.malayalam);
        // English is shown until one of the buttons is tapped.
        mPager.setAdapter(new ScreenSlide(getActivity(), english));
        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh adapter and drops the one on screen, even when the
                // language does not change.
                mPager.setAdapter(new ScreenSlide(getActivity(), english));
            }
        });
        mal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPager.setAdapter(new MalSlide(getActivity(), malayalam));
            }
        });
        return view;
    }

    /**
     * Clears the practice marks of both languages and goes back to the first question.
     */
    public static void reset() {
        // Both stores are cleared because each language keeps its marks in a different helper.
        new DatabaseHandler(mPager.getContext()).delete_marks();
        new MalDataBase(mPager.getContext()).delete_marks();
        mPager.setCurrentItem(0);
    }
}
