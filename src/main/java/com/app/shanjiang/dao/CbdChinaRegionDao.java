/*
 * Maps CbdChinaRegion objects to the CBD_CHINA_REGION table through greenDAO's AbstractDao. It
 * adds two lookups for building province, city and district pickers: all regions of one level, or
 * the children of one region. DaoMaster.OpenHelper fills the table once, when the database is
 * created. Both lookups sort by regionId, so results come back in a stable order.
 */
package com.app.shanjiang.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/**
 * 省市区表 CBD_CHINA_REGION 的操作对象
 */
public class CbdChinaRegionDao extends AbstractDao<CbdChinaRegion, Long> {

    public static final String TABLENAME = "CBD_CHINA_REGION";

    /**
     * Properties of entity CbdChinaRegion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match column positions: bindValues uses ordinal + 1 as the parameter index and
         * readEntity uses offset + ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RegionId = new Property(1, Integer.class, "regionId", false, "REGION_ID");
        public final static Property ParentId = new Property(2, Integer.class, "parentId", false, "PARENT_ID");
        public final static Property RegionName = new Property(3, String.class, "regionName", false, "REGION_NAME");
        public final static Property RegionType = new Property(4, Integer.class, "regionType", false, "REGION_TYPE");
    }

    public CbdChinaRegionDao(DaoConfig config) {
        super(config);
    }

    public CbdChinaRegionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, creation does nothing when the table already exists; with false, it fails
        // instead.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id allows NULL, which is why each bind and read below is guarded.
        db.execSQL("CREATE TABLE " + constraint + "\"CBD_CHINA_REGION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REGION_ID\" INTEGER," + // 1: regionId
                "\"PARENT_ID\" INTEGER," + // 2: parentId
                "\"REGION_NAME\" TEXT," + // 3: regionName
                "\"REGION_TYPE\" INTEGER);"); // 4: regionType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CBD_CHINA_REGION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CbdChinaRegion entity) {
        // Clears the values left from the previous row, so each null field below goes in as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves the key unbound, so AUTOINCREMENT picks it on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindLong(2, regionId);
        }
        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(4, regionName);
        }
        Integer regionType = entity.getRegionType();
        if (regionType != null) {
            stmt.bindLong(5, regionType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the first of them is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CbdChinaRegion readEntity(Cursor cursor, int offset) {
        // Each column goes through isNull, so SQL NULL becomes Java null rather than 0.
        return new CbdChinaRegion(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // regionId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // parentId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // regionName
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // regionType
        );
    }

    @Override
    public void readEntity(Cursor cursor, CbdChinaRegion entity, int offset) {
        // In-place variant of the method above, with the same column mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRegionId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRegionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRegionType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CbdChinaRegion entity, long rowId) {
        // Stores the new row id, so the entity can be updated or deleted by key later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CbdChinaRegion entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() rewrite existing rows.
        return true;
    }

    /**
     * 某一级的全部地区（1 省、2 市、3 区）
     */
    public List<CbdChinaRegion> findByRegionType(int regionType) {
        // For example, 2 returns every city sorted by regionId ascending; rows whose REGION_TYPE
        // is NULL are never returned.
        return queryBuilder()
                .where(Properties.RegionType.eq(regionType))
                .orderAsc(Properties.RegionId)
                .list();
    }

    /**
     * parentId 下一级的地区
     */
    public List<CbdChinaRegion> findByRegions(int parentId) {
        // Passing a province's regionId gives its cities; passing 0 gives the provinces, since
        // fillRegions stores 0 as their parentId.
        return queryBuilder()
                .where(Properties.ParentId.eq(parentId))
                .orderAsc(Properties.RegionId)
                .list();
    }
}
