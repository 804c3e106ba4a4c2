/*
 * Reports a loaded account list, or that the list was null or empty.
 */
package com.seltefen.futures.me.model.store;

import java.util.List;

public interface AccountListCallback {

    void onAccountsLoaded(List<Account> accounts);

    void onEmpty();
}
