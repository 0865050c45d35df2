/*
 * Builds one ViewPager page per question for the Malayalam practice exam: the question, three
 * options and a fixed label in an asset font, plus an optional picture. Only the page whose
 * position equals the current cart size can be scored. A static flag shared by every page blocks
 * further scoring taps until it is cleared. A scoring tap appends 1 or 0 to Cart_Singleton,
 * increases the adapter's mark on a right answer, reports it to ExamPracticeMal and shows which
 * row was chosen.
 */
package com.zalmerex.rtlexam.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.activity.ExamPracticeMal;
import com.zalmerex.rtlexam.utils.Cart_Singleton;
import com.zalmerex.rtlexam.utils.MalDataBase;
import com.zalmerex.rtlexam.utils.Questions;

import java.util.ArrayList;
import java.util.List;

public class ExamMalAdapter extends PagerAdapter {

	private ExamPracticeMal mContext;
	List<Questions> questionsList;
	/**
	 * Count of right answers for this adapter, pushed to ExamPracticeMal.setMark after every
	 * scoring tap.
	 */
	int mark;


	// set once an option has been chosen; reset whenever a page is created, and by ExamPracticeMal
	// when the exam moves on to the next unanswered question
	public static boolean flag;



	public ExamMalAdapter(ExamPracticeMal context, List<Questions> questionsList) {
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


MalDataBase db = new MalDataBase(mContext);
		// The typeface is loaded from assets for each page and applied to the question, the label
		// and all three options.
		final Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/kerala.ttf");



		TextView number=(TextView)layout.findViewById(R.id.number);
		 TextView op1=(TextView)layout.findViewById(R.id.op1);
		 TextView op2=(TextView)layout.findViewById(R.id.op2);
		 TextView op3=(TextView)layout.findViewById(R.id.op3);

		 op1.setTypeface(typeface);
		op2.setTypeface(typeface);
		op3.setTypeface(typeface);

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

		qsn.setTypeface(typeface);
		number.setTypeface(typeface);
		// Shows a fixed label instead of the question number.
		number.setText("ചോദ്യം");

		final Questions qs = questionsList.get(position);
		// The question and option texts are trimmed of surrounding whitespace before display.
		qsn.setText(qs.getQsn().trim());
		op1.setText(qs.getOpt1().trim());
		op2.setText(qs.getOpt2().trim());
		op3.setText(qs.getOpt3().trim());



		final TextView ans =(TextView) layout.findViewById(R.id.Txtans);

		final List<String> RightAns=new ArrayList<>();
		 // Building any page clears the shared flag, including neighbours the pager builds
		 // offscreen. The position check in each listener is what keeps already scored pages
		 // closed.
		 flag=false;

		if (qs.getImage() != null && qs.getImage().length > 0) {
			qimage.setVisibility(View.VISIBLE);
			final Bitmap img = BitmapFactory.decodeByteArray(qs.getImage(), 0, qs.getImage().length);
			qimage.setImageBitmap(img);
		}


		layout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the first tap after the most recent reset counts, and only on the next
				// unanswered question: a page whose question has a cart entry takes no more.
				if(!flag && position == Cart_Singleton.getInstance().getCountItemsInCart()) {
					// Example: with four cart entries, only page 4 passes the check. Its tap sets
					// flag and adds a fifth entry, after which page 4 no longer matches. Page 5
					// then matches but still waits for flag to be cleared.
					flag=true;
				// The answer is stored as the option number in text, so row 1 is right only when
				// it equals "1", ignoring case.
				if (qs.getAns().equalsIgnoreCase("1")) {
					Cart_Singleton.getInstance().addToCart(1);
					mark++;
				} else {

					Cart_Singleton.getInstance().addToCart(0);
				}
				// The chosen row shows its y marker and hides its g marker, while the other rows
				// show g. The markers are set only on a tap, so a rebuilt page shows the layout's
				// defaults.
				g1.setVisibility(View.GONE);
				y1.setVisibility(View.VISIBLE);
				g2.setVisibility(View.VISIBLE);
				y2.setVisibility(View.GONE);
				g3.setVisibility(View.VISIBLE);
				y3.setVisibility(View.GONE);

				ExamPracticeMal.setMark(mark);
				}


			}
		});
		layout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(!flag && position == Cart_Singleton.getInstance().getCountItemsInCart()) {
					flag=true;
					if (qs.getAns().equalsIgnoreCase("2")) {
						mark++;
						Cart_Singleton.getInstance().addToCart(1);
					} else {

						Cart_Singleton.getInstance().addToCart(0);
					}
					ExamPracticeMal.setMark(mark);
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

				if(!flag && position == Cart_Singleton.getInstance().getCountItemsInCart()){
					flag=true;
					if (qs.getAns().equalsIgnoreCase("3")) {
						mark++;
						Cart_Singleton.getInstance().addToCart(1);
					} else {

						Cart_Singleton.getInstance().addToCart(0);
					}
					ExamPracticeMal.setMark(mark);
					g1.setVisibility(View.VISIBLE);
					y1.setVisibility(View.GONE);

					g2.setVisibility(View.VISIBLE);
					y2.setVisibility(View.GONE);

					g3.setVisibility(View.GONE);
					y3.setVisibility(View.VISIBLE);

				}
			}
		});
		// The page view is added to the container and also serves as the page key for
		// isViewFromObject and destroyItem.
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
