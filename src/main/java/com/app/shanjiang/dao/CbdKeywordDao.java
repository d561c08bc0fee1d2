/*
 * Keeps the search history in CBD_KEYWORD through greenDAO's AbstractDao. insertKeyword keeps one
 * row per keyword by refreshing its time instead of adding a duplicate. findByKeywords reads the
 * newest entries and deleteOldKeyword prunes them by age. All three rely on TIME holding
 * System.currentTimeMillis values.
 */
package com.app.shanjiang.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/**
 * 搜索历史表 CBD_KEYWORD 的操作对象
 */
public class CbdKeywordDao extends AbstractDao<CbdKeyword, Long> {

    public static final String TABLENAME = "CBD_KEYWORD";

    /**
     * Properties of entity CbdKeyword.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public CbdKeywordDao(DaoConfig config) {
        super(config);
    }

    public CbdKeywordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CBD_KEYWORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT," + // 1: keyword
                "\"TIME\" INTEGER NOT NULL );"); // 2: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CBD_KEYWORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CbdKeyword entity) {
        // Clears the previous row's values, so a null keyword is stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        // time is bound without a check because it is a primitive and its column is NOT NULL.
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CbdKeyword readEntity(Cursor cursor, int offset) {
        return new CbdKeyword(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
                cursor.getLong(offset + 2) // time
        );
    }

    @Override
    public void readEntity(Cursor cursor, CbdKeyword entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CbdKeyword entity, long rowId) {
        // Puts the generated row id on the entity, so it can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CbdKeyword entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * 最近搜索的关键字，最新的在前，至多 limit 个
     */
    public List<CbdKeyword> findByKeywords(int limit) {
        // Sorting by time and then by id puts rows with the same millisecond in reverse insertion
        // order. For example, limit 10 returns the ten most recent.
        return queryBuilder()
                .orderDesc(Properties.Time, Properties.Id)
                .limit(limit)
                .list();
    }

    /**
     * 记录一次搜索：已有的关键字只更新时间，移到最前。空关键字不记录，返回 false
     */
    public boolean insertKeyword(String keyword) {
        // Rejects null, empty and whitespace-only input; the keyword itself is matched and stored
        // exactly as passed, without trimming.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return false;
        }
        // limit(1) keeps unique() from throwing when several rows share the keyword; it then
        // returns one of them, or null if there are none.
        CbdKeyword entity = queryBuilder()
                .where(Properties.Keyword.eq(keyword))
                .limit(1)
                .unique();
        if (entity == null) {
            entity = new CbdKeyword(null, keyword, System.currentTimeMillis());
            // insert returns the new row id, which is positive after a successful insert.
            return insert(entity) > 0;
        }
        entity.setTime(System.currentTimeMillis());
        // Writes the refreshed time back to the existing row instead of adding a second one.
        update(entity);
        return true;
    }

    /**
     * 删除 days 天前搜索的关键字
     */
    public void deleteOldKeyword(int days) {
        // The cutoff is computed as a long because 24L widens the product. For example, days = 30
        // gives 30 × 86,400,000 = 2,592,000,000 ms, which is beyond int range. Rows older than the
        // cutoff are removed in one DELETE, and entities already cached in the session stay
        // attached.
        queryBuilder()
                .where(Properties.Time.lt(System.currentTimeMillis() - days * 24L * 60 * 60 * 1000))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
