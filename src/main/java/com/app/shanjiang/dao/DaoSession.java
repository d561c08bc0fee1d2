/*
 * Builds one database session that owns the cart, keyword and China-region DAOs over a single
 * SQLiteDatabase. The constructor clones each DAO's shared config, gives the clone an identity
 * scope of the requested type, creates the DAO on it and registers it against its entity class.
 * clear() later empties those three scopes.
 */
package com.app.shanjiang.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cbdCartDaoConfig;
    private final DaoConfig cbdKeywordDaoConfig;
    private final DaoConfig cbdChinaRegionDaoConfig;

    private final CbdCartDao cbdCartDao;
    private final CbdKeywordDao cbdKeywordDao;
    private final CbdChinaRegionDao cbdChinaRegionDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of sharing one through the
        // map. The map must hold all three DAO classes, because a missing entry makes clone()
        // throw NullPointerException.
        cbdCartDaoConfig = daoConfigMap.get(CbdCartDao.class).clone();
        cbdCartDaoConfig.initIdentityScope(type);
        cbdKeywordDaoConfig = daoConfigMap.get(CbdKeywordDao.class).clone();
        cbdKeywordDaoConfig.initIdentityScope(type);
        cbdChinaRegionDaoConfig = daoConfigMap.get(CbdChinaRegionDao.class).clone();
        cbdChinaRegionDaoConfig.initIdentityScope(type);

        cbdCartDao = new CbdCartDao(cbdCartDaoConfig, this);
        cbdKeywordDao = new CbdKeywordDao(cbdKeywordDaoConfig, this);
        cbdChinaRegionDao = new CbdChinaRegionDao(cbdChinaRegionDaoConfig, this);

        registerDao(CbdCart.class, cbdCartDao);
        registerDao(CbdKeyword.class, cbdKeywordDao);
        registerDao(CbdChinaRegion.class, cbdChinaRegionDao);
    }

    // 清空缓存，即清空key-value
    public void clear() {
        // Only the in-memory entity caches are dropped and the database rows are untouched, so
        // entities loaded afterwards are new instances.
        cbdCartDaoConfig.getIdentityScope().clear();
        cbdKeywordDaoConfig.getIdentityScope().clear();
        cbdChinaRegionDaoConfig.getIdentityScope().clear();
    }

    public CbdCartDao getCbdCartDao() {
        return cbdCartDao;
    }

    public CbdKeywordDao getCbdKeywordDao() {
        return cbdKeywordDao;
    }

    public CbdChinaRegionDao getCbdChinaRegionDao() {
        return cbdChinaRegionDao;
    }
}
