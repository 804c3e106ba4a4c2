/*
 * Holds a per-session LogEntityDao over the shared database. The constructor clones the DAO config
 * from DaoMaster's map, so the identity scope chosen for this session belongs to it alone. clear
 * empties only this session's cached entities.
 */
package com.seltefen.futures.common.alilog;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig logEntityDaoConfig;

    private final LogEntityDao logEntityDao;

    public DaoSession(org.greenrobot.greendao.database.Database database, IdentityScopeType identityScopeType,
                      Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(database);
        // Fails with NullPointerException if LogEntityDao was not registered in the map.
        logEntityDaoConfig = daoConfigMap.get(LogEntityDao.class).clone();
        logEntityDaoConfig.initIdentityScope(identityScopeType);
        logEntityDao = new LogEntityDao(this.logEntityDaoConfig, this);
        registerDao(LogEntity.class, logEntityDao);
    }


    public void clear() {
        this.logEntityDaoConfig.clearIdentityScope();
    }

    public LogEntityDao getLogEntityDao() {
        return this.logEntityDao;
    }
}
