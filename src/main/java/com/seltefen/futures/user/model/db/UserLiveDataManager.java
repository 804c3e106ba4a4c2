/*
 * Process-wide holder that passes the DAO's observable user row on through one shared
 * MediatorLiveData. Only the AppDatabase given to the first getInstance call is used; later
 * arguments are ignored.
 */
package com.seltefen.futures.user.model.db;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.seltefen.futures.common.model.db.AppDatabase;

public class UserLiveDataManager {

    private static UserLiveDataManager instance;
    private final AppDatabase appDatabase;
    private MediatorLiveData<UserEntity2> userLiveData;

    private UserLiveDataManager(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
        userLiveData = new MediatorLiveData<>();
        // The DAO source is observed only while the mediator has active observers; postValue
        // allows delivery from any thread.
        userLiveData.addSource(this.appDatabase.getUserDao().getUserLiveData(), user -> userLiveData.postValue(user));
    }

    public static UserLiveDataManager getInstance(AppDatabase appDatabase) {
        if (instance == null) {
            synchronized (UserLiveDataManager.class) {
                if (instance == null) {
                    instance = new UserLiveDataManager(appDatabase);
                }
            }
        }
        return instance;
    }

    public LiveData<UserEntity2> getUserLiveData() {
        return userLiveData;
    }
}
