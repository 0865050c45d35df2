/*
 * Loads one sign group from DatabaseAccess and pages through it, one sign per page. onCreateView
 * reads the "id" argument, picks the matching query and hands both the rows and the id to
 * SymbolAdapter.
 */
package com.zalmerex.rtlexam.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.adapter.SymbolAdapter;
import com.zalmerex.rtlexam.utils.DatabaseAccess;
import com.zalmerex.rtlexam.utils.Symbls;

import java.util.List;

/**
 * One sign group, a page per sign. The "id" argument picks the group: 1 mandatory, 2 cautionary,
 * 3 informatory, 4 hand signals, 5 traffic police signals.
 */
public class Symbol_Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager, container, false);
        // getArguments() must be set before this runs, as SignalOptions does; Bundle.getInt
        // returns 0 when "id" is absent.
        int id = getArguments().getInt("id");
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        List<Symbls> list;
        switch (id) {
            case 1: list = databaseAccess.GetSymbls(); break;
            case 2: list = databaseAccess.GetCaut(); break;
            case 3: list = databaseAccess.GetInfo(); break;
            case 4: list = databaseAccess.GetHand(); break;
            // Any id other than 1 to 4, that 0 included, shows the traffic police signals.
            default: list = databaseAccess.GetTraffic(); break;
        }
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        // SymbolAdapter receives the group number along with the rows.
        pager.setAdapter(new SymbolAdapter(list, getActivity(), id));
        return view;
    }
}
