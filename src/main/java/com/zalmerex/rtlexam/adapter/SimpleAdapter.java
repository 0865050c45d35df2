/*
 * A list adapter that shows each string of the given list as one row with a single text field; a
 * row's id is its position.
 */
package com.zalmerex.rtlexam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmerex.rtlexam.R;

import java.util.ArrayList;

public class SimpleAdapter extends BaseAdapter {
	ArrayList<String> OptionList;
	Context context;

	public SimpleAdapter(Context context, ArrayList<String> optList) {
		this.OptionList=optList;
		this.context=context;
	}

	@Override
	public int getCount() {
		return OptionList.size();
	}

	@Override
	public Object getItem(int position) {
		return OptionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call instead of reusing convertView. With a null parent,
		// the root layout parameters of the row layout are not applied.
		View view = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.simple, null);
		TextView text = (TextView) view.findViewById(R.id.option);
		text.setText(OptionList.get(position));
		return view;
	}

}
