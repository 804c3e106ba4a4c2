/*
 * Receives the loaded or saved user row, or a failure with no details.
 */
package com.seltefen.futures.user.model.db;

public interface UserCallback {
    void onSuccess(UserEntity2 entity);

    void onFailure();
}
