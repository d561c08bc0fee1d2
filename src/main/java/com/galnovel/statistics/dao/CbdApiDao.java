/*
 * Maps CbdApi records of API request timing and outcome to the CBD_API SQLite table through
 * greenDAO's AbstractDao. Properties fixes each field's column and ordinal. createTable builds the
 * columns in that same order, bindValues writes fields to statements at ordinal plus one, and both
 * readEntity methods read them back at offset plus ordinal, so all four must change together. The
 * id is the key: when it is null on insert, SQLite assigns it and updateKeyAfterInsert copies it
 * back. getEntitiesWithLimit reads the oldest rows in batches, and deleteEntities removes rows by
 * id.
 */
package com.galnovel.statistics.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.orhanobut.logger.Logger;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/**
 * 记录api请求的数据，存到数据库中
 */
public class CbdApiDao extends AbstractDao<CbdApi, Long> {

    /**
     * deleteEntities builds its SQL from this constant, while createTable and dropTable spell out
     * the quoted name, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "CBD_API";

    /**
     * Properties of entity CbdApi.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * dns解析时间
         */
        public final static Property DnsTime = new Property(1, String.class, "dnsTime", false, "DNS_TIME");
        /**
         * 连接时间
         */
        public final static Property ConnectionTime = new Property(2, String.class, "connectionTime", false, "CONNECTION_TIME");
        /**
         * 请求时间
         */
        public final static Property RequestTime = new Property(3, String.class, "requestTime", false, "REQUEST_TIME");
        /**
         * 是否真实连接
         */
        public final static Property IsRealConnection = new Property(4, boolean.class, "isRealConnection", false, "IS_REAL_CONNECTION");
        /**
         * 是否DNS缓存
         */
        public final static Property IsDnsCache = new Property(5, boolean.class, "isDnsCache", false, "IS_DNS_CACHE");
        /**
         * 服务器返回的请求状态
         */
        public final static Property ResponseState = new Property(6, String.class, "responseState", false, "RESPONSE_STATE");
        /**
         * 请求url
         */
        public final static Property RequestUrl = new Property(7, String.class, "requestUrl", false, "REQUEST_URL");
        /**
         * TraceType and PlatformType sit at ordinals 8 and 9, which readEntity reads at offset + 8
         * and + 9 and bindValues binds at positions 9 and 10.
         */
        public final static Property TraceType = new Property(8, String.class, "traceType", false, "TRACE_TYPE");
        public final static Property PlatformType = new Property(9, String.class, "platformType", false, "PLATFORM_TYPE");
        /**
         * 错误码
         */
        public final static Property StateCode = new Property(10, String.class, "stateCode", false, "STATE_CODE");
        /**
         * 错误信息描述
         */
        public final static Property ErrorMsg = new Property(11, String.class, "errorMsg", false, "ERROR_MSG");
    }

    public CbdApiDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session given here becomes the base class's session field, which deleteEntities uses to
     * reach the database.
     */
    public CbdApiDao(DaoConfig config, AnalysisDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With IF NOT EXISTS, calling this on a database that already has the table does nothing
        // instead of throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CBD_API\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DNS_TIME\" TEXT," + // 1: dnsTime
                "\"CONNECTION_TIME\" TEXT," + // 2: connectionTime
                "\"REQUEST_TIME\" TEXT," + // 3: requestTime
                "\"IS_REAL_CONNECTION\" INTEGER NOT NULL ," + // 4: isRealConnection
                "\"IS_DNS_CACHE\" INTEGER NOT NULL ," + // 5: isDnsCache
                "\"RESPONSE_STATE\" TEXT," + // 6: responseState
                "\"REQUEST_URL\" TEXT," + // 7: requestUrl
                "\"TRACE_TYPE\" TEXT," + // 8: traceType
                "\"PLATFORM_TYPE\" TEXT," + // 9: platformType
                "\"STATE_CODE\" TEXT," + // 10: stateCode
                "\"ERROR_MSG\" TEXT);"); // 11: errorMsg
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CBD_API\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CbdApi entity) {
        // The statement is reused across entities, so old bindings are cleared first. Each null
        // field below is then left unbound and stored as SQL NULL, and a null id lets
        // AUTOINCREMENT pick the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dnsTime = entity.getDnsTime();
        if (dnsTime != null) {
            stmt.bindString(2, dnsTime);
        }

        String connectionTime = entity.getConnectionTime();
        if (connectionTime != null) {
            stmt.bindString(3, connectionTime);
        }

        String requestTime = entity.getRequestTime();
        if (requestTime != null) {
            stmt.bindString(4, requestTime);
        }
        // Booleans go into the NOT NULL integer columns as 1 or 0, so these two are always bound,
        // unlike the nullable text fields.
        stmt.bindLong(5, entity.getIsRealConnection() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsDnsCache() ? 1L : 0L);

        String responseState = entity.getResponseState();
        if (responseState != null) {
            stmt.bindString(7, responseState);
        }

        String requestUrl = entity.getRequestUrl();
        if (requestUrl != null) {
            stmt.bindString(8, requestUrl);
        }

        String traceType = entity.getTraceType();
        if (traceType != null) {
            stmt.bindString(9, traceType);
        }

        String platformType = entity.getPlatformType();
        if (platformType != null) {
            stmt.bindString(10, platformType);
        }

        String stateCode = entity.getStateCode();
        if (stateCode != null) {
            stmt.bindString(11, stateCode);
        }

        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(12, errorMsg);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice that starts at offset; a NULL id reads as
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CbdApi readEntity(Cursor cursor, int offset) {
        // Every column except the two flags maps SQL NULL back to a Java null. The flags become
        // true for any nonzero stored value, so 1 reads as true and 0 as false.
        CbdApi entity = new CbdApi(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dnsTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // connectionTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // requestTime
                cursor.getShort(offset + 4) != 0, // isRealConnection
                cursor.getShort(offset + 5) != 0, // isDnsCache
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // responseState
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // requestUrl
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // traceType
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // platformType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // stateCode
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // errorMsg
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CbdApi entity, int offset) {
        // Fills an existing entity using the same column layout as the other readEntity, so both
        // must follow the Properties ordinals.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDnsTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConnectionTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRequestTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsRealConnection(cursor.getShort(offset + 4) != 0);
        entity.setIsDnsCache(cursor.getShort(offset + 5) != 0);
        entity.setResponseState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRequestUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTraceType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlatformType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStateCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setErrorMsg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(CbdApi entity, long rowId) {
        // After an insert, the row id that SQLite assigned is written into the entity, so a later
        // update or delete of the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(CbdApi entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO that entities may be changed in place, as updateKeyAfterInsert and
        // the three-argument readEntity do.
        return true;
    }

    public List<CbdApi> getEntitiesWithLimit(int limit) {
        // Rows come back in ascending id order, so with AUTOINCREMENT the oldest stored requests
        // come first. For example, limit 50 on a table of 120 rows returns the 50 rows with the
        // lowest ids.
        return queryBuilder()
                .orderAsc(Properties.Id)
                .limit(limit)
                .list();
    }

    /**
     * 删除指定的数据
     *
     * @param ids 如果指定的数据删除失败,则返回false
     */
    public boolean deleteEntities(String... ids) {
        //批量删除的ids
        if (ids == null || ids.length == 0) return true;

        // A null or empty array has already returned true without touching the database. The
        // statement gets one ? per id so that each id is passed as a bind argument. For three ids
        // the loop yields "in ( ?,?,?," and the trailing comma is removed before the closing
        // bracket is added.
        StringBuilder sb = new StringBuilder();
        sb.append("delete from " + TABLENAME + " ");
        sb.append("where _id in ( ");
        for (String id : ids) {
            sb.append("?");
            sb.append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        sb.append(" ) ");

        try {
            // Only IllegalStateException is logged and turned into a false result; any other
            // exception from execSQL passes to the caller.
            session.getDatabase().execSQL(sb.toString(), ids);
        } catch (IllegalStateException e) {
            Logger.e("examplemall:" + e.getMessage());
            return false;
        }
        return true;
    }
}
