/*
 * Single shared client for auth-server and file requests, all sent asynchronously with enqueue, so
 * every callback runs on an OkHttp background thread. The three token methods post form-encoded
 * OpenID Connect grants to the same token endpoint and hand the response to PasswordLoginCallback,
 * SmsLoginCallback or RefreshTokenCallback, which check and save the tokens before calling the
 * caller's AuthCallback. setUserName chains into refreshStoredToken, which loads the stored user
 * and reuses refreshToken. The other methods send one request each and report through an
 * SmsCallback or a caller-supplied OkHttp Callback.
 */
package com.seltefen.futures.user.auth;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.LocalHost;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.user.model.bean.JwtErrorEntity;
import com.seltefen.futures.user.model.db.UserCallback;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.model.db.UserRepositoryProvider;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

public enum AuthApi {
    INSTANCE;

    /**
     * One client for all requests, so they share its connection pool and dispatcher.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private final String realms_name = LocalHost.url("https://auth.futures.example/auth/realms/futures");
    private final String client_id = "YOUR_CLIENT_ID";
    private final String client_secret = "YOUR_CLIENT_SECRET";

    /**
     * 使用账号密码获取token
     */
    public void getTokenByPassword(String username, String password, AuthCallback callback) {

        // Resource-owner password grant; the client credentials go in the form body.
        FormBody body = new FormBody.Builder()
                .add("grant_type", "password")
                .add("username", username)
                .add("password", password)
                .add("client_id", client_id)
                .add("client_secret", client_secret)
                .build();

        Request request = new Request.Builder()
                .addHeader("User-Agent", DataManager.INSTANCE.USER_AGENT)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .post(body)
                .url(realms_name + "/protocol/openid-connect/token")
                .build();
        // Runs asynchronously; the response is checked, decoded and saved by PasswordLoginCallback
        // before the caller is told.
        mOkHttpClient.newCall(request).enqueue(new PasswordLoginCallback(this, callback));
    }

    /**
     * 使用短信验证码获取token
     */
    public void getTokenBySms(String username, String smsCode, AuthCallback callback) {

        // Same password grant type, but with phone_number and sms_code in place of username and
        // password.
        FormBody body = new FormBody.Builder()
                .add("grant_type", "password")
                .add("phone_number", username)
                .add("sms_code", smsCode)
                .add("client_id", client_id)
                .add("client_secret", client_secret)
                .build();

        Request request = new Request.Builder()
                .addHeader("User-Agent", DataManager.INSTANCE.USER_AGENT)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .post(body)
                .url(realms_name + "/protocol/openid-connect/token")
                .build();

        mOkHttpClient.newCall(request).enqueue(new SmsLoginCallback(this, callback));
    }

    /**
     * 使用RefreshToken更新token
     */
    public void refreshToken(String refreshToken, AuthCallback callback) {
        // Refresh grant: the refresh token is exchanged for a new token pair, which
        // RefreshTokenCallback saves.
        FormBody body = new FormBody.Builder()
                .add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken)
                .add("client_id", client_id)
                .add("client_secret", client_secret)
                .build();

        Request request = new Request.Builder()
                .addHeader("User-Agent", DataManager.INSTANCE.USER_AGENT)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .post(body)
                .url(realms_name + "/protocol/openid-connect/token")
                .build();

