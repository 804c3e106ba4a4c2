/*
 * Handles the token-endpoint reply to an SMS-code login, in the same way as the password login. On
 * 200 the token JSON is parsed, and both tokens must decode before the entity is saved through the
 * user repository. SmsLoginSaveCallback then reports back to the caller. Other statuses report the
 * server's error_description when the body parses.
 */
package com.seltefen.futures.user.auth;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.seltefen.futures.user.model.bean.JwtErrorEntity;
import com.seltefen.futures.user.model.bean.JwtTokenEntity;
import com.seltefen.futures.user.model.db.UserRepositoryProvider;
import com.seltefen.futureslib.util.TokenPayloadDecoder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SmsLoginCallback implements Callback {
    final AuthCallback callback;

    /**
     * authApi is not kept; only the caller's callback is stored.
     */
    SmsLoginCallback(AuthApi authApi, AuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        callback.onError("登录失败");
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (response.body() != null) {
            int responseCode = response.code();
            String responseData = response.body().string();
            if (responseCode == 200) {
                JwtTokenEntity tokenEntity = JSON.parseObject(responseData, JwtTokenEntity.class);
                // Either token failing to decode (null) ends the login with an error before
                // anything is saved.
                String accessToken = TokenPayloadDecoder.decode(tokenEntity.getAccess_token());
                String refreshToken = TokenPayloadDecoder.decode(tokenEntity.getRefresh_token());
                if (accessToken == null || refreshToken == null) {
                    callback.onError("登录失败");
                } else {
                    UserRepositoryProvider.provideUserRepository().saveToken(tokenEntity, new SmsLoginSaveCallback(this));
                }
            } else {
                // Only JSONException is caught here, and it falls back to the generic message;
                // other runtime exceptions from parsing are not caught.
                JwtErrorEntity errorEntity = null;
                try {
                    errorEntity = JSON.parseObject(responseData, JwtErrorEntity.class);
                } catch (JSONException e) {
                    errorEntity = null;
                }
                callback.onError(errorEntity != null ? errorEntity.getError_description() : "登录失败");
            }
        } else {
            callback.onError("登录失败");
        }
    }
}
