/*
 * Saves and reads the user's token row through a UserDao without blocking the caller. Each public
 * method runs its database work as a Runnable on the disk I/O executor. saveToken and loadUser
 * then report through a UserCallback on the main-thread executor; updateUser reports nothing. One
 * instance is created on the first getInstance call and keeps that call's executors and DAO.
 */
package com.seltefen.futures.user.model.db;

import androidx.annotation.NonNull;

import com.seltefen.futures.common.model.db.AppExecutors;
import com.seltefen.futures.user.model.bean.JwtTokenEntity;

public class UserRepository {

    private static volatile UserRepository instance = null;

    private UserDao userDao;
    private AppExecutors appExecutors;

    /**
     * Constructor of the repo
     *
     * @param appExecutors AppExecutors
     * @param userDao userDao
     */
    private UserRepository(@NonNull AppExecutors appExecutors,
                             @NonNull UserDao userDao) {
        this.appExecutors = appExecutors;
        this.userDao = userDao;
    }


    /**
     * Double-checked locking on the volatile field; once the instance exists, the arguments of
     * later calls are ignored.
     */
    public static UserRepository getInstance(@NonNull AppExecutors appExecutors,
                                         @NonNull UserDao userDao) {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository(appExecutors, userDao);
                }
            }
        }
        return instance;
    }

    /**
     * save the token of the user to the repository
     *
     * @param entity the entity to be inserted
     * @param callback callback
     */
    public void saveToken(JwtTokenEntity entity, UserCallback callback) {

        Runnable saveRunnable =()->{
            try {
                UserEntity2 userEntity = userDao.getUser();
                // Reusing the stored row keeps its id, so the insert-or-replace overwrites that
                // row. A new entity has id 0 and receives a fresh id.
                if (userEntity == null) {
                    userEntity = new UserEntity2();
                }
                userEntity.accessToken = entity.getAccess_token();
                userEntity.refreshToken = entity.getRefresh_token();
                userEntity.expiresIn = entity.getExpires_in();
                userEntity.refreshExpiresIn = entity.getRefresh_expires_in();

                long rowIndex = userDao.insert(userEntity);
                // Copied because userEntity is reassigned above, and the lambda can only capture
                // an effectively final variable.
                UserEntity2 finalUserEntity = userEntity;
                appExecutors.getMainThreadExecutor().execute(() -> {
                    // A negative row id means the insert failed, since SQLite reports -1 for a
                    // failed insert.
                    if (rowIndex >= 0) {
                        callback.onSuccess(finalUserEntity);
                    } else {
                        callback.onFailure();
                    }
                });
            } catch (Exception ignored) {
                // Any exception from the read or the insert ends in onFailure on the main thread.
                appExecutors.getMainThreadExecutor().execute(() -> callback.onFailure());
            }
        };

        appExecutors.getDiskIO().execute(saveRunnable);
    }

    /**
     * update user in the repository
     *
     * @param entity the entity to be update
     */
    public void updateUser(UserEntity2 entity) {

        Runnable saveRunnable =()->{
            try {
                // Exceptions stop here and nothing is reported to the caller. An entity whose id
                // matches no row changes nothing.
                userDao.update(entity);
            } catch (Exception ignored) {

            }
        };

        appExecutors.getDiskIO().execute(saveRunnable);
    }

    /**
     * load user from the repository
     *
     * @param callback callback
     */
    public void loadUser(UserCallback callback) {
        Runnable loadRunnable =()->{
            try {
                UserEntity2 userEntity = userDao.getUser();
                appExecutors.getMainThreadExecutor().execute(() -> {
                    if (userEntity != null) {
                        callback.onSuccess(userEntity);
                    } else {
                        // An empty table and a thrown exception both lead to onFailure, so the
                        // callback cannot tell them apart.
                        callback.onFailure();
                    }
                });
            } catch (Exception ignored) {
                appExecutors.getMainThreadExecutor().execute(() -> callback.onFailure());
            }
        };
        appExecutors.getDiskIO().execute(loadRunnable);
    }
}