        mOkHttpClient.newCall(request).enqueue(new RefreshTokenCallback(this, callback));
    }

    /**
     * 发送短信验证码
     */
    public void sendSms(String username, SmsCallback callback) {
        // POST with a body that writes no bytes and declares no content type; the phone number is
        // appended to the path as given.
        Request request = new Request.Builder()
                .addHeader("User-Agent", DataManager.INSTANCE.USER_AGENT)
                .post(new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return null;
                    }

                    @Override
                    public void writeTo(@NonNull BufferedSink bufferedSink) {

                    }
                })
                .url(realms_name + "/rest/sms-code/" + username)
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError("短信验证码发送失败");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // 200 or 201 counts as sent; a 400 has its JSON body parsed and its error field
                // reported; any other status gives the generic failure text.
                if (response.body() != null) {
                    int responseCode = response.code();
                    if (responseCode == 200 || responseCode == 201) {
                        response.close();
                        callback.onSuccess("短信验证码发送成功");
                    } else if (responseCode == 400) {
                        // Reading the body with string() consumes it, so no separate close is made
                        // on this branch.
                        JwtErrorEntity errorEntity = JSON.parseObject(response.body().string(), JwtErrorEntity.class);
                        callback.onError(errorEntity.getError());
                    } else {
                        response.close();
                        callback.onError("短信验证码发送失败");
                    }
                } else {
                    callback.onError("短信验证码发送失败");
                }
            }
        });
    }

    /**
     * The caller's Callback gets the raw response and must read or close it.
     */
    public void getBrokerList(Callback callback) {
        Request request = new Request.Builder()
                .addHeader("User-Agent", DataManager.INSTANCE.USER_AGENT)
                .url(LocalHost.url("https://files.futures.example/broker-list-ipv6.json"))
                .build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    public void getLatestFile(Callback callback) {
        // Like getBrokerList, the response goes straight to the caller's Callback.
        Request request = new Request.Builder().url(LocalHost.url("https://ipv6-mdtest.futures.example/t/md/symbols/latest.json"))
                .addHeader("User-Agent", DataManager.INSTANCE.USER_AGENT).build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 设置用户名
     */
    public void setUserName(String accessToken, String username, SmsCallback callback) {

        // The JSON is built by hand; toJSONString quotes and escapes the name, so alice becomes
        // {"username":"alice"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), "{" +
                "\"username\":" + JSON.toJSONString(username) +
                "}");

        Request request = new Request.Builder()
                .addHeader("User-Agent", DataManager.INSTANCE.USER_AGENT)
                .addHeader("Authorization", "Bearer " + accessToken)
                .put(requestBody)
                .url(realms_name + "/rest/myself")
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError("注册失败");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.body() != null) {
                    int responseCode = response.code();
                    String responseData = response.body().string();
                    if (200 == responseCode) {
                        // After a 200, the stored refresh token is exchanged and the new pair
                        // saved before the caller hears success; if that refresh fails, the caller
                        // gets the registration-failed message even though the PUT succeeded.
                        refreshStoredToken(new AuthCallback() {
                            @Override
                            public void onError(String message) {
                                callback.onError("注册失败");
                            }

                            @Override
                            public void onSuccess(String message) {
                                callback.onSuccess("注册成功");
                            }
                        });
                    } else {
                        // Non-200 errors are shown as a toast and also passed to the callback.
                        JwtErrorEntity errorEntity = JSON.parseObject(responseData, JwtErrorEntity.class);
                        ToastUtils.showToast(errorEntity.getError());
                        callback.onError(errorEntity.getError());
                    }
                } else {
                    callback.onError("注册失败");
                }
            }
        });
    }

    /**
     * 设置密码
     */
    public void setUserPassword(String accessToken, String password, SmsCallback callback) {

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Empty body; the password travels in the URL instead.
        RequestBody body = RequestBody.create(mediaType, "");
        Request request = new Request.Builder()
                .put(body)
                .addHeader("User-Agent", DataManager.INSTANCE.USER_AGENT)
                .addHeader("Authorization", "Bearer " + accessToken)
                .url(HttpUrl.get(realms_name).newBuilder().addPathSegments("rest/reset-password").addPathSegment(password).build())
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError("注册失败");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.body() != null) {
                    int responseCode = response.code();
                    String responseData = response.body().string();
                    if (200 == responseCode) {
                        // On 200 the raw response text is passed on as the success message.
                        callback.onSuccess(responseData);
                    } else {
                        JwtErrorEntity errorEntity = JSON.parseObject(responseData, JwtErrorEntity.class);
                        callback.onError(errorEntity.getError());
                    }
                } else {
                    callback.onError("注册失败");
                }
            }
        });
    }

    /**
     * 获取新的Token并更新本地信息
     */
    private void refreshStoredToken(AuthCallback callback) {
        // Loads the saved user and feeds its refresh token to refreshToken, so the new tokens are
        // saved through RefreshTokenCallback.
        UserRepositoryProvider.provideUserRepository().loadUser(new UserCallback() {
            @Override
            public void onSuccess(UserEntity2 user) {
                String refreshToken = user.refreshToken;
                AuthApi.this.refreshToken(refreshToken, callback);
            }

            @Override
            public void onFailure() {
                callback.onError("用户信息加载失败");
            }
        });
    }
}
