/*
 * Opens one SQLite file shared by every user and keeps a nickname table for each user, named by
 * appending the username to a fixed prefix. The table is created when the file is first made and
 * again on every open. An upgrade drops and rebuilds only the current user's table.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "NickList";

    private static final String DB_NAME = "razorAssistant.db";
    private static final int DB_VERSION = 1;
    private String username;

    public DBHelper(Context context, String Username) {
        super(context, DB_NAME, null, DB_VERSION);
        username = Username;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The name is the prefix plus the username with no separator, so username "u1" gives table
        // "NickListu1".
        String sql =
                "create table if not exists " + TABLE_NAME + username + " (" +
                        "Id integer primary key autoincrement, " +
                        "username text, " +
                        "nickname text)";
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * The file is shared by all users, so a user whose table is not there yet gets it on opening.
     */
    @Override
    public void onOpen(SQLiteDatabase sqLiteDatabase) {
        onCreate(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS " + TABLE_NAME + username;
        sqLiteDatabase.execSQL(sql);
        onCreate(sqLiteDatabase);
    }

}
