/*
 * Schema helpers for SQLite upgrades. addNewColumn adds a TEXT column only when the named table
 * exists, which is checked by counting matching rows in sqlite_master.
 */
package com.galnovel.statistics.upload.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orhanobut.logger.Logger;

/**
 * Sqlite工具
 */
public class SqliteUtils {

    public static void addNewColumn(SQLiteDatabase db, String tableName, String columnName){
        // 表存在时向表中添加一个新的TEXT列
        if(isTableExist(db,tableName)){
            // The names are concatenated into the statement, so they must be valid identifiers.
            // Adding a column that already exists makes execSQL throw.
            db.execSQL("ALTER TABLE " + tableName + " ADD " + columnName + " TEXT");
        }
    }


    /***
     *判断表是否存在
     */
    private static boolean isTableExist(SQLiteDatabase db, String TabName) {
        if (TabName == null)
            return false;
        boolean isExist = false;
        Cursor cursor = null;
        // A query error is logged and treated as the table being absent, so addNewColumn then does
        // nothing.
        try {
            String sql = "select count(*) as c from Sqlite_master  where type ='table' and name =? ";
            // The name is trimmed for this lookup but not in the ALTER statement.
            cursor = db.rawQuery(sql, new String[]{TabName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    isExist = true;
                }
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return isExist;
    }
}
