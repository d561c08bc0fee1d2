/*
 * Supplies one shared SQLiteOpenHelper for a single database file that holds one table of rows,
 * each with a pid, a sid and a text code. The table is created through onCreate the first time the
 * file is opened.
 */
package com.app.shanjiang.retail.sqliteUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static String DB_NAME = "shandjj.db";
    public static String TABLE_NAME = "Table_Code";
    public static int version = 1;
    private static DatabaseHelper databaseHelper;
    /**
     * The "if not exists" clause keeps the statement from failing when the table is already there.
     * No uniqueness is declared on pid or sid, so inserting the same pair again adds another row.
     */
    private static final String TABLE_WECHART_MINIPROGRAM = "create table if not exists " + TABLE_NAME +
            " (_id integer primary key autoincrement, " + "pid VARCHAR(10), sid VARCHAR(10), code text)";

    private DatabaseHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory,
                           int version) {
        super(context, name, factory, version);
    }


    /**
     * Double-checked creation. The context given on the first call builds the helper, and every
     * later call returns that same instance whatever its argument.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (databaseHelper == null) {
            synchronized (DatabaseHelper.class) {
                if (databaseHelper == null) {
                    databaseHelper = new DatabaseHelper(context, DB_NAME, null, version);
                }
            }
        }
        return databaseHelper;
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // SQLiteOpenHelper runs onCreate only when the database file does not yet exist, so this
        // is the one place the table is made.
        sqLiteDatabase.execSQL(TABLE_WECHART_MINIPROGRAM);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
