/*
 * Gives one unit of work access to both statistics DAOs. The constructor copies the configs a
 * master registered, attaches an identity scope of the requested type to each, builds the two DAOs
 * on them and registers each under its entity class.
 */
package com.galnovel.statistics.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class AnalysisDaoSession extends AbstractDaoSession {
    /**
     #所有数据表的操作对象
     */
    private final DaoConfig cbdAnayslsConfig;
    private final DaoConfig cbdApiDaoConfig;

    private final CbdAnalysisDao cbdAnayslsDao;
    private final CbdApiDao cbdApiDao;

    public AnalysisDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned, so this session gets its own identity scope and does not share
        // cached entities with other sessions of the same master. get() returns null and this line
        // throws if the class was never registered.
        cbdAnayslsConfig = daoConfigMap.get(CbdAnalysisDao.class).clone();
        cbdAnayslsConfig.initIdentityScope(type);
        cbdApiDaoConfig = daoConfigMap.get(CbdApiDao.class).clone();
        cbdApiDaoConfig.initIdentityScope(type);
        //初始化
        cbdAnayslsDao = new CbdAnalysisDao(cbdAnayslsConfig, this);
        cbdApiDao = new CbdApiDao(cbdApiDaoConfig, this);

        //注册表
        registerDao(CbdAnalysis.class, cbdAnayslsDao);
        registerDao(CbdApi.class, cbdApiDao);
    }

    // 清空缓存，即清空key-value
    public void clear() {
        // Only drops cached entity references; rows in the database are untouched.
        cbdAnayslsConfig.getIdentityScope().clear();
        cbdApiDaoConfig.getIdentityScope().clear();
    }

    public CbdAnalysisDao getCbdAnayslsDao() {
        return cbdAnayslsDao;
    }

    public CbdApiDao getCbdApiDao() {
        return cbdApiDao;
    }

}
