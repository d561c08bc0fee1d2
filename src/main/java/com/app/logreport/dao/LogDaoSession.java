/*
 * Gives per-session access to LogInfo storage. It copies the master's LogInfoDao config, gives the
 * copy its own identity scope and exposes a LogInfoDao bound to this session.
 */
package com.app.logreport.dao;

import android.database.sqlite.SQLiteDatabase;

import com.app.logreport.beans.LogInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class LogDaoSession extends AbstractDaoSession {

    private final DaoConfig logInfoDaoConfig;

    private final LogInfoDao logInfoDao;

    public LogDaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache from being shared with other sessions built
        // from the same map.
        logInfoDaoConfig = daoConfigMap.get(LogInfoDao.class).clone();
        logInfoDaoConfig.initIdentityScope(type);

        logInfoDao = new LogInfoDao(logInfoDaoConfig, this);

        registerDao(LogInfo.class, logInfoDao);
    }

    public void clear() {
        logInfoDaoConfig.getIdentityScope().clear();
    }

    public LogInfoDao getLogInfoDao() {
        return logInfoDao;
    }

}
