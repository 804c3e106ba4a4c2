/*
 * Result of an SMS, username or password request as a text message.
 */
package com.seltefen.futures.user.auth;

public interface SmsCallback {
    void onSuccess(String message);

    void onError(String message);
}
