/*
 * Decodes access tokens with TokenPayloadDecoder and fastjson into JwtAccessTokenEntity and
 * answers questions about them. checkExpireDate reports exactly one outcome through TokenCallback,
 * either at once or after a refresh call to AuthApi. isVip checks the token's granted features for
 * one flag.
 */
package com.seltefen.futures.common.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.seltefen.futures.user.auth.AuthApi;
import com.seltefen.futures.user.auth.AuthCallback;
import com.seltefen.futures.user.model.bean.JwtAccessTokenEntity;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.model.db.UserRepositoryProvider;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.util.TokenPayloadDecoder;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Token 管理器
 */
public enum TokenManager {
    /**
     * Enum singleton; it holds no state, so its methods depend only on their arguments.
     */
    INSTANCE;

    /**
     * Expects a non-null user; the answer may come synchronously or later from the refresh
     * callback.
     */
    public void checkExpireDate(UserEntity2 user, TokenCallback callback) {
        JwtAccessTokenEntity token = getAccessToken(user.accessToken);

        // Missing means the access token could not be decoded into a payload object.
        if (token == null) {
            callback.onTokenMissing();
        } else {
            // Without a refresh token the token is reported expired straight away, whatever its
            // exp value.
            if (TextUtils.isEmpty(user.refreshToken)) {
                Logger.log("token过期了");
                callback.onTokenExpired(token);
            } else {
                Logger.log("过期时间：" + token.getExp());
                // Converted to seconds to match exp.
                long timeMillis = System.currentTimeMillis() / 1000;
                Logger.log("当前时间：" + timeMillis);
                // 259200 seconds is 3 days: with exp 1000000, the token is valid while now is
                // below 740800, and after that a refresh is attempted.
                if (timeMillis < token.getExp() - 259200) {
                    // 提前 3 天刷新 token
                    Logger.log("有效期内");
                    callback.onTokenValid(token);
                } else {
                    AuthApi.INSTANCE.refreshToken(user.refreshToken, new AuthCallback() {
                        @Override
                        public void onSuccess(String result) {
                            Logger.log("刷新成功");
                            // The new token is parsed from the refresh result; the stored user
                            // record isn't changed on this path.
                            JwtAccessTokenEntity token = getAccessToken(result);
                            if (token != null) {
                                callback.onTokenValid(token);
                            } else {
                                callback.onTokenMissing();
                            }
                        }

                        @Override
                        public void onError(String code) {
                            Logger.log("刷新失败" + code);
                            // Any refresh error reports the old token as expired, but only code
                            // 400 also clears and saves the refresh token, so later checks take
                            // the no-refresh-token branch directly.
                            callback.onTokenExpired(token);
                            if (String.valueOf(HttpURLConnection.HTTP_BAD_REQUEST).equals(code)) {
                                Logger.log("token过期了");
                                // 400 状态码代表刷新 Token 错误
                                user.refreshToken = "";
                                // 清除本地保存的刷新 token
                                UserRepositoryProvider.provideUserRepository().updateUser(user);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Callers treat a null result as a missing or unreadable token.
     */
    public JwtAccessTokenEntity getAccessToken(String accessToken) {
        String jwtPayload = TokenPayloadDecoder.decode(accessToken);
        return JSON.parseObject(jwtPayload, JwtAccessTokenEntity.class);
    }

    /**
     * False when the token, grants or feature list is absent; true only if the feature list holds
     * that exact string.
     */
    public boolean isVip(String access_token) {
        JwtAccessTokenEntity token = getAccessToken(access_token);
        if (token == null)
            return false;
        JwtAccessTokenEntity.Grant grants = token.getGrants();
        if (grants == null)
            return false;
        List<String> features = grants.getFeatures();
        if (features == null)
            return false;
        return features.contains("xq_ma");
    }

    /**
     * Each checkExpireDate call ends in one of these three.
     */
    public interface TokenCallback {
        /**
         * token 缺失
         */
        void onTokenMissing();

        /**
         * token 有效期内
         */
        void onTokenValid(JwtAccessTokenEntity token);

        /**
         * token 过期
         */
        void onTokenExpired(JwtAccessTokenEntity token);
    }
}
