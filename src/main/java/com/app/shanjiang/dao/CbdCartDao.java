/*
 * Maps CbdCart objects to the CBD_CART table through greenDAO's AbstractDao. The Properties
 * ordinals, the column order in createTable, the 1-based bind indexes in bindValues and the cursor
 * offsets in readEntity all describe the same eleven columns in the same order. On top of the
 * generic insert, update and load methods it adds per-user operations: listing a user's rows in
 * insertion order, deleting all of them, or deleting one goods/spec pair.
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
 * 本地购物车表 CBD_CART 的操作对象
 */
public class CbdCartDao extends AbstractDao<CbdCart, Long> {

    public static final String TABLENAME = "CBD_CART";

    /**
     * Properties of entity CbdCart.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position: bindValues binds it at ordinal + 1 and readEntity
         * reads it at offset + ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodsId = new Property(1, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(2, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Color = new Property(4, String.class, "color", false, "COLOR");
        public final static Property Size = new Property(5, String.class, "size", false, "SIZE");
        public final static Property Num = new Property(6, int.class, "num", false, "NUM");
        public final static Property SpecId = new Property(7, int.class, "specId", false, "SPEC_ID");
        public final static Property Source = new Property(8, String.class, "source", false, "SOURCE");
        public final static Property UserId = new Property(9, String.class, "userId", false, "USER_ID");
        public final static Property IsSele = new Property(10, int.class, "isSele", false, "IS_SELE");
    }

    public CbdCartDao(DaoConfig config) {
        super(config);
    }

    public CbdCartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if the table already exists;
        // DaoMaster.OpenHelper passes false when it builds a new database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CBD_CART\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_ID\" INTEGER," + // 1: goodsId
                "\"GOODS_NAME\" TEXT," + // 2: goodsName
                "\"IMG_URL\" TEXT," + // 3: imgUrl
                "\"COLOR\" TEXT," + // 4: color
                "\"SIZE\" TEXT," + // 5: size
                "\"NUM\" INTEGER NOT NULL ," + // 6: num
                "\"SPEC_ID\" INTEGER NOT NULL ," + // 7: specId
                "\"SOURCE\" TEXT," + // 8: source
                "\"USER_ID\" TEXT," + // 9: userId
                "\"IS_SELE\" INTEGER NOT NULL );"); // 10: isSele
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CBD_CART\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CbdCart entity) {
        // Statements are reused between rows, so old bindings are cleared first; any parameter
        // skipped below for a null value then goes in as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves the key column unbound, so SQLite assigns the next AUTOINCREMENT value
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(2, goodsId);
        }
        bindString(stmt, 3, entity.getGoodsName());
        bindString(stmt, 4, entity.getImgUrl());
        bindString(stmt, 5, entity.getColor());
        bindString(stmt, 6, entity.getSize());
        // No null check here: the getters return primitives, matching the NOT NULL columns.
        stmt.bindLong(7, entity.getNum());
        stmt.bindLong(8, entity.getSpecId());
        bindString(stmt, 9, entity.getSource());
        bindString(stmt, 10, entity.getUserId());
        stmt.bindLong(11, entity.getIsSele());
    }

    /**
     * Shared helper for the six nullable text columns: a null value is left unbound and stored as
     * NULL.
     */
    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CbdCart readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull, so a NULL becomes null instead of 0 or an empty
        // value; the three NOT NULL columns are read directly.
        return new CbdCart(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // goodsId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgUrl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // color
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // size
                cursor.getInt(offset + 6), // num
                cursor.getInt(offset + 7), // specId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // source
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userId
                cursor.getInt(offset + 10) // isSele
        );
    }

    @Override
    public void readEntity(Cursor cursor, CbdCart entity, int offset) {
        // Same mapping as the other readEntity, but it fills an existing object, so greenDAO can
        // refresh an entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGoodsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNum(cursor.getInt(offset + 6));
        entity.setSpecId(cursor.getInt(offset + 7));
        entity.setSource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsSele(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(CbdCart entity, long rowId) {
        // Copies the generated row id back into the entity, so later update or delete calls can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CbdCart entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() write changed fields back to an existing row.
        return true;
    }

    /**
     * 该用户的购物车记录，按加入顺序
     */
    public List<CbdCart> findByCarts(String userId) {
        // Ordering by the AUTOINCREMENT id gives insertion order, because each new row gets a
        // larger id than any before it.
        return queryBuilder()
                .where(Properties.UserId.eq(userId))
                .orderAsc(Properties.Id)
                .list();
    }

    /**
     * 删除该用户的全部购物车记录
     */
    public void deleteByUserId(String userId) {
        // Loads the user's rows first, then deletes them in one transaction; if nothing matches,
        // nothing is deleted.
        deleteInTx(queryBuilder()
                .where(Properties.UserId.eq(userId))
                .list());
    }

    /**
     * 删除该用户某件商品某个规格的记录；gsId 是十进制的商品ID
     */
    public void deleteByUserId2GsId(String userId, String gsId, int specId) {
        // gsId is parsed before the query runs, so a non-decimal value throws
        // NumberFormatException and nothing is deleted. All three conditions must match, so other
        // specs of the same goods stay.
        deleteInTx(queryBuilder()
                .where(Properties.UserId.eq(userId), Properties.GoodsId.eq(Integer.parseInt(gsId)),
                        Properties.SpecId.eq(specId))
                .list());
    }
}
