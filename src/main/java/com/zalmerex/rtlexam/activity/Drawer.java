/*
 * Hosts the app's sections in one fragment container beside a navigation drawer, swapping the
 * fragment and the toolbar title as the user picks an entry. The starting section comes from the
 * integer intent extra "VALUEE", read once in onCreate. Two routes lead to the same sections:
 * click listeners on the drawer's LinearLayout rows, and the NavigationView item listener. Only
 * the second adds transactions to the back stack, which onBackPressed later pops. Each route
 * records the chosen section in sel, which onOptionsItemSelected reads to reset that section's
 * progress.
 */
package com.zalmerex.rtlexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.fragment.BadgeActivity;
import com.zalmerex.rtlexam.fragment.Conductor_Activity;
import com.zalmerex.rtlexam.fragment.First;
import com.zalmerex.rtlexam.fragment.SignalOptions;
import com.zalmerex.rtlexam.fragment.Symbol_Fragment;
import com.zalmerex.rtlexam.fragment.TakeTest;
import com.zalmerex.rtlexam.utils.DatabaseHandler;
import com.zalmerex.rtlexam.utils.Details;

public class Drawer extends AppCompatActivity {
    /**
     * Assigned only near the end of onCreate, after the listeners that use it are registered;
     * those listeners run only on later clicks, by which time it is set.
     */
    private DrawerLayout mDrawerLayout;
    TextView title;
    Details details;
    TextView title_name;

    TextView place;
    TextView adr1;
    TextView adr2;

    TextView adr3;
    TextView adr4;
    DatabaseHandler db;
    /**
     * Section fragment most recently placed by onCreate or a row listener; the navigation listener
     * and the two sign rows use locals instead.
     */
    Fragment fragment;
    TextView ph2;
    TextView phn1;
    String tCall;
    /**
     * Section index from the launching intent: 0 learners practice, 1 practice exam, 2 conductor,
     * 3 badge, 4 symbols.
     */
    int pos;
    /**
     * Section code set by every route and read by onOptionsItemSelected; 0 comes only from the
     * home item, and 6 from every sign section.
     */
    int sel;
    LinearLayout home;
    LinearLayout licence;
    LinearLayout test;
    LinearLayout conduct;
    LinearLayout badge;
    LinearLayout speed;
    LinearLayout symbols;
    LinearLayout hand_symbols;
    LinearLayout traffic_symbols;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // A launch without the extra, as both home entries do, gets 0 and so opens learners
        // practice.
        pos = getIntent().getIntExtra("VALUEE", 0);


        db = new DatabaseHandler(this);
        details = db.getDetails();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        title = (TextView) findViewById(R.id.Title);
        home = (LinearLayout) findViewById(R.id.home);
        licence = (LinearLayout) findViewById(R.id.licence);
        conduct = (LinearLayout) findViewById(R.id.conduct);
        badge = (LinearLayout) findViewById(R.id.badge);
        test = (LinearLayout) findViewById(R.id.test);
        speed = (LinearLayout) findViewById(R.id.speed);
        symbols = (LinearLayout) findViewById(R.id.symbols);
        hand_symbols = (LinearLayout) findViewById(R.id.hand_symbols);
        traffic_symbols = (LinearLayout) findViewById(R.id.traffic_symbols);
        Log.d("VALUEE", String.valueOf(pos));

        // The first fragment is committed without addToBackStack, so Back on the starting screen
        // finishes the activity.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each case pairs a title, a fragment and the sel code that the row and navigation
        // listeners also use for the same section.
        switch (pos) {
            case 0:
                title.setText("LEARNERS PRACTICE");
                fragment = new First();
                sel = 1;
                break;
            case 1:
                title.setText("PRACTICE EXAM");
                fragment = new TakeTest();

                sel = 4;
                break;
            case 2:
                title.setText("CONDUCTOR");
                fragment = new Conductor_Activity();
                sel = 2;
                break;
            case 3:
                title.setText("BADGE");
                fragment = new BadgeActivity();
                sel = 3;
                break;
            case 4:
                title.setText("SYMBOLS");
                fragment = new SignalOptions();
                sel = 6;
                break;
        }

        ft.replace(R.id.fragment, fragment).commit();

