/*
 * Opens the prepackaged licence database through SQLiteAssetHelper, which copies it from the app's
 * assets on first use for DatabaseAccess to query.
 */
package com.zalmerex.rtlexam.utils;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "licence";
    public DatabaseOpenHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
