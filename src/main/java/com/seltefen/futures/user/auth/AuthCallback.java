/*
 * Result of a token request: the access token on success, otherwise a message.
 */
package com.seltefen.futures.user.auth;

public interface AuthCallback {
    void onSuccess(String accessToken);

    void onError(String message);
}
