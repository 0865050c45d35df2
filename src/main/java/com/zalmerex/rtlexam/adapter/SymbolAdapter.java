/*
 * Builds one pager page for each Symbls. Each page shows the Malayalam name in an asset font, the
 * English name and an optional picture. The id given at construction selects a mode. In modes 2
 * and 5, certain positions also show a short prefix label.
 */
package com.zalmerex.rtlexam.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.utils.DatabaseHandler;
import com.zalmerex.rtlexam.utils.Symbls;

import java.util.List;

public class SymbolAdapter extends PagerAdapter {
	Context context;
	List<Symbls>CondList;
	/**
	 * Mode chosen by the caller; only 2 and 5 change which pages show a label.
	 */
	int id=0;
	
	public SymbolAdapter(List<Symbls> mal, Context con,int id) {
		this.CondList=mal;
		this.context=con;
		this.id=id;
	}
	@Override
	public int getCount() {
		return CondList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		LayoutInflater inflater = LayoutInflater.from(context);
		ViewGroup convertView = (ViewGroup) inflater.inflate(
				R.layout.adapt_symbls, collection, false);
		// Captured as final, though only read directly in this method.
		final Symbls s=CondList.get(position);
		
		TextView mal = (TextView) convertView.findViewById(R.id.mal);
		TextView malsym = (TextView) convertView.findViewById(R.id.malsym);
		TextView eng = (TextView) convertView.findViewById(R.id.eng);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		
		// Font loaded from assets each time a page is built; applied only to the Malayalam name.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(),"fonts/kerala.ttf");
		mal.setTypeface(typeface);
		
		// Created for each page.
		final DatabaseHandler db = new DatabaseHandler(context);
		
		// Example: with id 2, position 9 shows "T " and positions 12 to 14 show "Y ". With id 5,
		// positions 5 and 10 show "T ". Any other id hides the label. For id 2 or 5 at other
		// positions, the label keeps its visibility from the layout.
		if(id==2) {
			if(position == 9)
			{
				malsym.setVisibility(View.VISIBLE);
				malsym.setText("T ");
			}
			else if(position == 12 || position == 13 || position == 14 )
			{
				malsym.setVisibility(View.VISIBLE);
				malsym.setText("Y ");
			}			
		} else if(id==5) {
			if(position == 5 || position == 10)
			{
				malsym.setVisibility(View.VISIBLE);
				malsym.setText("T ");
			} 
		} 
		else {
			malsym.setVisibility(View.GONE);
		}
		mal.setText(s.getNameMal());
		eng.setText(s.getNameEng());
		// Without non-empty image bytes, the image view keeps the layout's default content.
		if (s.getImage() != null && s.getImage().length > 0) {
				Bitmap bmp = BitmapFactory.decodeByteArray(s.getImage(), 0,
						s.getImage().length);
				image.setImageBitmap(bmp);
		}
		// The inflated page is both added to the container and returned as this position's key.
		collection.addView(convertView);
		return convertView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
