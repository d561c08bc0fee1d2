/*
 * Maps CbdAnalysis entities to the CBD_ANAYSLS table for greenDAO and adds batch insert,
 * oldest-first and newest-first reads, and two bulk deletes. A single column order ties it
 * together: the Property ordinals, the CREATE TABLE column list and the cursor offsets in both
 * readEntity methods all follow it, and the bind indices in bindValues follow it shifted by one.
 * Entities are written through bindValues and updateKeyAfterInsert and read back through
 * readEntity. The delete helpers run raw SQL on the session's database, so they do not remove
 * entities already cached in a session's identity scope.
 */
package com.galnovel.statistics.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.orhanobut.logger.Logger;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;
import java.util.List;

/**
 * DAO for table "CBD_ANAYSLS".
 */
public class CbdAnalysisDao extends AbstractDao<CbdAnalysis, Long> {

    /**
     * The same name is also written literally in createTable, dropTable and both delete
     * statements, so a rename has to change every one of those strings.
     */
    public static final String TABLENAME = "CBD_ANAYSLS";

    /**
     * Properties of entity CbdAnalysis.<br/>
     */
    public static class Properties {
        /**
         * The first argument is the position in the column list and the cursor offset, the last is
         * the SQL column name, and true marks the primary key. Example: logTime has ordinal 16 and
         * column LOG_TIME, is read from offset + 16 and is bound at index 17.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");//对于值的数组中的索引，映射到用于查询和数据库结果中的索引可以不同。
        public final static Property param1 = new Property(1, String.class, "param1", false, "PARAM1");
        public final static Property param2 = new Property(2, String.class, "param2", false, "PARAM2");
        public final static Property param3 = new Property(3, String.class, "param3", false, "PARAM3");
        public final static Property param4 = new Property(4, String.class, "param4", false, "PARAM4");
        public final static Property param5 = new Property(5, String.class, "param5", false, "PARAM5");
        public final static Property param6 = new Property(6, String.class, "param6", false, "PARAM6");
        public final static Property param7 = new Property(7, String.class, "param7", false, "PARAM7");
        public final static Property param8 = new Property(8, String.class, "param8", false, "PARAM8");
        public final static Property param9 = new Property(9, String.class, "param9", false, "PARAM9");
        public final static Property param10 = new Property(10, String.class, "param10", false, "PARAM10");
        public final static Property funType = new Property(11, String.class, "funType", false, "FUN_TYPE");
        public final static Property funName = new Property(12, String.class, "funName", false, "FUN_NAME");
        public final static Property posId = new Property(13, String.class, "posId", false, "POS_ID");
        public final static Property userId = new Property(14, String.class, "userId", false, "USER_ID");
        public final static Property eventId = new Property(15, String.class, "eventId", false, "EVENT_ID");
        public final static Property logTime = new Property(16, String.class, "logTime", false, "LOG_TIME");
        /**
         * Stored as INTEGER milliseconds since the epoch, and this value orders both the find
         * queries and the delete query below.
         */
        public final static Property CreateDate = new Property(17, java.util.Date.class, "createDate", false,
                "CREATE_DATE");
    }

    public CbdAnalysisDao(DaoConfig config) {
        super(config);
    }

