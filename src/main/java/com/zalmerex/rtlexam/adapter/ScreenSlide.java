/*
 * Builds one pager page for each question, with English result texts, the default font and
 * DatabaseHandler for storing marks. It also provides the static helper that turns parallel string
 * lists into Questions, which MalSlide uses as well. Each page shows the question, an optional
 * picture, three options and a one-based number. Tapping an option row checks that row's number
 * against the answer, shows "Correct" or the right option, stores a mark of 1 or 0, and moves the
 * highlight marker to the tapped row.
 */
package com.zalmerex.rtlexam.adapter;

import android.content.Context;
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
import com.zalmerex.rtlexam.utils.DatabaseHandler;
import com.zalmerex.rtlexam.utils.Marks;
import com.zalmerex.rtlexam.utils.Questions;

import java.util.ArrayList;
import java.util.List;

public class ScreenSlide extends PagerAdapter {
	/**
	 * Parallel lists kept from the second constructor; the pages read only questionsList.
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
	 * Keeps the caller's list by reference.
	 */
	public ScreenSlide(Context context, List<Questions> questionsList) {
		mContext = context;
		this.questionsList = questionsList;
	}

	public ScreenSlide(Context context, ArrayList<String> QNO,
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
		this.questionsList = questions(QNO, question, answer, option1, option2, option3);
	}

	/**
	 * Joins the parallel lists, one index per question, into the list the pages are built from.
	 */
	static List<Questions> questions(List<String> QNO, List<String> question,
			List<String> answer, List<String> option1, List<String> option2,
			List<String> option3) {
		// The length comes from question. Each other list must have at least that many entries, or
		// get throws IndexOutOfBoundsException. For example, 3 questions give 3 Questions, with
		// index 0 pairing QNO[0], question[0], answer[0] and the three option lists at 0. No image
		// is set here.
		List<Questions> list = new ArrayList<Questions>();
		for (int i = 0; i < question.size(); i++) {
			Questions qs = new Questions();
			qs.setQsn_no(QNO.get(i));
			qs.setQsn(question.get(i));
			qs.setAns(answer.get(i));
			qs.setOpt1(option1.get(i));
			qs.setOpt2(option2.get(i));
			qs.setOpt3(option3.get(i));
			list.add(qs);
		}
		return list;
	}

	@Override
	public int getCount() {
		return questionsList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup collection, final int position) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		ViewGroup layout = (ViewGroup) inflater.inflate(
				R.layout.screen_slide_page, collection, false);
		final TextView qsn = (TextView) layout.findViewById(R.id.qsn);
		// One DatabaseHandler per page, shared by the row listeners.
		final DatabaseHandler db = new DatabaseHandler(mContext);
		ListView view = (ListView) layout.findViewById(R.id.optList);
		TextView number = (TextView) layout.findViewById(R.id.number);
		final TextView op1 = (TextView) layout.findViewById(R.id.op1);
		final TextView op2 = (TextView) layout.findViewById(R.id.op2);
		final TextView op3 = (TextView) layout.findViewById(R.id.op3);
		final LinearLayout layout1 = (LinearLayout) layout
				.findViewById(R.id.layout1);
		final LinearLayout layout2 = (LinearLayout) layout
				.findViewById(R.id.layout2);
		final LinearLayout layout3 = (LinearLayout) layout
				.findViewById(R.id.layout3);
		final ImageView qimage = (ImageView) layout.findViewById(R.id.qimage);
		final ImageView g1 = (ImageView) layout.findViewById(R.id.g1);
		final ImageView g2 = (ImageView) layout.findViewById(R.id.g2);
		final ImageView g3 = (ImageView) layout.findViewById(R.id.g3);
		final ImageView y1 = (ImageView) layout.findViewById(R.id.y1);
		final ImageView y2 = (ImageView) layout.findViewById(R.id.y2);
		final ImageView y3 = (ImageView) layout.findViewById(R.id.y3);
		// Options are shown as stored, without trimming.
		op1.setText(questionsList.get(position).getOpt1());
		op2.setText(questionsList.get(position).getOpt2());
		op3.setText(questionsList.get(position).getOpt3());

		// The listeners read the answer from questionsList at tap time, but build the mark from qs
		// captured now. The two agree while the entry at this position stays the same object.
		final Questions qs = questionsList.get(position);
		final TextView ans = (TextView) layout.findViewById(R.id.Txtans);
		ArrayList<String> optionList = new ArrayList<String>();
		qsn.setText(questionsList.get(position).getQsn());
		// Only switches the picture on. When no image bytes are present, its visibility is
		// whatever the layout sets.
		if (questionsList.get(position).getImage() != null
				&& questionsList.get(position).getImage().length > 0) {
			qimage.setVisibility(View.VISIBLE);
			Bitmap bmp = BitmapFactory.decodeByteArray(questionsList
					.get(position).getImage(), 0, questionsList
					.get(position).getImage().length);
			qimage.setImageBitmap(bmp);
		}

		layout1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Example: answer "3", tap row 1, the message is "Wrong\n Answer is : Option 3"
				// and the mark is 0. The question number must parse as an int.
				if (questionsList.get(position).getAns()
						.equalsIgnoreCase("1")) {
					ans.setText("Correct");
					db.addMark(new Marks(Integer.parseInt(qs.getQsn_no()), 1,
							qs.getQsn(), qs.getAns()));
				} else {
					ans.setText("Wrong\n Answer is : Option "
							+ questionsList.get(position).getAns());
					db.addMark(new Marks(Integer.parseInt(qs.getQsn_no()), 0,
							qs.getQsn(), qs.getAns()));
				}
				// Row 1 shows y and rows 2 and 3 return to g, so only the latest tapped row is
				// highlighted.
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
				// Same logic as row 1, matching the answer "2".
				if (questionsList.get(position).getAns()
						.equalsIgnoreCase("2")) {
					ans.setText("Correct");
					db.addMark(new Marks(Integer.parseInt(qs.getQsn_no()), 1,
							qs.getQsn(), qs.getAns()));
				} else {
					ans.setText("Wrong\n Answer is : Option "
							+ questionsList.get(position).getAns());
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
				// Same logic as row 1, matching the answer "3".
				if (questionsList.get(position).getAns()
						.equalsIgnoreCase("3")) {
					ans.setText("Correct");
					db.addMark(new Marks(Integer.parseInt(qs.getQsn_no()), 1,
							qs.getQsn(), qs.getAns()));
				} else {
					ans.setText("Wrong\n Answer is : Option "
							+ questionsList.get(position).getAns());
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
		// One-based page number.
		number.setText(String.valueOf(position + 1));

		// The page view doubles as the key object for this position.
		collection.addView(layout);
		return layout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key object is the page view itself, so identity comparison is enough.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
