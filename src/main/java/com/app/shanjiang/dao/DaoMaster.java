/*
 * Holds the local schema. It registers the three DAO classes, opens sessions on one
 * SQLiteDatabase, and creates or drops all three tables together. OpenHelper builds the tables on
 * a new database and loads the region table from an asset file in one transaction. DevOpenHelper
 * handles a version change by dropping every table and rerunning that path, so cart and keyword
 * rows are lost.
 */
package com.app.shanjiang.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * 应用库 sdjj.db 的 DaoMaster：注册 DAO、创建会话，并通过 OpenHelper 在建库时创建表结构。
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both AbstractDaoMaster and SQLiteOpenHelper; raising it sends an existing database
     * through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /*
     * 创建所有表的静态方法
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        CbdCartDao.createTable(db, ifNotExists);
        CbdKeywordDao.createTable(db, ifNotExists);
        CbdChinaRegionDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        CbdCartDao.dropTable(db, ifExists);
        CbdKeywordDao.dropTable(db, ifExists);
        CbdChinaRegionDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Each registered class gets a DaoConfig in daoConfigMap, and the sessions below use these
        // configs to build their DAOs.
        super(db, SCHEMA_VERSION);
        // 注册表
        registerDaoClass(CbdCartDao.class);
        registerDaoClass(CbdKeywordDao.class);
        registerDaoClass(CbdChinaRegionDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope makes repeated loads of the same key within one session return the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 获取SQLiteDatabase 的帮助类
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {
        private final Context context;

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough because onCreate runs on a new database, and DevOpenHelper calls it
            // only after dropping all tables.
            createAllTables(db, false);
            fillRegions(db);
        }

        /**
         * 省市区表的数据来自 assets/regions.txt：每行“地区编号 上级编号 名称”，省的上级为 0，
         * 上级总在下级之前；级别（1 省、2 市、3 区）按上级推出
         */
        private void fillRegions(SQLiteDatabase db) {
            Map<Integer, Integer> types = new HashMap<>();
            SQLiteStatement insert = db.compileStatement("INSERT INTO \"CBD_CHINA_REGION\" "
                    + "(\"REGION_ID\", \"PARENT_ID\", \"REGION_NAME\", \"REGION_TYPE\") VALUES (?, ?, ?, ?)");
            db.beginTransaction();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("regions.txt"), "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    // The limit of 3 keeps any spaces inside the name in fields[2]; lines with
                    // fewer than three fields, such as blank ones, are skipped.
                    String[] fields = line.split(" ", 3);
                    if (fields.length < 3) {
                        continue;
                    }
                    int regionId = Integer.parseInt(fields[0]);
                    int parentId = Integer.parseInt(fields[1]);
                    // The level is the parent's level plus one. A line with parent 0 gets 1, a
                    // later line naming that region as parent gets 1 + 1 = 2, and that region's
                    // children get 3.
                    int type = parentId == 0 ? 1 : types.get(parentId) + 1;
                    types.put(regionId, type);
                    insert.bindLong(1, regionId);
                    insert.bindLong(2, parentId);
                    insert.bindString(3, fields[2]);
                    insert.bindLong(4, type);
                    insert.executeInsert();
                }
                // Marked successful only after every line is inserted. If reading fails, the
                // IOException is logged and the transaction ends unmarked, so its inserts are not
                // committed.
                db.setTransactionSuccessful();
            } catch (IOException e) {
                Log.e("greenDAO", "regions.txt", e);
            } finally {
                // The statement is closed and the transaction ended on every path, including after
                // an exception.
                insert.close();
                db.endTransaction();
            }
        }
    }

    /**
     * 升级时删除全部表后重建
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so that a table missing from the old version does not fail
            // the upgrade, then rebuilds through onCreate, which also refills the regions.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
