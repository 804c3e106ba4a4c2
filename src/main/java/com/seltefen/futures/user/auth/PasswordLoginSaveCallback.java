/*
 * Passes the outcome of saving login tokens back to the password-login caller: the saved user's
 * access token on success, a login failure otherwise.
 */
package com.seltefen.futures.user.auth;

import com.seltefen.futures.user.model.db.UserCallback;
import com.seltefen.futures.user.model.db.UserEntity2;

class PasswordLoginSaveCallback implements UserCallback {
    final PasswordLoginCallback owner;

    PasswordLoginSaveCallback(PasswordLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserEntity2 user) {
        owner.callback.onSuccess(user.accessToken);
    }

    @Override
    public void onFailure() {
        owner.callback.onError("登录失败");
    }
}
