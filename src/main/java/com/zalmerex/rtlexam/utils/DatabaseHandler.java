/*
 * Keeps the app's own records in a second SQLite database, separate from the licence data. It
 * stores per-question marks, exam totals, two tables of integer ids and detail records.
 * SQLiteOpenHelper runs onCreate to build the five tables on first access, and onUpgrade drops and
 * rebuilds them, losing all rows. Each add and get method opens the writable database itself, does
 * one insert or one full-table scan, then closes it; the delete methods and getContentsCount leave
 * it open. Inserts use CONFLICT_REPLACE, so writing a primary key that already exists replaces
 * that row instead of failing.
 */
package com.zalmerex.rtlexam.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade run, which drops every table and wipes all stored marks,
     * ids and details.
     */
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "contactsManager";
    // Table names
    private static final String MARK_TABLE = "marks";
    private static final String BADGE_TABLE = "badges";
    private static final String CONS_TABLE = "cons";
    private static final String EXAM_TABLE = "exam_mark";
    private static final String TABLE_DETAILS = "details";


    // Column names
    private static final String MARK_ID = "mark_id";
    private static final String BADGE_ID = "badge_id";
    private static final String EXAM_ID = "exam_mark_id";
    private static final String DETAILS_ID = "id";
    private static final String CONS_ID = "cons_id";
    private static final String MARK = "mark";
    private static final String WRONG_QUESTION = "wrong_question";
    private static final String ANSWER = "answer";
    private static final String EXAM_MARK = "emark";

    private static final String PLACE1 = "place1";
    private static final String PLACE2 = "place2";
    private static final String PLACE3 = "place3";
    private static final String PLACE4 = "place4";
    private static final String DATEE = "datee";
    private static final String CONTENT = "content";
    private static final String HEAD = "head";
    private static final String PHONE1 = "phone1";
    private static final String PHONE2 = "phone2";
    private static final String LON = "lon";
    private static final String LAT = "lat";



    /**
     * Only records the name and version. The file and its tables are created on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        // mark_id is an INTEGER PRIMARY KEY, so it aliases the rowid; with CONFLICT_REPLACE,
        // saving an id that already exists overwrites that row.
        String CREATE_MARK_TABLE = "CREATE TABLE " + MARK_TABLE + "("
                + MARK_ID + " INTEGER PRIMARY KEY," + MARK + " INTEGER,"
                + WRONG_QUESTION + " TEXT," + ANSWER + " TEXT" + ")";

        // The cons and badges tables each hold only a key column, so they act as sets of ids:
        // adding the same id twice still leaves one row.
        String CREATE_CONSTABLE = "CREATE TABLE " + CONS_TABLE + "("
                + CONS_ID + " INTEGER PRIMARY KEY" + ")";

        String CREATE_BADGE_TABLE = "CREATE TABLE " + BADGE_TABLE + "("
                + BADGE_ID + " INTEGER PRIMARY KEY" + ")";

        String CREATE_EXAM_TABLE = "CREATE TABLE " + EXAM_TABLE + "("
                + EXAM_ID + " INTEGER PRIMARY KEY," + EXAM_MARK + " INTEGER" + ")";

        // The column order fixes the positions getDetails reads: id 0, datee 1, head 2, place1 to
        // place4 at 3 to 6, content 7, lon 8, lat 9, phone1 10, phone2 11.
        String CREATE_DETAILS_TABLE = "CREATE TABLE " + TABLE_DETAILS + "("
                + DETAILS_ID + " INTEGER PRIMARY KEY," + DATEE + " TEXT," + HEAD + " TEXT," + PLACE1 + " TEXT," + PLACE2 + " TEXT," + PLACE3 + " TEXT," + PLACE4 + " TEXT," + CONTENT + " TEXT," + LON + " TEXT," + LAT + " TEXT," + PHONE1 + " TEXT," + PHONE2 + " TEXT" + ")";


        db.execSQL(CREATE_DETAILS_TABLE);
        db.execSQL(CREATE_MARK_TABLE);
        db.execSQL(CREATE_EXAM_TABLE);
        db.execSQL(CREATE_CONSTABLE);
        db.execSQL(CREATE_BADGE_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

// Drop older table if exist
        db.execSQL("DROP TABLE IF EXISTS " + MARK_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + CONS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + BADGE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + EXAM_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DETAILS);

// Create tables again
        onCreate(db);
    }


    /**
     * The argument becomes the row's only column and its key. Adding an id that is already stored
     * replaces its own row, so the row count does not change.
     */
    public void addCons(int mark) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(CONS_ID, mark);

        // Inserting Row
        db.insertWithOnConflict(CONS_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close(); // Closing database connection

    }

    /**
     * Collects every cons key into a list, then applies the rule below to pick one value.
     */
    public int getCons() {
        ArrayList<Integer> contensList = new ArrayList<Integer>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + CONS_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                Marks contens = new Marks();
                contensList.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // Fewer than two rows give 0; otherwise this is the next-to-last value in cursor order,
        // e.g. rows 3, 5, 7 give 5.
        return contensList.size() > 1 ? contensList.get(contensList.size() - 2) : 0;

    }


    /**
     * Same storage rule as addCons, applied to the badges table.
     */
    public void addBadge(int mark) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(BADGE_ID, mark);

        // Inserting Row
        db.insertWithOnConflict(BADGE_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close(); // Closing database connection

    }

    /**
     * Collects every badges key and applies the same selection rule as getCons.
     */
    public int getBadge() {
        ArrayList<Integer> contensList = new ArrayList<Integer>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + BADGE_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {


                contensList.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // Same rule as getCons: 0 with fewer than two rows, else the next-to-last value, e.g. 2,
        // 4, 9 gives 4.
        return contensList.size() > 1 ? contensList.get(contensList.size() - 2) : 0;
    }


    /**
     * No id is put, so SQLite assigns the next rowid and each call adds a new row rather than
     * replacing one; getDetails then returns the newest row by cursor order.
     */
    public void addDetails(Details mark) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DATEE, mark.getDatee());
        values.put(PLACE1, mark.getPlace1());
        values.put(PLACE2, mark.getPlace2());
        values.put(PLACE3, mark.getPlace3());
        values.put(PLACE4, mark.getPlace4());
        values.put(HEAD, mark.getHeading());
        values.put(CONTENT, mark.getCntent());
        values.put(PHONE1, mark.getPhone1());
        values.put(PHONE2, mark.getPhone2());
        values.put(LON, mark.getLon());
        values.put(LAT, mark.getLat());

        // Inserting Row
        db.insertWithOnConflict(TABLE_DETAILS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close(); // Closing database connection

    }

    /**
     * On an empty table, the Details object comes back as first built, with none of its setters
     * called.
     */
    public Details getDetails() {

        Details contens = new Details();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_DETAILS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // every row overwrites the previous one, so the last row is returned
        if (cursor.moveToFirst()) {
            do {

                contens.setId(cursor.getInt(0));
                contens.setDatee(cursor.getString(1));
                contens.setHeading(cursor.getString(2));
                contens.setPlace1(cursor.getString(3));
                contens.setPlace2(cursor.getString(4));
                contens.setPlace3(cursor.getString(5));
                contens.setPlace4(cursor.getString(6));
                contens.setCntent(cursor.getString(7));
                contens.setLon(cursor.getString(8));
                contens.setLat(cursor.getString(9));
                contens.setPhone1(cursor.getString(10));
                contens.setPhone2(cursor.getString(11));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return contens;
    }



    /**
     * Keyed by the mark's own id, so saving the same id again overwrites the earlier mark, wrong
     * question and answer.
     */
    public void addMark(Marks mark) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MARK_ID, mark.getMark_id());
        values.put(MARK, mark.getMark());
        values.put(WRONG_QUESTION, mark.getQuestion());
        values.put(ANSWER, mark.getAnswer());

        db.insertWithOnConflict(MARK_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close(); // Closing database connection

    }

    /**
     * id is the exam key; saving a repeated id replaces that exam's mark, so ExamTotal counts each
     * id once.
     */
    public void addExamMark(int id, int mark) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(EXAM_ID, id);
        values.put(EXAM_MARK, mark);
        db.insertWithOnConflict(EXAM_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close(); // Closing database connection

    }

    // Getting All Marks
    public List<Marks> getMark() {
        // Maps every marks row in cursor order: columns 0 and 1 are read as ints, columns 2 and 3
        // as text. An empty table gives an empty list.
        List<Marks> contensList = new ArrayList<Marks>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + MARK_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Marks contens = new Marks();
                contens.setMark_id(cursor.getInt(0));
                contens.setMark(cursor.getInt(1));
                contens.setQuestion(cursor.getString(2));
                contens.setAnswer(cursor.getString(3));
                contensList.add(contens);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return contensList;
    }

    /**
     * Returns the number of rows in marks. It builds the same full list as getMark, so the result
     * equals getMark().size().
     */
    public int Marksize() {
        List<Marks> contensList = new ArrayList<Marks>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + MARK_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Marks contens = new Marks();
                contens.setMark_id(cursor.getInt(0));
                contens.setMark(cursor.getInt(1));
                contens.setQuestion(cursor.getString(2));
                contens.setAnswer(cursor.getString(3));
                contensList.add(contens);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return contensList.size();
    }

    /**
     * Sums column 1 over all marks rows. For example, rows with marks 1, 0 and 1 give 2, and an
     * empty table gives 0.
     */
    public int Total() {
        List<Marks> contensList = new ArrayList<Marks>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + MARK_TABLE;
        int total = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Marks contens = new Marks();
                contens.setMark_id(cursor.getInt(0));
                contens.setMark(cursor.getInt(1));
                contens.setQuestion(cursor.getString(2));
                contens.setAnswer(cursor.getString(3));
                total = total + cursor.getInt(1);
                contensList.add(contens);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return total;
    }

    /**
     * Sums the emark column over all exam rows. For example, two exams scored 15 and 18 give 33;
     * no rows give 0.
     */
    public int ExamTotal() {
        List<Integer> contensList = new ArrayList<Integer>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + EXAM_TABLE;
        int total = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                contensList.add(cursor.getInt(1));
                total = total + cursor.getInt(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return total;
    }

    // Deleting all badges
    public void delete_content() {
        // Unlike the add and get methods, this delete and the others below leave the database
        // connection open.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + BADGE_TABLE);
    }
    public void delete_cons() {
        // Afterwards, getCons returns 0 until at least two ids have been added again.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + CONS_TABLE);
    }

    // Getting badge count
    public int getContentsCount() {
        // Returns how many ids the badges table holds, whereas getBadge returns one of the stored
        // values; this one reads through getReadableDatabase and does not close it.
        String countQuery = "SELECT  * FROM " + BADGE_TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // return count
        return count;
    }

    public void delete_marks() {
        // Empties marks, so Total and Marksize return 0 until new marks are added.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + MARK_TABLE);
    }

}
