// Stand-in for the Aliyun log-service (SLS) Android client that the app bundles under a renamed
// package: the greenDAO cache (database "slslog", table LOG_ENTITY, through the app's DaoMaster and
// DaoSession) that holds log groups until the endpoint has taken them.
package com.seltefen.futures.common.alilog;

import android.content.Context;

import java.util.List;

public class SLSDatabaseManager {

    private static final SLSDatabaseManager INSTANCE = new SLSDatabaseManager();

    private LogEntityDao dao;

    public static SLSDatabaseManager getInstance() {
        return INSTANCE;
    }

    void setupDB(Context context) {
        dao = DaoMaster.newDevSession(context, Constants.DB_NAME).getLogEntityDao();
    }

    /** Stores the record and asks LOGClient to send what is waiting. */
    public void insertRecordIntoDB(LogEntity entity) {
        dao.insert(entity);
        LOGClient.INSTANCE.flush();
    }

    /** The oldest 30 records. */
    List<LogEntity> queryRecordFromDB() {
        return dao.queryBuilder().orderAsc(LogEntityDao.Properties.Id).limit(30).list();
    }

    void deleteRecordFromDB(LogEntity entity) {
        dao.delete(entity);
    }
}
