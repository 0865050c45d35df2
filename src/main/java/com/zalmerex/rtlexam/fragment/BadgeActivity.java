/*
 * Shows the badge questions in a pager and reopens it at the page last recorded. onCreateView
 * opens the shared DatabaseAccess, reads the saved page, then sets the adapter and jumps to that
 * page. reset wipes the record through DatabaseHandler and turns the same pager back to page 0.
 * reset reads the static mPager, so onCreateView must have run at least once before it is called.
 */
package com.zalmerex.rtlexam.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.adapter.BadgeAdapter;
import com.zalmerex.rtlexam.utils.DatabaseAccess;
import com.zalmerex.rtlexam.utils.DatabaseHandler;

/**
 * Badge questions, one page each, opening at the page DatabaseHandler.getBadge() gives.
 */
public class BadgeActivity extends Fragment {
    /**
     * Static so that the static reset() reaches the pager of the latest onCreateView; each new
     * view replaces it.
     */
    static ViewPager mPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager, container, false);
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        // Read before the adapter builds any page, since building a page records it.
        int page = new DatabaseHandler(getActivity()).getBadge();
        mPager = (ViewPager) view.findViewById(R.id.pager);
        mPager.setAdapter(new BadgeAdapter(databaseAccess.GetBadge(), getActivity()));
        // Comes after setAdapter because a ViewPager with no adapter ignores the jump.
        mPager.setCurrentItem(page);
        return view;
    }

    /**
     * Forgets the pages seen and goes back to the first one.
     */
    public static void reset() {
        new DatabaseHandler(mPager.getContext()).delete_content();
        mPager.setCurrentItem(0);
    }
}
