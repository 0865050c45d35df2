/*
 * Builds one ViewPager page per question for a three-option practice exam, showing the question
 * text, three options and an optional picture. Tapping an option row scores the question once. It
 * appends 1 to the shared Cart_Singleton for a right answer or 0 for a wrong one, adds to the
 * adapter-wide mark on a right answer, pushes the mark to ExamPractice, and switches the marker
 * images to show the chosen row. Whether a page still accepts a tap is decided from the cart size
 * when the page is built.
 */
package com.zalmerex.rtlexam.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.activity.ExamPractice;
import com.zalmerex.rtlexam.utils.Cart_Singleton;
import com.zalmerex.rtlexam.utils.DatabaseHandler;
import com.zalmerex.rtlexam.utils.Questions;

import java.util.ArrayList;
import java.util.List;

public class ExamAdapter extends PagerAdapter {
	private ExamPractice mContext;
	List<Questions> questionsList;
	/**
	 * Running count of right answers across all pages of this adapter. It only grows, and each
	 * scoring tap sends the new total to ExamPractice.setMark.
	 */
	int mark;



	public ExamAdapter(ExamPractice context, List<Questions> questionsList) {
		mContext = context;
		this.questionsList = questionsList;

	}

	@Override
	public int getCount() {
		return questionsList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup collection, final int position) {

		LayoutInflater inflater = LayoutInflater.from(mContext);
		final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.exam_adapter, collection, false);
		final TextView qsn = (TextView) layout.findViewById(R.id.qsn);
		TextView timeRem = (TextView) layout.findViewById(R.id.timeRem);

		DatabaseHandler db = new DatabaseHandler(mContext);

		ListView list = (ListView) layout.findViewById(R.id.optList);
		TextView number=(TextView)layout.findViewById(R.id.number);
		final TextView op1=(TextView)layout.findViewById(R.id.op1);
		final TextView op2=(TextView)layout.findViewById(R.id.op2);
		final TextView op3=(TextView)layout.findViewById(R.id.op3);

		final LinearLayout layout1=(LinearLayout)layout.findViewById(R.id.layout1);
		final LinearLayout layout2=(LinearLayout)layout.findViewById(R.id.layout2);
		final LinearLayout layout3=(LinearLayout)layout.findViewById(R.id.layout3);

		final ImageView qimage=(ImageView)layout.findViewById(R.id.qimage);

		final ImageView g1=(ImageView)layout.findViewById(R.id.g1);
		final ImageView g2=(ImageView)layout.findViewById(R.id.g2);
		final ImageView g3=(ImageView)layout.findViewById(R.id.g3);
		// marks the chosen option
		final ImageView y1=(ImageView)layout.findViewById(R.id.y1);
		final ImageView y2=(ImageView)layout.findViewById(R.id.y2);
		final ImageView y3=(ImageView)layout.findViewById(R.id.y3);

		op1.setText(questionsList.get(position).getOpt1());
		op2.setText(questionsList.get(position).getOpt2());
		op3.setText(questionsList.get(position).getOpt3());



		final Questions questions = questionsList.get(position);
		final TextView ans =(TextView) layout.findViewById(R.id.Txtans);

		final List<String> RightAns=new ArrayList<>();
		// each question can be answered only once: one already in the cart starts answered
		final boolean  flag[]={position < Cart_Singleton.getInstance().getCountItemsInCart()};
	qsn.setText(questionsList.get(position).getQsn());

		// The picture is decoded only when the question has non-empty image bytes; otherwise
		// qimage keeps whatever visibility the layout gives it.
		if (questionsList.get(position).getImage() != null && questionsList.get(position).getImage().length > 0) {
			qimage.setVisibility(View.VISIBLE);
			final Bitmap img = BitmapFactory.decodeByteArray(questionsList.get(position).getImage(), 0, questionsList.get(position).getImage().length);
			qimage.setImageBitmap(img);
		}


		// The three listeners share the one-element flag array: a captured local must be final, so
		// the array holds the mutable value that a tap on any row can set.
		layout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// flag belongs to this page instance, so only the first tap on any row counts. A
				// page the pager rebuilds starts answered if its question has a cart entry.
				if(!flag[0]) {
					// Example: with three cart entries, pages 0 to 2 start with flag[0] true and
					// ignore taps, while page 3 starts false. Its first tap sets flag[0] here, so
					// a later tap on the same page does nothing.
					flag[0]=true;
				// The stored answer is the option number as text, compared ignoring case: row 1
				// matches "1", row 2 matches "2" and row 3 matches "3".
				if (questionsList.get(position).getAns().equalsIgnoreCase("1")) {
					mark++;
					Cart_Singleton.getInstance().addToCart(1);
				} else {

					Cart_Singleton.getInstance().addToCart(0);
				}
				// The chosen row swaps its g image for its y image, and the other two rows show g.
				// These markers are set only here, so a page rebuilt later shows the layout's
				// default markers rather than the earlier pick.
				g1.setVisibility(View.GONE);
				y1.setVisibility(View.VISIBLE);
				g2.setVisibility(View.VISIBLE);
				y2.setVisibility(View.GONE);
				g3.setVisibility(View.VISIBLE);
				y3.setVisibility(View.GONE);

				ExamPractice.setMark(mark);


			}
			}
		});
		layout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(!flag[0]) {
					flag[0]=true;
					if (questionsList.get(position).getAns().equalsIgnoreCase("2")) {
						mark++;
						Cart_Singleton.getInstance().addToCart(1);
					} else {

						Cart_Singleton.getInstance().addToCart(0);
					}


					ExamPractice.setMark(mark);
					g1.setVisibility(View.VISIBLE);
					y1.setVisibility(View.GONE);
					g2.setVisibility(View.GONE);
					y2.setVisibility(View.VISIBLE);
					g3.setVisibility(View.VISIBLE);
					y3.setVisibility(View.GONE);

				}




			}
		});
		layout3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(!flag[0]) {
					flag[0]=true;
					if (questionsList.get(position).getAns().equalsIgnoreCase("3")) {
						mark++;
						Cart_Singleton.getInstance().addToCart(1);
					} else {

						Cart_Singleton.getInstance().addToCart(0);
					}


					ExamPractice.setMark(mark);
					g1.setVisibility(View.VISIBLE);
					y1.setVisibility(View.GONE);

					g2.setVisibility(View.VISIBLE);
					y2.setVisibility(View.GONE);

					g3.setVisibility(View.GONE);
					y3.setVisibility(View.VISIBLE);

				}
			}
		});
		// The inflated page is added to the pager and returned as its own key, which
		// isViewFromObject compares by identity and destroyItem removes.
		collection.addView(layout);
		return layout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		collection.removeView((View) view);
	}
}
