/*
 * Shows the sign-group names from the sign_groups string array in a list and opens the chosen
 * group. A tap turns the row position into Symbol_Fragment's "id" argument and swaps that fragment
 * into the container, keeping this list on the back stack.
 */
package com.zalmerex.rtlexam.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.adapter.SimpleAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the five sign groups; a pick shows that group in Symbol_Fragment with the "id" argument
 * 1 to 5, in list order.
 */
public class SignalOptions extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signal_options, container, false);
        ListView list = (ListView) view.findViewById(R.id.list);
        // Row order is the array's order, so reordering the array changes which group each id
        // points to.
        ArrayList<String> groups = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sign_groups)));
        list.setAdapter(new SimpleAdapter(getActivity(), groups));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Bundle args = new Bundle();
                // Positions start at 0 and ids at 1: the third row, position 2, sends id 3, the
                // informatory group.
                args.putInt("id", position + 1);
                Symbol_Fragment fragment = new Symbol_Fragment();
                fragment.setArguments(args);
                // addToBackStack(null) lets Back pop Symbol_Fragment and show this list again;
                // R.id.fragment must be a container in the hosting activity's layout.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment, fragment).addToBackStack(null).commit();
            }
        });
        return view;
    }
}