        // Home opens a fresh Drawer with no extra on top of this one, so the new instance starts
        // at pos 0, the learners section; this instance is not finished and stays beneath it, and
        // overridePendingTransition(0, 0) drops the switch animation.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);
                Intent intent = new Intent(Drawer.this, Drawer.class);
                startActivity(intent);
                overridePendingTransition(0, 0);

            }
        });
        // Row listeners commit without addToBackStack, so they replace the current section rather
        // than stacking it, and Back after them finishes the activity unless earlier
        // navigation-item entries remain.
        licence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();


                title.setText("LEANERS PRACTICE");
                fragment = new First();
                sel = 1;
                ft.replace(R.id.fragment, fragment).commit();

            }
        });
        conduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                title.setText("CONDUCTOR");
                fragment = new Conductor_Activity();
                sel = 2;
                ft.replace(R.id.fragment, fragment).commit();
            }
        });
        badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                title.setText("BADGE");
                fragment = new BadgeActivity();
                sel = 3;
                ft.replace(R.id.fragment, fragment).commit();
            }
        });
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                title.setText("PRACTICE EXAM");
                fragment = new TakeTest();
                sel = 4;
                ft.replace(R.id.fragment, fragment).commit();
            }
        });
        symbols.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                title.setText("SYMBOLS");
                fragment = new SignalOptions();
                sel = 6;
                ft.replace(R.id.fragment, fragment).commit();
            }
        });
        hand_symbols.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);
                title.setText("HAND SIGNALS");
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Hand signals and traffic police signals share Symbol_Fragment and differ only in
                // the "id" argument, 4 here and 5 in the next listener.
                Bundle args = new Bundle();
                args.putInt("id",4);
                // This local shadows the field, so the field fragment keeps the previous section.
                // The sign sections have no progress, so sel resets nothing.
                sel = 6;
                Symbol_Fragment fragment = new Symbol_Fragment();
                fragment.setArguments(args);
                ft.replace(R.id.fragment,fragment).commit();
            }
        });
        traffic_symbols.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.setText("TRAFFIC POLICE SIGNALS");
                mDrawerLayout.closeDrawer(Gravity.START);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Bundle args = new Bundle();
                args.putInt("id",5);
                sel = 6;
                Symbol_Fragment fragment = new Symbol_Fragment();
                fragment.setArguments(args);
                ft.replace(R.id.fragment,fragment).commit();
            }
        });





        setSupportActionBar(toolbar);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as a drawer listener keeps its icon in step as the drawer slides;
        // syncState then sets the icon to the drawer's present state.
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener);
        // Marks the home item as checked on every creation, whichever section pos chose.
        navigationView.setCheckedItem(R.id.home);
    }

    /**
     * Initialised as a field, so it already exists when onCreate hands it to the NavigationView.
     */
    NavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            mDrawerLayout.closeDrawer(Gravity.START);
            // A local, separate from the field; it stays null for the home item and for any item
            // id not listed below.
            Fragment fragment = null;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            switch (item.getItemId()) {
                case R.id.home:
                    title.setText("HOME");
                    // The new instance opens learners practice; the "HOME" title and sel 0 stay on
                    // this instance, where sel 0 makes the options reset do nothing.
                    Intent intent = new Intent(Drawer.this, Drawer.class);
                    startActivity(intent);
                    sel = 0;
                    break;
                case R.id.licence:
                    title.setText("LEANERS PRACTICE");
                    fragment = new First();
                    sel = 1;
                    break;

                case R.id.test:
                    title.setText("PRACTICE EXAM");
                    fragment = new TakeTest();
                    sel = 4;
                    break;
                case R.id.conduct:
                    title.setText("CONDUCTOR");
                    fragment = new Conductor_Activity();
                    sel = 2;
                    break;
                case R.id.badge:
                    title.setText("BADGE");
                    fragment = new BadgeActivity();
                    sel = 3;
                    break;

                case R.id.symbols:
                    title.setText("SYMBOLS");
                    fragment = new SignalOptions();
                    sel = 6;
                    break;
                case R.id.hand_symbols:
                    title.setText("HAND SIGNALS");
                    fragment = new Symbol_Fragment();
                    Bundle args = new Bundle();
                    args.putInt("id",4);
                    fragment.setArguments(args);
                    sel = 6;
                    break;
                case R.id.traffic_symbols:
                    title.setText("TRAFFIC POLICE SIGNALS");
                    Bundle args1 = new Bundle();
                    args1.putInt("id",5);
                    fragment = new Symbol_Fragment();
                    fragment.setArguments(args1);
                    sel = 6;
                    break;

            }
            // The home item starts a new activity and has no fragment to show
            if (fragment != null) {
                // Each section picked here commits under the back stack name "me", adding one
                // entry that Back pops in turn.
                ft.replace(R.id.fragment, fragment).addToBackStack("me").commit();
            }

            return true;
        }
    };

    @Override
    public void onBackPressed() {
        // Closing the drawer consumes the press; only a later press pops a fragment or finishes.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
            return;
        }

        // Entries come only from navigation-item picks; popping restores the previous fragment,
        // while the toolbar title and sel keep the values of the last pick.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            // With no stacked entries left, Back closes the activity.
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * Any options item triggers the reset. sel maps 1 to First, 2 to Conductor_Activity, 3 to
     * BadgeActivity and 4 to TakeTest, and other values (6, the sign sections) reset nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reset the progress of the currently shown section
        switch(sel)
        {
            case 1:First.reset();break;
            case 2:Conductor_Activity.reset();break;
            case 3:BadgeActivity.reset();break;
            // TakeTest's reset is called on an instance, so a new one is built just to call it.
            case 4:TakeTest tk = new TakeTest();tk.reset();break;
        }
        // The superclass still handles the item after the reset.
        return super.onOptionsItemSelected(item);
    }

}
