/*
 * Shows the conductor questions in a pager and reopens it at the page last recorded. onCreateView
 * opens the shared DatabaseAccess, reads the saved page through getCons, then sets Con_adapter and
 * jumps to that page. reset wipes the record with delete_cons and turns the same pager back to
 * page 0. It depends on the static mPager, so onCreateView must have run first.
 */
package com.zalmerex.rtlexam.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.adapter.Con_adapter;
import com.zalmerex.rtlexam.utils.DatabaseAccess;
import com.zalmerex.rtlexam.utils.DatabaseHandler;

/**
 * Conductor questions, one page each, opening at the page DatabaseHandler.getCons() gives.
 */
public class Conductor_Activity extends Fragment {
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
        int page = new DatabaseHandler(getActivity()).getCons();
        mPager = (ViewPager) view.findViewById(R.id.pager);
        mPager.setAdapter(new Con_adapter(databaseAccess.GetConuctor(), getActivity()));
        // Comes after setAdapter because a ViewPager with no adapter ignores the jump.
        mPager.setCurrentItem(page);
        return view;
    }

    /**
     * Forgets the pages seen and goes back to the first one.
     */
    public static void reset() {
        new DatabaseHandler(mPager.getContext()).delete_cons();
        mPager.setCurrentItem(0);
    }
}
