/*
 * Holds app-wide LiveData views of the account table and runs account writes on the disk-IO
 * executor. Four MediatorLiveData objects each forward one DAO LiveData query, so observers see
 * table changes without querying themselves. Multi-row writes run inside database transactions,
 * and the selected account is whatever the traded-account query emits, which markSelectedAccount
 * changes by rewriting every row's traded flag.
 */
package com.seltefen.futures.me.model.store;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.seltefen.futures.common.model.db.AppDatabase;
import com.seltefen.futures.common.model.db.AppExecutors;

import java.util.List;

public class AccountStore {

    /**
     * Created once by getInstance; a database passed on later calls is ignored.
     */
    private static AccountStore sInstance;
    private final AppDatabase database;
    private MediatorLiveData<List<Account>> accounts;
    private MediatorLiveData<List<Account>> simulationAccounts;
    private MediatorLiveData<List<Account>> validSimulationAccounts;

    private MediatorLiveData<Account> selectedAccount;

    private AccountStore(AppDatabase database) {
        this.database = database;
        this.accounts = new MediatorLiveData<>();
        this.simulationAccounts = new MediatorLiveData<>();
        this.validSimulationAccounts = new MediatorLiveData<>();
        this.selectedAccount = new MediatorLiveData<>();


        // Sources are only observed while the mediator has active observers; postValue works from
        // any thread and may fold rapid emissions into the latest one.
        this.accounts.addSource(this.database.getAccountDao().getAccountsLiveData(), value -> this.accounts.postValue(value));
        this.simulationAccounts.addSource(this.database.getAccountDao().getOtherAccountsLiveData("快期模拟"), value -> this.simulationAccounts.postValue(value));
        this.validSimulationAccounts.addSource(this.database.getAccountDao().getAccountsLiveDataByBroker("快期模拟"), value -> this.validSimulationAccounts.postValue(value));
        this.selectedAccount.addSource(this.database.getAccountDao().getTradedAccountLiveData(), value -> this.selectedAccount.postValue(value));
    }

    public static AccountStore getInstance(AppDatabase database) {
        if (sInstance == null) {
            synchronized (AccountStore.class) {
                if (sInstance == null) {
                    sInstance = new AccountStore(database);
                }
            }
        }
        return sInstance;
    }

    public LiveData<Account> getSelectedAccount() {
        return selectedAccount;
    }

    /**
     * In one transaction, sets traded true only on rows whose id and broker both equal the
     * selected account's, and false on all others. Example: rows A, B, C with B selected end as
     * false, true, false; a selected account with a null id matches nothing and clears every flag.
     */
    public void markSelectedAccount(Account selected) {
        AppExecutors.getInstance().getDiskIO().execute(() -> database.runInTransaction(() -> {
            List<Account> items = database.getAccountDao().getAccounts();
            for (Account account : items) {
                String accountId = account.getAccountId();
                String brokerName = account.getBrokerName();
                // Only the stored row's fields are null-checked, since equals is called on them;
                // the selected values may be null and then never match.
                if (accountId != null && brokerName != null &&
                        accountId.equals(selected.getAccountId()) &&
                        brokerName.equals(selected.getBrokerName())
                ) {
                    account.setTraded(true);
                    // The stored password is replaced only when the selected one is non-empty, so
                    // selecting without a password keeps it.
                    if (!TextUtils.isEmpty(selected.getAccountPassword())) {
                        account.setAccountPassword(selected.getAccountPassword());
                    }
                } else {
                    account.setTraded(false);
                }
            }
            database.getAccountDao().updateAccounts(items);
        }));
    }

    /**
     * The transaction makes the batch all-or-nothing.
     */
    public void saveAccounts(List<Account> items) {
        AppExecutors.getInstance().getDiskIO().execute(() -> database.runInTransaction(() -> database.getAccountDao().updateAccounts(items)));
    }

    /**
     * No callback; observers see the change through the LiveData sources.
     */
    public void updateAccount(Account account) {
        AppExecutors.getInstance().getDiskIO().execute(() -> database.getAccountDao().updateAccount(account));
    }

    public void deleteAccount(Account item) {
        AppExecutors.getInstance().getDiskIO().execute(() -> database.getAccountDao().deleteAccount(item));
    }

    /**
     * Matches the repository's upsert but runs in a transaction and on a hit also copies expanded
     * and hidden; a zero DAO result goes to onNotFound, otherwise the caller's object goes to
     * onAccountFound on the main thread.
     */
    public void upsertAccount(Account account, final AccountCallback callback) {
        AppExecutors.getInstance().getDiskIO().execute(() -> database.runInTransaction(() -> {
            Account entity;
            if ("快期模拟".equals(account.getBrokerName())) {
                entity = database.getAccountDao().getFirstAccountByBroker(account.getBrokerName());
            } else {
                entity = database.getAccountDao().findAccount(account.getAccountId(), account.getBrokerName());
            }
            long result;
            if (entity != null) {
                entity.setBrokerName(account.getBrokerName());
                entity.setAccountPassword(account.getAccountPassword());
                entity.setAccountId(account.getAccountId());
                entity.setTraded(account.isTraded());
                entity.setExpanded(account.isExpanded());
                entity.setHidden(account.isHidden());
                result = database.getAccountDao().updateAccount(entity);
            } else {
                account.setIndexNumber(database.getAccountDao().getNextIndexNumber());
                result = database.getAccountDao().insertAccount(account);
            }
            AppExecutors.getInstance().getMainThreadExecutor().execute(() -> {
                if (result != 0) {
                    callback.onAccountFound(account);
                } else {
                    callback.onNotFound();
                }
            });
        }));
    }

    public LiveData<List<Account>> getSimulationAccounts() {
        return simulationAccounts;
    }

    public LiveData<List<Account>> getValidSimulationAccounts() {
        return validSimulationAccounts;
    }

    public LiveData<List<Account>> getAccounts() {
        return accounts;
    }
}
