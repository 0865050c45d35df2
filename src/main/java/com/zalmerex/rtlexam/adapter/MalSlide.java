/*
 * Builds one pager page for each question. Each page holds the question text, an optional picture,
 * three option rows and a one-based page number, all drawn in an asset font. The questions are
 * passed in as a list, or as parallel string lists that ScreenSlide.questions joins together.
 * Tapping an option row compares that row's number with the stored answer, shows a result message,
 * records a mark of 1 or 0 through MalDataBase, and moves the highlight marker to the tapped row.
 * The page view itself is the key object that the pager tracks.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.utils.MalDataBase;
import com.zalmerex.rtlexam.utils.Marks;
import com.zalmerex.rtlexam.utils.Questions;

import java.util.ArrayList;
import java.util.List;

public class MalSlide extends PagerAdapter {
	/**
	 * Parallel per-question lists kept from the second constructor; page building reads only
	 * questionsList.
	 */
	ArrayList<String> QNO;
	ArrayList<String> QuestionList;
	ArrayList<String> AnswerList;
	ArrayList<String> OptionList1;
	ArrayList<String> OptionList2;
	ArrayList<String> OptionList3;
	List<Questions> questionsList;

	private Context mContext;

	/**
	 * Keeps a reference to the caller's list, not a copy.
	 */
	public MalSlide(Context context, List<Questions> questionsList) {
		mContext = context;
		this.questionsList = questionsList;
	}

	/**
	 * Every list must have at least as many entries as question, because entries are paired by
	 * index; extra entries are ignored.
	 */
	public MalSlide(Context context, ArrayList<String> QNO,
			ArrayList<String> question, ArrayList<String> answer,
			ArrayList<String> option1, ArrayList<String> option2,
			ArrayList<String> option3) {
		mContext = context;
		this.QuestionList = question;
		this.AnswerList = answer;
		this.QNO = QNO;
		this.OptionList1 = option1;
		this.OptionList2 = option2;
		this.OptionList3 = option3;
		// The page list is built once here, so later edits to the string lists do not reach the
		// pages.
		this.questionsList = ScreenSlide.questions(QNO, question, answer,
				option1, option2, option3);
	}

	@Override
	public int getCount() {
		return questionsList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {

		LayoutInflater inflater = LayoutInflater.from(mContext);
		// Inflated without attaching, so that the page is added to the container exactly once, at
		// the end of this method.
		ViewGroup layout = (ViewGroup) inflater.inflate(
				R.layout.screen_slide_page, collection, false);
		final TextView qsn = (TextView) layout.findViewById(R.id.qsn);
		// One MalDataBase per page, shared by the three row listeners below.
		final MalDataBase db = new MalDataBase(mContext);
		ListView view = (ListView) layout.findViewById(R.id.optList);
		TextView number = (TextView) layout.findViewById(R.id.number);
		final TextView op1 = (TextView) layout.findViewById(R.id.op1);
		final TextView op2 = (TextView) layout.findViewById(R.id.op2);
		final TextView op3 = (TextView) layout.findViewById(R.id.op3);
		LinearLayout layout1 = (LinearLayout) layout
				.findViewById(R.id.layout1);
		LinearLayout layout2 = (LinearLayout) layout
				.findViewById(R.id.layout2);
		LinearLayout layout3 = (LinearLayout) layout
				.findViewById(R.id.layout3);
		final ImageView qimage = (ImageView) layout.findViewById(R.id.qimage);
		final ImageView g1 = (ImageView) layout.findViewById(R.id.g1);
		final ImageView g2 = (ImageView) layout.findViewById(R.id.g2);
		final ImageView g3 = (ImageView) layout.findViewById(R.id.g3);
		final ImageView y1 = (ImageView) layout.findViewById(R.id.y1);
		final ImageView y2 = (ImageView) layout.findViewById(R.id.y2);
		final ImageView y3 = (ImageView) layout.findViewById(R.id.y3);

		// Loaded again on every page build, and applied to the question, the options and the
		// result text.
		final Typeface typeface = Typeface.createFromAsset(
				mContext.getAssets(), "fonts/kerala.ttf");
		qsn.setTypeface(typeface);
		op1.setTypeface(typeface);
		op2.setTypeface(typeface);
		op3.setTypeface(typeface);

		// Each text is trimmed before display, so the question and all three options must be
		// non-null.
		final Questions qs = questionsList.get(position);
		op1.setText(qs.getOpt1().trim());
		op2.setText(qs.getOpt2().trim());
		op3.setText(qs.getOpt3().trim());
		final TextView ans = (TextView) layout.findViewById(R.id.Txtans);
		ans.setTypeface(typeface);
		ArrayList<String> optionList = new ArrayList<String>();

		// Hidden by default; shown only when the question carries a non-empty image byte array.
		qimage.setVisibility(View.GONE);
		qsn.setText(qs.getQsn().trim());

		if (qs.getImage() != null && qs.getImage().length > 0) {
			qimage.setVisibility(View.VISIBLE);
			// If the bytes cannot be decoded, BitmapFactory returns null, and the image view is
			// left empty.
			Bitmap bmp = BitmapFactory.decodeByteArray(qs.getImage(), 0,
					qs.getImage().length);
			qimage.setImageBitmap(bmp);
		}

		layout1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The answer is stored as the option number as text. For example, with answer "2",
				// tapping row 1 shows the mismatch text followed by "2" and records mark 0. The
				// question number must parse as a decimal int, otherwise the tap throws
				// NumberFormatException.
				if (qs.getAns().equalsIgnoreCase("1")) {
					ans.setText("\u0d36\u0d30\u0d3f\u0d2f\u0d3e\u0d23\u0d4d");
					db.addMark(new Marks(Integer.parseInt(qs.getQsn_no()), 1,
							qs.getQsn(), qs.getAns()));
				} else {
					ans.setText("\u0d24\u0d46\u0d31\u0d4d\u0d31\u0d4d\n \u0d36\u0d30\u0d3f\u0d2f\u0d3e\u0d2f \u0d09\u0d24\u0d4d\u0d24\u0d30\u0d02 : \u0d13\u0d2a\u0d4d\u0d37\u0d28\u0d4d\u200d " + qs.getAns());
					db.addMark(new Marks(Integer.parseInt(qs.getQsn_no()), 0,
							qs.getQsn(), qs.getAns()));
				}
				// Only the tapped row shows its y marker, and the other two rows go back to g, so
				// tapping rows one after another moves a single highlight.
				g1.setVisibility(View.GONE);
				y1.setVisibility(View.VISIBLE);
				g2.setVisibility(View.VISIBLE);
				y2.setVisibility(View.GONE);
				g3.setVisibility(View.VISIBLE);
				y3.setVisibility(View.GONE);
				ans.setVisibility(View.VISIBLE);

			}
		});
		layout2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Same check as row 1, but this row matches the answer "2".
				if (qs.getAns().equalsIgnoreCase("2")) {
					ans.setText("\u0d36\u0d30\u0d3f\u0d2f\u0d3e\u0d23\u0d4d");
					db.addMark(new Marks(Integer.parseInt(qs.getQsn_no()), 1,
							qs.getQsn(), qs.getAns()));
				} else {
					ans.setText("\u0d24\u0d46\u0d31\u0d4d\u0d31\u0d4d\n \u0d36\u0d30\u0d3f\u0d2f\u0d3e\u0d2f \u0d09\u0d24\u0d4d\u0d24\u0d30\u0d02 : \u0d13\u0d2a\u0d4d\u0d37\u0d28\u0d4d\u200d " + qs.getAns());
					db.addMark(new Marks(Integer.parseInt(qs.getQsn_no()), 0,
							qs.getQsn(), qs.getAns()));
				}
				ans.setVisibility(View.VISIBLE);
				g1.setVisibility(View.VISIBLE);
				y1.setVisibility(View.GONE);
				g2.setVisibility(View.GONE);
				y2.setVisibility(View.VISIBLE);
				g3.setVisibility(View.VISIBLE);
				y3.setVisibility(View.GONE);

			}
		});
		layout3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Same check as row 1, but this row matches the answer "3".
				if (qs.getAns().equalsIgnoreCase("3")) {
					ans.setText("\u0d36\u0d30\u0d3f\u0d2f\u0d3e\u0d23\u0d4d");
					db.addMark(new Marks(Integer.parseInt(qs.getQsn_no()), 1,
							qs.getQsn(), qs.getAns()));
				} else {
					ans.setText("\u0d24\u0d46\u0d31\u0d4d\u0d31\u0d4d\n \u0d36\u0d30\u0d3f\u0d2f\u0d3e\u0d2f \u0d09\u0d24\u0d4d\u0d24\u0d30\u0d02 : \u0d13\u0d2a\u0d4d\u0d37\u0d28\u0d4d\u200d " + qs.getAns());
					db.addMark(new Marks(Integer.parseInt(qs.getQsn_no()), 0,
							qs.getQsn(), qs.getAns()));
				}
				ans.setVisibility(View.VISIBLE);
				g1.setVisibility(View.VISIBLE);
				y1.setVisibility(View.GONE);
				g2.setVisibility(View.VISIBLE);
				y2.setVisibility(View.GONE);
				g3.setVisibility(View.GONE);
				y3.setVisibility(View.VISIBLE);

			}

		});
		// Positions are zero-based, so page 0 shows "1".
		number.setText(String.valueOf(position + 1));

		// The returned layout is the key that isViewFromObject compares by identity.
		collection.addView(layout);
		return layout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page view that instantiateItem added for this position.
		container.removeView((View) object);
	}
}
