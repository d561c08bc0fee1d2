/*
 * Static helpers that read and write the code table through the shared DatabaseHelper, scoping
 * every row to the shop id held by MainApp. The inserts store a pid, the current shop id and a
 * code. getCode looks up one code by pid for the current shop, and getPids lists the pids stored
 * for that shop. Each method gets the database itself, so callers need no setup.
 */
package com.app.shanjiang.retail.sqliteUtils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.shanjiang.main.MainApp;

import java.util.ArrayList;
import java.util.List;

public class WeChatDBUtils {
    private static final String TAG = "WeChatDBUtils";
    /**
     * Writes every element of the list inside one transaction so the rows are committed together.
     * An empty list opens and commits a transaction with no rows in it.
     */
    public static void insert(List<DBVo> dbVos) {

        SQLiteDatabase sqLiteDatabase =
                DatabaseHelper.getInstance(MainApp.getAppInstance()).getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        for (DBVo dbVo : dbVos) {
            String sql = "insert into " + DatabaseHelper.TABLE_NAME + " (pid, sid, code) values ( ?, ?, ?)";
            // The sid is read from MainApp on each insert, so a row belongs to whichever shop is
            // current at that moment.
            sqLiteDatabase.execSQL(sql, new Object[]{dbVo.getPid(), MainApp.getAppInstance().getShop_id(), dbVo
                    .getCode()});

        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();
    }

    /**
     * Single-row form of the list insert, using the same statement and the same transaction steps.
     */
    public static void insert(DBVo dbVo) {

        SQLiteDatabase sqLiteDatabase =
                DatabaseHelper.getInstance(MainApp.getAppInstance()).getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        String sql = "insert into " + DatabaseHelper.TABLE_NAME + " (pid,sid, code) values ( ?, ?, ?)";
        sqLiteDatabase.execSQL(sql, new Object[]{dbVo.getPid(), MainApp.getAppInstance().getShop_id(), dbVo
                .getCode()});
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();
    }
    /**
     * Returns the empty string when no row matches. Because duplicate pid and sid pairs can exist,
     * only the first row the cursor yields is used.
     */
    public static String getCode(String pid){
        SQLiteDatabase sqLiteDatabase =
                DatabaseHelper.getInstance(MainApp.getAppInstance()).getWritableDatabase();
        String sql = "select code from " + DatabaseHelper.TABLE_NAME+" where pid  = ? and sid = ?";
        Cursor c = sqLiteDatabase.rawQuery(sql,new String[]{pid,MainApp.getAppInstance().getShop_id()});
        c.moveToFirst();
        String code = "";
        // moveToFirst returns false on an empty result, which leaves code as the empty string.
        if (c.moveToFirst()) {
            code = c.getString(0);
        }
        c.close();
        sqLiteDatabase.close();

        return code;
    }

    /**
     * Returns an empty list when the shop id is null or no rows match. The list can hold the same
     * pid more than once, since the table does not enforce uniqueness.
     */
    public static List<String> getPids(){
        List<String> pids = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase =
                DatabaseHelper.getInstance(MainApp.getAppInstance()).getWritableDatabase();
        Log.e(TAG, "getPids: "+MainApp.getAppInstance().getShop_id() );
        String shopId = MainApp.getAppInstance().getShop_id();
        // A null shop id matches no rows
        if (shopId == null) {
            return pids;
        }
        String sql = "select pid from " + DatabaseHelper.TABLE_NAME+" where sid = ?";
        Cursor c = sqLiteDatabase.rawQuery(sql,new String[]{shopId});
        c.moveToFirst();
        if (c.moveToFirst()) {
            // The do-while reads the first row before advancing, and moveToNext returns false
            // after the last row, which ends the loop.
            do {
                pids.add(c.getString(0));
            } while (c.moveToNext());
        }
        c.close();
        return pids;
    }

}
