/*
 * Maps LogInfo objects to the SQLite table LOG_INFO through greenDAO's AbstractDao. The table has
 * an integer key _id plus 29 text columns. The Properties ordinals, the column order in
 * createTable, the bind indexes in bindValues (ordinal plus one) and the cursor offsets in both
 * readEntity forms all follow one sequence, so a column that is added or moved must change in
 * every one of these places together. createTable and dropTable are static and take the database
 * directly, so they need no DAO instance. On insert, a null id leaves _id NULL so SQLite assigns
 * the row id, which updateKeyAfterInsert writes back into the entity.
 */
package com.app.logreport.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.app.logreport.beans.LogInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOG_INFO".
 */
public class LogInfoDao extends AbstractDao<LogInfo, Long> {

    /**
     * The same name is written as a literal in the SQL of createTable and dropTable, so the three
     * must stay equal.
     */
    public static final String TABLENAME = "LOG_INFO";

    /**
     * Properties of entity LogInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Id is the only property flagged as primary key; it maps to _id, which SQLite treats as
         * the row id because createTable declares it INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * From ordinal 1 on, every property is a String. Each ordinal equals the column's position
         * in createTable and its offset in readEntity, and is one less than its bind index in
         * bindValues (Os: ordinal 1, offset + 1, bind index 2).
         */
        public final static Property Os = new Property(1, String.class, "os", false, "OS");
        public final static Property SysVer = new Property(2, String.class, "sysVer", false, "SYS_VER");
        public final static Property Uuid = new Property(3, String.class, "uuid", false, "UUID");
        public final static Property Imei = new Property(4, String.class, "imei", false, "IMEI");
        public final static Property Chan = new Property(5, String.class, "chan", false, "CHAN");
        public final static Property AppType = new Property(6, String.class, "appType", false, "APP_TYPE");
        public final static Property AppVer = new Property(7, String.class, "appVer", false, "APP_VER");
        public final static Property LogLevel = new Property(8, String.class, "logLevel", false, "LOG_LEVEL");
        public final static Property LogType = new Property(9, String.class, "logType", false, "LOG_TYPE");
        public final static Property Session = new Property(10, String.class, "session", false, "SESSION");
        public final static Property Token = new Property(11, String.class, "token", false, "TOKEN");
        public final static Property Uid = new Property(12, String.class, "uid", false, "UID");
        public final static Property NetType = new Property(13, String.class, "netType", false, "NET_TYPE");
        public final static Property LogTime = new Property(14, String.class, "logTime", false, "LOG_TIME");
        public final static Property Msg = new Property(15, String.class, "msg", false, "MSG");
        public final static Property Data = new Property(16, String.class, "data", false, "DATA");
        public final static Property Stack = new Property(17, String.class, "stack", false, "STACK");
        public final static Property Url = new Property(18, String.class, "url", false, "URL");
        public final static Property ServerIp = new Property(19, String.class, "serverIp", false, "SERVER_IP");
        public final static Property DnsTime = new Property(20, String.class, "dnsTime", false, "DNS_TIME");
        public final static Property SslTime = new Property(21, String.class, "sslTime", false, "SSL_TIME");
        public final static Property ConnTime = new Property(22, String.class, "connTime", false, "CONN_TIME");
        public final static Property Ttfb = new Property(23, String.class, "ttfb", false, "TTFB");
        public final static Property RespTime = new Property(24, String.class, "respTime", false, "RESP_TIME");
        public final static Property RespState = new Property(25, String.class, "respState", false, "RESP_STATE");
        public final static Property StatCode = new Property(26, String.class, "statCode", false, "STAT_CODE");
        public final static Property Result = new Property(27, String.class, "result", false, "RESULT");
        public final static Property SubCode = new Property(28, String.class, "subCode", false, "SUB_CODE");
        /**
         * TraceId, ordinal 29, is the last column: readEntity reads offset + 29 and bindValues
         * binds index 30.
         */
        public final static Property TraceId = new Property(29, String.class, "traceId", false, "TRACE_ID");
    }

    /**
     * Passes only the table configuration to AbstractDao, with no session.
     */
    public LogInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Like the other constructor, but also hands the session to AbstractDao.
     */
    public LogInfoDao(DaoConfig config, LogDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, creating over an existing table makes execSQL fail with an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id is nullable TEXT, so a null Java string is stored as SQL NULL
        // and read back as null; _id as INTEGER PRIMARY KEY is an alias for the SQLite row id.
        db.execSQL("CREATE TABLE " + constraint + "'LOG_INFO' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'OS' TEXT," + // 1: os
                "'SYS_VER' TEXT," + // 2: sysVer
                "'UUID' TEXT," + // 3: uuid
                "'IMEI' TEXT," + // 4: imei
                "'CHAN' TEXT," + // 5: chan
                "'APP_TYPE' TEXT," + // 6: appType
                "'APP_VER' TEXT," + // 7: appVer
                "'LOG_LEVEL' TEXT," + // 8: logLevel
                "'LOG_TYPE' TEXT," + // 9: logType
                "'SESSION' TEXT," + // 10: session
                "'TOKEN' TEXT," + // 11: token
                "'UID' TEXT," + // 12: uid
                "'NET_TYPE' TEXT," + // 13: netType
                "'LOG_TIME' TEXT," + // 14: logTime
                "'MSG' TEXT," + // 15: msg
                "'DATA' TEXT," + // 16: data
                "'STACK' TEXT," + // 17: stack
                "'URL' TEXT," + // 18: url
                "'SERVER_IP' TEXT," + // 19: serverIp
                "'DNS_TIME' TEXT," + // 20: dnsTime
                "'SSL_TIME' TEXT," + // 21: sslTime
                "'CONN_TIME' TEXT," + // 22: connTime
                "'TTFB' TEXT," + // 23: ttfb
                "'RESP_TIME' TEXT," + // 24: respTime
                "'RESP_STATE' TEXT," + // 25: respState
                "'STAT_CODE' TEXT," + // 26: statCode
                "'RESULT' TEXT," + // 27: result
                "'SUB_CODE' TEXT," + // 28: subCode
                "'TRACE_ID' TEXT);"); // 29: traceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // it does nothing. Either way the stored logs are deleted with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOG_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LogInfo entity) {
        // The statement is reused across entities. Clearing sets every parameter back to NULL, so
        // a field that is null here is stored as NULL instead of keeping the previous entity's
        // bound value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL. For an INTEGER PRIMARY KEY, SQLite then picks the row
        // id itself, normally one more than the largest existing one (42 becomes 43).
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each remaining field is bound only when non-null, at its ordinal plus one; a skipped
        // field stays NULL from clearBindings.
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(2, os);
        }

        String sysVer = entity.getSysVer();
        if (sysVer != null) {
            stmt.bindString(3, sysVer);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }

        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(5, imei);
        }

        String chan = entity.getChan();
        if (chan != null) {
            stmt.bindString(6, chan);
        }

        String appType = entity.getAppType();
        if (appType != null) {
            stmt.bindString(7, appType);
        }

        String appVer = entity.getAppVer();
        if (appVer != null) {
            stmt.bindString(8, appVer);
        }

        String logLevel = entity.getLogLevel();
        if (logLevel != null) {
            stmt.bindString(9, logLevel);
        }

        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(10, logType);
        }

        String session = entity.getSession();
        if (session != null) {
            stmt.bindString(11, session);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(12, token);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(13, uid);
        }

        String netType = entity.getNetType();
        if (netType != null) {
            stmt.bindString(14, netType);
        }

        String logTime = entity.getLogTime();
        if (logTime != null) {
            stmt.bindString(15, logTime);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(16, msg);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(17, data);
        }

        String stack = entity.getStack();
        if (stack != null) {
            stmt.bindString(18, stack);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(19, url);
        }

        String serverIp = entity.getServerIp();
        if (serverIp != null) {
            stmt.bindString(20, serverIp);
        }

        String dnsTime = entity.getDnsTime();
        if (dnsTime != null) {
            stmt.bindString(21, dnsTime);
        }

        String sslTime = entity.getSslTime();
        if (sslTime != null) {
            stmt.bindString(22, sslTime);
        }

        String connTime = entity.getConnTime();
        if (connTime != null) {
            stmt.bindString(23, connTime);
        }

        String ttfb = entity.getTtfb();
        if (ttfb != null) {
            stmt.bindString(24, ttfb);
        }

        String respTime = entity.getRespTime();
        if (respTime != null) {
            stmt.bindString(25, respTime);
        }

        String respState = entity.getRespState();
        if (respState != null) {
            stmt.bindString(26, respState);
        }

        String statCode = entity.getStatCode();
        if (statCode != null) {
            stmt.bindString(27, statCode);
        }

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(28, result);
        }

        String subCode = entity.getSubCode();
        if (subCode != null) {
            stmt.bindString(29, subCode);
        }

        String traceId = entity.getTraceId();
        if (traceId != null) {
            // Index 30 is the last parameter, so the statement this is bound to must have 30
            // placeholders in exactly this column order.
            stmt.bindString(30, traceId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is at offset +
        // 0. isNull is checked first because getLong has no way to return NULL, and a missing key
        // must come back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public LogInfo readEntity(Cursor cursor, int offset) {
        // Builds a new LogInfo through its 30-argument constructor, reading table column i from
        // cursor column offset + i. With offset 0 that is cursor columns 0 to 29; with offset 30
        // it is 30 to 59. The argument order must match the constructor's parameter order exactly.
        LogInfo entity = new LogInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // os
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sysVer
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uuid
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imei
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chan
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appType
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // appVer
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // logLevel
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // logType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // session
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // token
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // uid
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // netType
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // logTime
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // msg
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // data
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // stack
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // url
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // serverIp
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // dnsTime
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // sslTime
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // connTime
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ttfb
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // respTime
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // respState
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // statCode
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // result
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // subCode
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // traceId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LogInfo entity, int offset) {
        // Overwrites every field of an existing entity from the row and sets null wherever the
        // column is NULL, so no value from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOs(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSysVer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImei(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChan(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppVer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLogLevel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLogType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSession(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setToken(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNetType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLogTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMsg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setData(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStack(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setServerIp(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDnsTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSslTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setConnTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTtfb(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRespTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRespState(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setStatCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setResult(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSubCode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTraceId(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(LogInfo entity, long rowId) {
        // Called after an insert with the row id SQLite reported. Storing it in the entity means
        // getKey returns it from then on, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(LogInfo entity) {
        // A null entity yields a null key instead of a NullPointerException; an entity whose id
        // was never set also yields null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Always true. LogInfo has a setter for every column, and the in-place readEntity and
        // updateKeyAfterInsert both write through those setters.
        return true;
    }

}