    public CbdAnalysisDao(DaoConfig config, AnalysisDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. - 创建底层数据库表 */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing on an
        // existing table; with false, an existing table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes the column SQLite's rowid, so a row inserted without an id
        // gets one assigned.
        db.execSQL("CREATE TABLE " + constraint + "'CBD_ANAYSLS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PARAM1' TEXT," + // 1: param1
                "'PARAM2' TEXT," + // 2: param2
                "'PARAM3' TEXT," + // 3: param3
                "'PARAM4' TEXT," + // 4: param4
                "'PARAM5' TEXT," + // 5: param5
                "'PARAM6' TEXT," + // 6: param6
                "'PARAM7' TEXT," + // 7: param7
                "'PARAM8' TEXT," + // 8: param8
                "'PARAM9' TEXT," + // 9: param9
                "'PARAM10' TEXT," + // 10: param10
                "'FUN_TYPE' TEXT," + // 11: funType
                "'FUN_NAME' TEXT," + // 12: funName
                "'POS_ID' TEXT," + // 13: posId
                "'USER_ID' TEXT," + // 14: userId
                "'EVENT_ID' TEXT," + // 15: eventId
                "'LOG_TIME' TEXT," + // 16: logTime
                "'CREATE_DATE' INTEGER);"); // 17: createDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CBD_ANAYSLS'";
        // Any failure is logged and swallowed, so dropAllTables still goes on to the next table
        // and DevOpenHelper still calls onCreate.
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public CbdAnalysis readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and entry n is read from
        // offset + n in Property ordinal order. Each column is null-checked so NULL cells stay
        // null in the entity.
        CbdAnalysis entity = new CbdAnalysis(//
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // param1
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // param2
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // param3
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // param4
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // param5
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // param6
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // param7
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // param8
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // param9
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // param10
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // funType
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // funName
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // posId
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // userId
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // eventId
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // logTime
                cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)) // createDate
        );
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CbdAnalysis entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the
        // constructor-based readEntity, so the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParam1(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParam2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParam3(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParam4(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParam5(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParam6(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParam7(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParam8(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParam9(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setParam10(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFunType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFunName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPosId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEventId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLogTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreateDate(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CbdAnalysis entity) {
        // Clearing first leaves every parameter NULL. A null field is then simply not bound and is
        // written as NULL, instead of keeping a value bound for a previous entity on this
        // statement.
        stmt.clearBindings();

        // Bind indices are 1-based, one above the Property ordinal: id (ordinal 0) is index 1,
        // param1 is index 2, and so on up to createDate at 18.
        Long id = entity.getId();
        // A null id stays NULL, so SQLite picks the rowid on insert, and updateKeyAfterInsert
        // copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String param1 = entity.getParam1();
        if (param1 != null) {
            stmt.bindString(2, param1);
        }

        String param2 = entity.getParam2();
        if (param2 != null) {
            stmt.bindString(3, param2);
        }

        String param3 = entity.getParam3();
        if (param3 != null) {
            stmt.bindString(4, param3);
        }

        String param4 = entity.getParam4();
        if (param4 != null) {
            stmt.bindString(5, param4);
        }

        String param5 = entity.getParam5();
        if (param5 != null) {
            stmt.bindString(6, param5);
        }

        String param6 = entity.getParam6();
        if (param6 != null) {
            stmt.bindString(7, param6);
        }

        String param7 = entity.getParam7();
        if (param7 != null) {
            stmt.bindString(8, param7);
        }

        String param8 = entity.getParam8();
        if (param8 != null) {
            stmt.bindString(9, param8);
        }

        String param9 = entity.getParam9();
        if (param9 != null) {
            stmt.bindString(10, param9);
        }

        String param10 = entity.getParam10();
        if (param10 != null) {
            stmt.bindString(11, param10);
        }

        String funType = entity.getFunType();
        if (funType != null) {
            stmt.bindString(12, funType);
        }

        String funName = entity.getFunName();
        if (funName != null) {
            stmt.bindString(13, funName);
        }

        String posId = entity.getPosId();
        if (posId != null) {
            stmt.bindString(14, posId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }

        String eventId = entity.getEventId();
        if (eventId != null) {
            stmt.bindString(16, eventId);
        }

        String logTime = entity.getLogTime();
        if (logTime != null) {
            stmt.bindString(17, logTime);
        }

        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // Written as epoch milliseconds to match the INTEGER column and the new Date(long) in
            // readEntity.
            stmt.bindLong(18, createDate.getTime());
        }
    }

    @Override
    protected Long updateKeyAfterInsert(CbdAnalysis entity, long rowId) {
        // Puts the generated rowid on the entity, so later update or delete calls with it target
        // the new row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CbdAnalysis entity) {
        // A null entity gives null, and so does an entity whose id was never set.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    public void insert(List<CbdAnalysis> list) {
        // A null list throws NullPointerException. Each element is inserted by its own insert
        // call, and an element whose funType is null or empty is skipped silently; for example,
        // entries with funType "a", "" and null store only the first.
        for (CbdAnalysis analysis : list) {
            String funType = analysis.getFunType();
            if (!"".equals(funType) && funType != null) {
                insert(analysis);
            }
        }
    }

    /*
     * 按创建时间升序查询指定条数的数据
     */
    public synchronized List<CbdAnalysis> findByAnaysls(int count) {
        // Both finders lock on this DAO instance. This one returns at most count rows, oldest
        // CREATE_DATE first, and SQLite sorts NULL dates before all others in ascending order.
        return queryBuilder().orderAsc(Properties.CreateDate).limit(count).list();
    }

    /*
       * 按创建时间降序查询指定条数的数据
       */
    public synchronized List<CbdAnalysis> findByAnayslsDesc(int count) {
        // At most count rows, newest first; here NULL dates sort last.
        return queryBuilder().orderDesc(Properties.CreateDate).limit(count).list();

    }

    /*
     * 删除创建时间最早的指定条数的数据行
     */
    public void deleteAnaysls(int limitDeleteCount) {

        // The oldest rows are chosen by _id in a subquery, so the DELETE itself needs no ORDER BY
        // or LIMIT. Example: 50 builds "... order by CREATE_DATE asc limit 50 )" and removes the
        // 50 earliest rows.
        StringBuilder condition = new StringBuilder();
        condition.append("delete from ");
        condition.append("CBD_ANAYSLS ");

        condition.append("where _id in ( ");
        condition.append("select _id from CBD_ANAYSLS order by CREATE_DATE asc ");
        condition.append("limit ");
        // The int is appended directly, so only a number reaches the SQL. A count of 0 deletes
        // nothing, while SQLite treats a negative LIMIT as no limit and would remove every row.
        condition.append(limitDeleteCount);
        condition.append(") ");

        try {
            // Only IllegalStateException is caught and logged; an SQLException from execSQL
            // reaches the caller.
            session.getDatabase().execSQL(condition.toString());
        } catch (IllegalStateException e) {
            Logger.e("devtag:" + e.getMessage());
        }
    }

    public boolean deleteAnaysls(String... eventIds) {
        // Having nothing to delete counts as success, so null or no arguments return true without
        // touching the database.
        if (eventIds == null || eventIds.length == 0) return true;
        StringBuilder condition = new StringBuilder();
        condition.append("delete from ");
        condition.append("CBD_ANAYSLS ");

        condition.append("where EVENT_ID in ( ");
        // Adds one placeholder per id and then removes the trailing comma. Example: three ids give
        // "where EVENT_ID in ( ?,?,? )" with the ids bound in order.
        for (int i = 0, len = eventIds.length; i < len; i++) {
            // 事件 ID 以绑定参数传入
            condition.append("?");
            condition.append(",");
        }
        condition.deleteCharAt(condition.length() - 1)
                .append(" ) ");
        try {
            session.getDatabase().execSQL(condition.toString(), eventIds);
            // Returns true once execSQL completes, whether or not any row matched, and false only
            // when an IllegalStateException was caught.
            return true;
        } catch (IllegalStateException e) {
            Logger.e("devtag:" + e.getMessage());
        }
        return false;
    }
}
