/*
 * Pages through a list of Conductor entries in a ViewPager, one page per entry showing its number,
 * question and answer, with the question and answer drawn in an asset font. instantiateItem
 * inflates, fills and adds each page and returns the view itself as the page key. isViewFromObject
 * matches that key by identity and destroyItem removes it. Building a page also passes its
 * position to DatabaseHandler.addCons.
 */
package com.zalmerex.rtlexam.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.utils.Conductor;
import com.zalmerex.rtlexam.utils.DatabaseHandler;

import java.util.List;

public class Con_adapter extends PagerAdapter {
    Context context;
    List<Conductor> CondList;


    public Con_adapter(List<Conductor> cond, Context context) {

        CondList = cond;
        this.context = context;

    }

    @Override
    public int getCount() {
        // An empty list gives zero pages.
        return CondList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {

        ViewGroup convertView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.adapt_cond, collection, false);

        final TextView qsn = (TextView) convertView.findViewById(R.id.qsn);
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/kerala.ttf");
        qsn.setTypeface(typeface);

        DatabaseHandler db = new DatabaseHandler(context);


        final Conductor con = CondList.get(position);
        TextView ans = (TextView) convertView.findViewById(R.id.ans);
        TextView number = (TextView) convertView.findViewById(R.id.number);
        number.setText(con.getQNO());
        qsn.setText(con.getQustion());
        ans.setTypeface(typeface);
        ans.setText(CondList.get(position).getAnswer());


        String icon =con.getQNO()+":"+" "+ con.getQustion()+"<br><br>" +"&nbsp;&nbsp;&nbsp;&nbsp;"+con.getAnswer();
        String html = ("<html><head><style>@font-face{font-family:'MeeraRegular'; src: url('file:///android_asset/fonts/Karthika.TTF');}" +
                "body{font-family:'MeeraRegular'; font-size:50px; } </style></head><body>" + icon + "</body></html>");




        // The call happens on each page build, not once per entry: the pager destroys pages that
        // leave its offscreen window and rebuilds them when they return, so the call repeats for
        // that position.
        db.addCons(position);


        collection.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, so an identity comparison is enough.
        return view == object;
    }
}
