/*
 * Stores quiz results on the device in a SQLite database named exammanager, with a marks table of
 * per-question rows (id, mark, wrong question text, answer text) and an exam_mark table of
 * per-exam marks. The constructor only registers the name and version, and the tables are created
 * by onCreate when the database is first opened. addMark inserts or replaces one marks row, and
 * getMark, Marksize and Total read every marks row back as a list, a count or a sum. ExamTotal
 * sums exam_mark, and delete_marks empties marks. Each of these methods opens the writable
 * database itself.
 */
package com.zalmerex.rtlexam.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class MalDataBase extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "exammanager";

    private static final String MARK_TABLE = "marks";

    private static final String CONS_TABLE = "cons";

    private static final String EXAM_TABLE = "exam_mark";

    private static final String BADGE_TABLE = "badges";

    private static final String MARK_ID = "mark_id";

    private static final String CONS_ID = "cons_id";

    private static final String EXAM_ID = "exam_mark_id";

    private static final String BADGE_ID = "badge_id";

    private static final String MARK = "mark";

    private static final String EXAM_MARK = "emark";

    private static final String WRONG_QUESTION = "wrong_question";

    private static final String ANSWER = "answer";


    /**
     * Version 1 is passed to the helper, so raising DATABASE_VERSION makes the next open run
     * onUpgrade, which discards all stored rows.
     */
    public MalDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order mark_id, mark, wrong_question, answer matters, because the readers
        // below fetch columns by index 0 to 3 from SELECT *.
        String CREATE_MARK_TABLE = "CREATE TABLE " + MARK_TABLE + "("
                + MARK_ID + " INTEGER PRIMARY KEY," + MARK + " INTEGER,"
                + WRONG_QUESTION + " TEXT,"
                + ANSWER + " TEXT" + ")";

        String CREATE_EXAM_TABLE = "CREATE TABLE " + EXAM_TABLE + "("
                + EXAM_ID + " INTEGER PRIMARY KEY," + EXAM_MARK + " INTEGER" + ")";

        db.execSQL(CREATE_MARK_TABLE);
        db.execSQL(CREATE_EXAM_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored row in marks and exam_mark is discarded on upgrade before onCreate runs
        // again.
        db.execSQL("DROP TABLE IF EXISTS " + MARK_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + EXAM_TABLE);
        onCreate(db);

    }

    public void addMark(Marks mark) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MARK_ID, mark.getMark_id());
        values.put(MARK, mark.getMark());
        values.put(WRONG_QUESTION, mark.getQuestion());
        values.put(ANSWER, mark.getAnswer());

        // With CONFLICT_REPLACE, saving a Marks whose mark_id already exists overwrites that row
        // instead of failing. For example, adding id 3 twice leaves one row holding the second
        // values.
        db.insertWithOnConflict(MARK_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);

        db.close();
    }

    public List<Marks> getMark() {
        List<Marks> contensList = new ArrayList<Marks>();

        String selectQuery = "SELECT  * FROM " + MARK_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                Marks contens = new Marks();
                // Index 0 is mark_id, 1 is mark, 2 is wrong_question and 3 is answer, following
                // the CREATE TABLE order.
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
     * Reads every marks row the same way getMark does and returns how many there were, which is 0
     * for an empty table.
     */
    public int Marksize() {
        List<Marks> contensList = new ArrayList<Marks>();

        String selectQuery = "SELECT  * FROM " + MARK_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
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
     * Sums the mark column (index 1) over all marks rows. For example, rows with marks 1, 0 and 1
     * give 2, and an empty table gives 0.
     */
    public int Total() {
        int total = 0;
        List<Marks> contensList = new ArrayList<Marks>();

        String selectQuery = "SELECT  * FROM " + MARK_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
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
     * Sums the emark column (index 1) over all exam_mark rows, returning 0 when the table is
     * empty.
     */
    public int ExamTotal() {
        int total = 0;
        List<Integer> contensList = new ArrayList<Integer>();

        String selectQuery = "SELECT  * FROM " + EXAM_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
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

    /**
     * Deletes every row from marks but keeps the table, so later addMark calls still work, and
     * exam_mark is left unchanged.
     */
    public void delete_marks() {
        SQLiteDatabase db = this.getWritableDatabase();
        String s = "DELETE FROM " + MARK_TABLE;
        db.execSQL(s);
    }
}
