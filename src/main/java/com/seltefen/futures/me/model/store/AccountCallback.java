/*
 * Reports a single-account result: an account on success, otherwise a not-found signal.
 */
package com.seltefen.futures.me.model.store;

public interface AccountCallback {

    void onAccountFound(Account account);

    void onNotFound();
}
