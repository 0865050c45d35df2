/*
 * Reads question, speed, sign and badge rows from the licence database that DatabaseOpenHelper
 * supplies, and maps each row into a plain object. One instance is shared: the first getInstance
 * call builds it with that Context, and later calls ignore their argument. Callers must call open
 * before any query, because every query uses the database field set there. After close, open must
 * be called again. Each query runs a raw SELECT, walks the cursor from its first row, reads the
 * columns by position, closes the cursor and then returns the list.
 */
package com.zalmerex.rtlexam.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;

    /**
     * Only creates the helper. No database connection exists until open is called.
     */
    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Sets the database field that every query method reads; calling a query before this fails
     * with a NullPointerException on the null field.
     */
    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Closes the connection but keeps the reference, so a query made afterwards runs against a
     * closed database unless open is called again.
     */
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Returns every row of the english table. Columns 0 to 5 are trimmed text and column 6 is the
     * image blob. A null in any of columns 0 to 5 throws at trim.
     */
    public List<Questions> getQuestions() {
        List<Questions> li = new ArrayList<>();
        Questions cont = null;
        Cursor c=database.rawQuery("SELECT * FROM english",null);
        // moveToFirst is false on an empty result, so the loop is skipped and an empty list is
        // returned.
        if (c.moveToFirst()) {
            do {
                cont = new Questions();
                cont.setQsn_no(c.getString(0).trim());
                cont.setQsn(c.getString(1).trim());
                cont.setOpt1(c.getString(2).trim());
                cont.setOpt2(c.getString(3).trim());
                cont.setOpt3(c.getString(4).trim());
                cont.setAns(c.getString(5).trim());
                cont.setImage(c.getBlob(6));
                li.add(cont);
            } while (c.moveToNext());
        }
        c.close();
        return li;
    }

    /**
     * Keeps only the speed rows whose class column equals classno, passed as a bound argument.
     * Columns 0 to 10 are copied into Speed without trimming, and when no row matches the list is
     * empty.
     */
    public List<Speed> getSpeeds(String classno) {
        List<Speed> li = new ArrayList<>();
        Speed cont = null;
        // String.valueOf on a null String picks the Object overload and yields the text "null", so
        // a null classno matches rows whose class is that word.
        Cursor c=database.rawQuery("SELECT * FROM speed WHERE class = ?",new String[]{String.valueOf(classno)});
        if (c.moveToFirst()) {
            do {
                cont = new Speed();
                cont.setId(c.getString(0));
                cont.setName(c.getString(1));
                cont.setSchool(c.getString(2));
                cont.setGhat(c.getString(3));
                cont.setCorp(c.getString(4));
                cont.setNatinal(c.getString(5));
                cont.setState(c.getString(6));
                cont.setFour_lane(c.getString(7));
                cont.setOther(c.getString(8));
                cont.setCLASS(c.getString(9));
                cont.setNameMal(c.getString(10));


                li.add(cont);
            } while (c.moveToNext());
        }
        c.close();
        return li;
    }
    /**
     * Reads the whole speed table but returns only the first row in cursor order. An empty table
     * makes li.get(0) throw IndexOutOfBoundsException.
     */
    public Speed getSpeedsNames() {
        List<Speed> li = new ArrayList<>();
        Speed cont = null;
        Cursor c=database.rawQuery("SELECT * FROM speed",null);
        if (c.moveToFirst()) {
            do {
                cont = new Speed();
                cont.setId(c.getString(0));
                cont.setName(c.getString(1));
                cont.setSchool(c.getString(2));
                cont.setGhat(c.getString(3));
                cont.setCorp(c.getString(4));
                cont.setNatinal(c.getString(5));
                cont.setState(c.getString(6));
                cont.setFour_lane(c.getString(7));
                cont.setOther(c.getString(8));
                cont.setCLASS(c.getString(9));
                cont.setNameMal(c.getString(10));


                li.add(cont);
            } while (c.moveToNext());
        }
        c.close();
        return li.get(0);
    }
    /**
     * Same mapping and trimming as getQuestions, but every row comes from the Malayalam table.
     */
    public List<Questions> getMaQuestions() {
        List<Questions> li = new ArrayList<>();
        Questions cont = null;
        Cursor c=database.rawQuery("SELECT * FROM Malayalam",null);
        if (c.moveToFirst()) {
            do {
                cont = new Questions();
                cont.setQsn_no(c.getString(0).trim());
                cont.setQsn(c.getString(1).trim());
                cont.setOpt1(c.getString(2).trim());
                cont.setOpt2(c.getString(3).trim());
                cont.setOpt3(c.getString(4).trim());
                cont.setAns(c.getString(5).trim());
                cont.setImage(c.getBlob(6));
                li.add(cont);
            } while (c.moveToNext());
        }
        c.close();
        return li;
    }

    /**
     * Returns up to 20 english rows in a fresh random order on each call; a table with fewer rows
     * gives all of them. Unlike the other question readers, column 0 is stored untrimmed here.
     */
    public List<Questions> ExamQuestions() {
        List<Questions> li = new ArrayList<>();
        Questions mcont = null;

        Cursor c=database.rawQuery("SELECT * FROM english ORDER BY RANDOM() LIMIT 20",null);
        if (c.moveToFirst()) {
            do {
                mcont = new Questions();
                mcont.setQsn_no(c.getString(0));
                mcont.setQsn(c.getString(1).trim());
                mcont.setOpt1(c.getString(2).trim());
                mcont.setOpt2(c.getString(3).trim());
                mcont.setOpt3(c.getString(4).trim());
                mcont.setAns(c.getString(5).trim());
                mcont.setImage(c.getBlob(6));
                li.add(mcont);
            } while (c.moveToNext());
        }
        c.close();
        return li;
    }

    /**
     * Malayalam counterpart of ExamQuestions: up to 20 random rows, with column 0 trimmed like the
     * rest of the text columns.
     */
    public List<Questions> ExamMaQuestions() {
        List<Questions> li = new ArrayList<>();
        Questions mcont = null;

        Cursor c=database.rawQuery("SELECT * FROM Malayalam ORDER BY RANDOM() LIMIT 20",null);
        if (c.moveToFirst()) {
            do {
                mcont = new Questions();
                mcont.setQsn_no(c.getString(0).trim());
                mcont.setQsn(c.getString(1).trim());
                mcont.setOpt1(c.getString(2).trim());
                mcont.setOpt2(c.getString(3).trim());
                mcont.setOpt3(c.getString(4).trim());
                mcont.setAns(c.getString(5).trim());
                mcont.setImage(c.getBlob(6));
                li.add(mcont);
            } while (c.moveToNext());
        }
        c.close();
        return li;
    }

    /**
     * Maps every conductor row's first three columns, untrimmed, into Conductor objects in cursor
     * order.
     */
    public List<Conductor> GetConuctor() {
        List<Conductor> li = new ArrayList<>();
        Conductor mcont = null;

        Cursor c=database.rawQuery("SELECT * FROM conductor",null);
        if (c.moveToFirst()) {
            do {
                mcont = new Conductor();
                mcont.setQNO(c.getString(0));
                mcont.setQustion(c.getString(1));
                mcont.setAnswer(c.getString(2));
                li.add(mcont);
            } while (c.moveToNext());
        }
        c.close();
        return li;
    }
    /**
     * Maps the mandatory table. Column 0 is the id, column 1 the image blob, column 2 goes to
     * setNameMal and column 3 to setNameEng.
     */
    public List<Symbls> GetSymbls() {
        List<Symbls> li = new ArrayList<>();
        Symbls mcont = null;

        Cursor c=database.rawQuery("SELECT * FROM mandatory",null);
        if (c.moveToFirst()) {
            do {
                mcont = new Symbls();
                mcont.setId(c.getString(0));
                mcont.setImage(c.getBlob(1));
                mcont.setNameMal(c.getString(2));
                mcont.setNameEng(c.getString(3));
                li.add(mcont);
            } while (c.moveToNext());
        }
        c.close();
        return li;
    }
    /**
     * Same four-column mapping into Symbls as GetSymbls, read from the warnings table.
     */
    public List<Symbls> GetCaut() {
        List<Symbls> li = new ArrayList<>();
        Symbls mcont = null;

        Cursor c=database.rawQuery("SELECT * FROM warnings",null);
        if (c.moveToFirst()) {
            do {
                mcont = new Symbls();
                mcont.setId(c.getString(0));
                mcont.setImage(c.getBlob(1));
                mcont.setNameMal(c.getString(2));
                mcont.setNameEng(c.getString(3));
                li.add(mcont);
            } while (c.moveToNext());
        }
        c.close();
        return li;
    }

    /**
     * Same four-column mapping into Symbls, read from the info table.
     */
    public List<Symbls> GetInfo() {
        List<Symbls> li = new ArrayList<>();
        Symbls mcont = null;

        Cursor c=database.rawQuery("SELECT * FROM info",null);
        if (c.moveToFirst()) {
            do {
                mcont = new Symbls();
                mcont.setId(c.getString(0));
                mcont.setImage(c.getBlob(1));
                mcont.setNameMal(c.getString(2));
                mcont.setNameEng(c.getString(3));
                li.add(mcont);
            } while (c.moveToNext());
        }
        c.close();
        return li;
    }
    /**
     * Same four-column mapping into Symbls, read from the handsignals table.
     */
    public List<Symbls> GetHand() {
        List<Symbls> li = new ArrayList<>();
        Symbls mcont = null;

        Cursor c=database.rawQuery("SELECT * FROM handsignals",null);
        if (c.moveToFirst()) {
            do {
                mcont = new Symbls();
                mcont.setId(c.getString(0));
                mcont.setImage(c.getBlob(1));
                mcont.setNameMal(c.getString(2));
                mcont.setNameEng(c.getString(3));
                li.add(mcont);
            } while (c.moveToNext());
        }
        c.close();
        return li;
    }
    /**
     * Same four-column mapping into Symbls, read from the traffic table.
     */
    public List<Symbls> GetTraffic() {
        List<Symbls> li = new ArrayList<>();
        Symbls mcont = null;

        Cursor c=database.rawQuery("SELECT * FROM traffic",null);
        if (c.moveToFirst()) {
            do {
                mcont = new Symbls();
                mcont.setId(c.getString(0));
                mcont.setImage(c.getBlob(1));
                mcont.setNameMal(c.getString(2));
                mcont.setNameEng(c.getString(3));
                li.add(mcont);
            } while (c.moveToNext());
        }
        c.close();
        return li;
    }

    /**
     * Maps every badge row's first three columns, untrimmed, into Badge objects; an empty table
     * gives an empty list.
     */
    public List<Badge> GetBadge() {
        List<Badge> li = new ArrayList<>();
        Badge mcont = null;

        Cursor c=database.rawQuery("SELECT * FROM badge",null);
        if (c.moveToFirst()) {
            do {
                mcont = new Badge();
                mcont.setQNO(c.getString(0));
                mcont.setQustion(c.getString(1));
                mcont.setAnswer(c.getString(2));
                li.add(mcont);
            } while (c.moveToNext());
        }
        c.close();
        return li;
    }

}
