package com.seltefen.futures.common.alilog;

import e.a.a.c_2;
import e.a.a.k.d_2;
import e.a.a.l.a_2;

import java.util.Map;

public class DaoSession extends c_2 {
    private final a_2 logEntityDaoConfig;

    private final LogEntityDao logEntityDao;

    public DaoSession(e.a.a.j.a_2 database, d_2 identityScopeType,
                      Map<Class<? extends e.a.a.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(database);
        // daoConfigMap must hold an entry for LogEntityDao, which DaoMaster registers. A missing
        // entry throws NullPointerException here.
        logEntityDaoConfig = daoConfigMap.get(LogEntityDao.class).clone();
        logEntityDaoConfig.a(identityScopeType);
        logEntityDao = new LogEntityDao(this.logEntityDaoConfig, this);
        registerDao(LogEntity.class, logEntityDao);
    }


    public void clear() {
        this.logEntityDaoConfig.a();
    }

    public LogEntityDao getLogEntityDao() {
        return this.logEntityDao;
    }
}
