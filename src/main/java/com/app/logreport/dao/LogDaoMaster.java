/*
 * Entry point to a greenDAO database with one table, managed by LogInfoDao. Static helpers create
 * or drop that table. The constructor registers the DAO against a given SQLiteDatabase, and
 * newSession builds LogDaoSession objects from the registered configs. OpenHelper creates the
 * table on first open at schema version 1. DevOpenHelper handles an upgrade by dropping and
 * recreating the table, which loses the stored rows.
 */
package com.app.logreport.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class LogDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        LogInfoDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        LogInfoDao.dropTable(db, ifExists);
    }

    /**
     * Abstract because it defines onCreate but leaves onUpgrade to subclasses.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Passes false because onCreate runs only when the database file is new, so the table
            // cannot already exist.
            LogDaoMaster.createAllTables(db, false);
        }
    }

    public LogDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LogInfoDao.class);
    }

    @Override
    public LogDaoSession newSession() {
        // Defaults to Session scope, so entities loaded with the same key within one session come
        // back as the same object.
        return new LogDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public LogDaoSession newSession(IdentityScopeType type) {
        return new LogDaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #dropAllTables(SQLiteDatabase, boolean)} and creates all tables again.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogDaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

}
