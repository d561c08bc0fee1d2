/*
 * Sets up the statistics SQLite database for greenDAO. The master registers the two DAO classes
 * against one database at schema version 3, and each session it creates gets a copy of those
 * registered configs. The static create and drop helpers act on both tables together. OpenHelper
 * builds the tables when the database is first opened, and DevOpenHelper brings older databases to
 * version 3: it adds only what is missing for the listed version pairs and otherwise drops and
 * rebuilds everything.
 */
package com.galnovel.statistics.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galnovel.statistics.upload.util.SqliteUtils;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * 统计库的 DaoMaster：注册 DAO、创建会话，并通过静态内部类 OpenHelper 在建库时创建表结构。
 */
public class AnalysisDaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to SQLiteOpenHelper. Raising it makes Android call onUpgrade
     * with the stored version as oldVersion, so DevOpenHelper needs a branch for each new pair or
     * it falls through to drop and rebuild.
     */
    public static final int SCHEMA_VERSION = 3;

    /*
     * 创建所有表的静态方法
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        CbdAnalysisDao.createTable(db, ifNotExists);
        CbdApiDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        CbdAnalysisDao.dropTable(db, ifExists);
        CbdApiDao.dropTable(db, ifExists);
    }

    public AnalysisDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // 注册表
        registerDaoClass(CbdAnalysisDao.class);
        registerDaoClass(CbdApiDao.class);

    }

    @Override
    public AnalysisDaoSession newSession() {
        return new AnalysisDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AnalysisDaoSession newSession(IdentityScopeType type) {
        return new AnalysisDaoSession(db, type, daoConfigMap);
    }

    /**
     * 获取SQLiteDatabase 的帮助类
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /*
        创建表，用于CreateDatabase使用
       */
        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false here because this runs on a database that has no version yet,
            // and it is also reached from DevOpenHelper after both tables have been dropped.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // From version 1, both of the first two branches only create the CbdApi table and
            // leave CBD_ANAYSLS and its rows in place.
            if (oldVersion == 1 && newVersion == 2) {
                CbdApiDao.createTable(db, false);
            } else if (oldVersion == 1 && newVersion == 3) {
                CbdApiDao.createTable(db, false);
            } else if (oldVersion == 2 && newVersion == 3) {
                // Example: a version 2 file opened by this code gives oldVersion 2 and newVersion
                // 3, so it keeps all rows and only gains the two CbdApi columns named by StateCode
                // and ErrorMsg.
                SqliteUtils.addNewColumn(db, "CBD_API", CbdApiDao.Properties.StateCode.columnName);
                SqliteUtils.addNewColumn(db, "CBD_API", CbdApiDao.Properties.ErrorMsg.columnName);
            } else {
                // Any other pair, for example 3 to a future 4, drops both tables and recreates
                // them, so every stored row is lost.
                dropAllTables(db, true);
                onCreate(db);
            }
        }
    }
}
