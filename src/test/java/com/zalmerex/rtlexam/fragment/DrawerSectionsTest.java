/*
 * Drives the Drawer activity under Robolectric through each of its sections and checks what they
 * show and store. Every test starts a fresh Drawer whose int extra "VALUEE" picks the opening
 * section: 0 practice, 1 exams, 2 conductor, 3 badge, 4 signs. The helpers must be used in order.
 * open builds the activity, and shown idles the main looper so pending fragment transactions
 * commit before the fragment in R.id.fragment is read. pager and page then reach into that
 * fragment's views. Expected texts come from DatabaseAccess rather than literals, so the checks
 * follow the bundled data.
 */
package com.zalmerex.rtlexam.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmerex.rtlexam.R;
import com.zalmerex.rtlexam.activity.Drawer;
import com.zalmerex.rtlexam.activity.ExamPractice;
import com.zalmerex.rtlexam.activity.ExamPracticeMal;
import com.zalmerex.rtlexam.adapter.MalSlide;
import com.zalmerex.rtlexam.adapter.ScreenSlide;
import com.zalmerex.rtlexam.utils.Cart_Singleton;
import com.zalmerex.rtlexam.utils.DatabaseAccess;
import com.zalmerex.rtlexam.utils.DatabaseHandler;
import com.zalmerex.rtlexam.utils.MalDataBase;
import com.zalmerex.rtlexam.utils.Marks;
import com.zalmerex.rtlexam.utils.Questions;
import com.zalmerex.rtlexam.utils.Symbls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerSectionsTest {

    /**
     * setup() takes the activity through create, start and resume, so the section fragment has
     * already been requested when this returns.
     */
    static Drawer open(int section) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Drawer.class).putExtra("VALUEE", section);
        return Robolectric.buildActivity(Drawer.class, intent).setup().get();
    }

    /**
     * Each call fetches the shared DatabaseAccess instance and opens it again, so tests can call
     * this repeatedly without tracking whether it is already open.
     */
    static DatabaseAccess data() {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        databaseAccess.open();
        return databaseAccess;
    }

    /**
     * Without the idle, a transaction queued by a click or menu action may not have run yet, and
     * the lookup could return the previous section's fragment.
     */
    static Fragment shown(Drawer drawer) {
        shadowOf(Looper.getMainLooper()).idle();
        return drawer.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /**
     * This assumes the shown fragment's view contains R.id.pager; a section without one throws a
     * NullPointerException here.
     */
    static ViewPager pager(Drawer drawer) {
        return (ViewPager) shown(drawer).getView().findViewById(R.id.pager);
    }

    static String title(Drawer drawer) {
        return ((TextView) drawer.findViewById(R.id.Title)).getText().toString();
    }

    /** The page of the pager whose view textId shows text. */
    public static View page(ViewPager pager, int textId, String text) {
        // The loop only sees pages the ViewPager has already added as children, meaning the
        // current page and its offscreen neighbours. A page far from the current item is never
        // found and the test fails. Each child must hold a TextView with textId, or the cast or
        // lookup throws.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (text.equals(((TextView) child.findViewById(textId)).getText().toString())) {
                return child;
            }
        }
        fail("no page shows " + text);
        // fail always throws, so this return is never reached and only satisfies the compiler.
        return null;
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void eachSectionOpensOnItsFirstPageFromTheDatabase() {
        Drawer drawer = open(0);
        assertEquals("LEARNERS PRACTICE", title(drawer));
        // The page is found by its number label "1", and its question text must equal the first
        // row of getQuestions.
        assertEquals(data().getQuestions().get(0).getQsn(), text(page(pager(drawer), R.id.number, "1"), R.id.qsn));

        drawer = open(1);
        // Section 1 shows the TakeTest fragment instead of a pager.
        assertTrue(shown(drawer) instanceof TakeTest);

        drawer = open(2);
        assertEquals("CONDUCTOR", title(drawer));
        assertEquals(0, pager(drawer).getCurrentItem());
        assertEquals(data().GetConuctor().get(0).getQustion(), text(page(pager(drawer), R.id.number, "1"), R.id.qsn));

        drawer = open(3);
        assertEquals("BADGE", title(drawer));
        assertEquals(data().GetBadge().get(0).getAnswer(), text(page(pager(drawer), R.id.number, "1"), R.id.ans));

        drawer = open(4);
        assertEquals("SYMBOLS", title(drawer));
        // The five rows are the five sign groups that eachSignGroupOpensItsOwnTable opens one by
        // one.
        assertEquals(5, ((ListView) shown(drawer).getView().findViewById(R.id.list)).getCount());
    }

    @Test
    public void practiceTapShowsTheVerdictAndStoresTheMark() {
        Drawer drawer = open(0);
        Questions first = data().getQuestions().get(0);
        // The answer is stored as the option number in text. The first entry of rows is a
        // placeholder so that option n maps to layout n.
        int right = Integer.parseInt(first.getAns());
        int[] rows = {0, R.id.layout1, R.id.layout2, R.id.layout3};
        View page = page(pager(drawer), R.id.number, "1");

        page.findViewById(rows[right]).performClick();
        assertEquals("Correct", text(page, R.id.Txtans));
        DatabaseHandler db = new DatabaseHandler(drawer);
        // A correct tap stores one mark of 1.
        assertEquals(1, db.Total());

        // right % 3 + 1 always picks a different option: 1 gives 2, 2 gives 3, 3 gives 1.
        page.findViewById(rows[right % 3 + 1]).performClick();
        assertEquals("Wrong\n Answer is : Option " + right, text(page, R.id.Txtans));
        List<Marks> marks = db.getMark();
        // Tapping the same question again leaves one row, now holding 0, so the second tap
        // replaces the first mark rather than adding one.
        assertEquals(1, marks.size());
        assertEquals(0, marks.get(0).getMark());

        // Malayalam pages keep their marks apart, in MalDataBase
        shown(drawer).getView().findViewById(R.id.malayalam).performClick();
        Questions mal = data().getMaQuestions().get(0);
        // The Malayalam page is found by its question text.
        View malPage = page(pager(drawer), R.id.qsn, mal.getQsn());
        malPage.findViewById(rows[Integer.parseInt(mal.getAns())]).performClick();
        // The verdict is compared with a fixed Malayalam string.
        assertEquals("\u0d36\u0d30\u0d3f\u0d2f\u0d3e\u0d23\u0d4d", text(malPage, R.id.Txtans));
        assertEquals(1, new MalDataBase(drawer).Total());
        // English Total is already 0 after the wrong answer, so this shows the Malayalam tap added
        // nothing to DatabaseHandler.
        assertEquals(0, db.Total());

        // the options menu resets the practice section once it is picked from the drawer
        drawer.findViewById(R.id.licence).performClick();
        shown(drawer);
        // Reset empties both mark tables, not just the English one.
        shadowOf(drawer).clickMenuItem(R.id.action_reset);
        assertEquals(0, db.Marksize());
        assertEquals(0, new MalDataBase(drawer).Marksize());
    }

    @Test
    public void aFirstQuestionWithAnImageShowsIt() {
        Drawer drawer = open(0);
        ViewPager pager = pager(drawer);
        List<Questions> english = data().getQuestions();
        List<Questions> malayalam = data().getMaQuestions();
        // Index 4 holds a question with a PNG image, as DatabaseTest checks. Moving it to the
        // front makes it the first page.
        english.add(0, english.remove(4));
        malayalam.add(0, malayalam.remove(4));
        for (PagerAdapter adapter : new PagerAdapter[]{new ScreenSlide(drawer, english), new MalSlide(drawer, malayalam)}) {
            // Fresh adapters are installed straight into the existing pager, so both the English
            // and the Malayalam page layout are checked.
            pager.setAdapter(adapter);
            ImageView image = (ImageView) page(pager, R.id.number, "1").findViewById(R.id.qimage);
            assertEquals(View.VISIBLE, image.getVisibility());
            assertNotNull(image.getDrawable());
        }
    }

    @Test
    public void conductorAndBadgeReopenWhereLeftUntilReset() {
        for (int section : new int[]{2, 3}) {
            // the options menu resets the section as opened, and as picked from the drawer
            for (boolean picked : new boolean[]{false, true}) {
                Drawer drawer = open(section);
                // The idle lets the page change be recorded before a second activity is opened.
                pager(drawer).setCurrentItem(3);
                shadowOf(Looper.getMainLooper()).idle();

                drawer = open(section);
                // A newly opened Drawer lands on page 3, so the position outlives the activity.
                assertEquals(3, pager(drawer).getCurrentItem());

                if (picked) {
                    drawer.findViewById(section == 2 ? R.id.conduct : R.id.badge).performClick();
                }
                ViewPager pager = pager(drawer);
                assertEquals(3, pager.getCurrentItem());
                shadowOf(drawer).clickMenuItem(R.id.action_reset);
                // The first iteration's reset is what lets the second iteration start again from a
                // clean position.
                assertEquals(0, pager.getCurrentItem());

                // A fresh open after reset lands on page 0, so the reset also clears the stored
                // position, not just the pager.
                assertEquals(0, pager(open(section)).getCurrentItem());
            }
        }
    }

    @Test
    public void eachSignGroupOpensItsOwnTable() {
        DatabaseAccess data = data();
        // The tables are listed in the same order as the rows of the sign list, so group g opens
        // table g with argument id g + 1.
        List<List<Symbls>> tables = Arrays.asList(data.GetSymbls(), data.GetCaut(), data.GetInfo(),
                data.GetHand(), data.GetTraffic());
        Drawer drawer = open(4);
        for (int group = 0; group < 5; group++) {
            ListView list = (ListView) shown(drawer).getView().findViewById(R.id.list);
            list.performItemClick(list.getAdapter().getView(group, null, list), group, group);
            Fragment symbols = shown(drawer);
            assertEquals(group + 1, symbols.getArguments().getInt("id"));
            ViewPager pager = (ViewPager) symbols.getView().findViewById(R.id.pager);
            List<Symbls> table = tables.get(group);
            assertEquals(table.size(), pager.getAdapter().getCount());
            // The first sign's page is found by its English name and must show its Malayalam name.
            assertEquals(table.get(0).getNameMal(), text(page(pager, R.id.eng, table.get(0).getNameEng()), R.id.mal));
            // Back returns to the list. Without it, the next iteration would look for R.id.list in
            // the signs fragment.
            drawer.onBackPressed();
        }
        // The drawer row reaches the traffic table directly, with the same id the list's fifth row
        // uses.
        drawer.findViewById(R.id.traffic_symbols).performClick();
        assertEquals(5, shown(drawer).getArguments().getInt("id"));
        assertEquals("TRAFFIC POLICE SIGNALS", title(drawer));
    }

    @Test
    public void examButtonsStartBothExams() {
        Drawer drawer = open(1);
        View section = shown(drawer).getView();
        section.findViewById(R.id.english).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees the
        // Malayalam launch rather than this one.
        assertEquals(ExamPractice.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        section.findViewById(R.id.malayalam).performClick();
        assertEquals(ExamPracticeMal.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());

        // the options menu resets the exam's shared state, as opened and as picked from the drawer
        for (boolean picked : new boolean[]{false, true}) {
            // The shared state is made non-zero before each reset, so each iteration proves its
            // own reset ran.
            Cart_Singleton.getInstance().addToCart(1);
            ExamPractice.setMark(1);
            ExamPracticeMal.setMark(1);
            if (picked) {
                drawer.findViewById(R.id.test).performClick();
                shown(drawer);
            }
            shadowOf(drawer).clickMenuItem(R.id.action_reset);
            assertEquals(0, Cart_Singleton.getInstance().getCountItemsInCart());
            assertEquals(0, ExamPractice.mark);
            assertEquals(0, ExamPracticeMal.mark);
        }

        // the sign sections have nothing to reset, however they are reached
        Cart_Singleton.getInstance().addToCart(1);
        drawer.findViewById(R.id.hand_symbols).performClick();
        shadowOf(drawer).clickMenuItem(R.id.action_reset);
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.symbols, 0);
        shadowOf(drawer).clickMenuItem(R.id.action_reset);
        shadowOf(open(4)).clickMenuItem(R.id.action_reset);
        // The item added before the three sign-section resets survives all of them.
        assertEquals(1, Cart_Singleton.getInstance().getCountItemsInCart());
    }

    @Test
    public void drawerRowsAndMenuItemsSwitchSections() {
        Drawer drawer = open(0);
        Object[][] rows = {{R.id.conduct, Conductor_Activity.class}, {R.id.badge, BadgeActivity.class},
                {R.id.test, TakeTest.class}, {R.id.symbols, SignalOptions.class},
                {R.id.hand_symbols, Symbol_Fragment.class}, {R.id.licence, First.class}};
        for (Object[] row : rows) {
            drawer.findViewById((Integer) row[0]).performClick();
            assertEquals(row[1], shown(drawer).getClass());
        }
        // Drawer rows replace the section without adding to the back stack.
        assertEquals(0, drawer.getSupportFragmentManager().getBackStackEntryCount());

        NavigationView nav = (NavigationView) drawer.findViewById(R.id.nav_view);
        // Menu items, unlike the rows, push back stack entries. The presses below walk back from
        // hand signs to conductor and then to First, the last section a row opened.
        nav.getMenu().performIdentifierAction(R.id.conduct, 0);
        assertEquals(Conductor_Activity.class, shown(drawer).getClass());
        nav.getMenu().performIdentifierAction(R.id.hand_symbols, 0);
        assertEquals(4, shown(drawer).getArguments().getInt("id"));
        // back with the drawer open only closes it
        DrawerLayout layout = (DrawerLayout) drawer.findViewById(R.id.drawer_layout);
        layout.openDrawer(Gravity.START, false);
        drawer.onBackPressed();
        // The press with the drawer open leaves the section and the activity as they were.
        assertEquals(Symbol_Fragment.class, shown(drawer).getClass());
        assertFalse(drawer.isFinishing());
        layout.closeDrawer(Gravity.START, false); // ends the closing that the press started
        drawer.onBackPressed();
        assertEquals(Conductor_Activity.class, shown(drawer).getClass());
        drawer.onBackPressed();
        assertEquals(First.class, shown(drawer).getClass());

        nav.getMenu().performIdentifierAction(R.id.home, 0);
        Intent home = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Drawer.class.getName(), home.getComponent().getClassName());
        // Home starts a new Drawer whose "VALUEE" extra is 0, the practice section.
        assertEquals(0, home.getIntExtra("VALUEE", 0));
    }
}
