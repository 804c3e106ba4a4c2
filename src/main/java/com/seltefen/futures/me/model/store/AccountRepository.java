/*
 * Runs account queries and writes on the disk-IO executor and hands results to callbacks on the
 * main-thread executor, so each call returns at once and answers later. Any exception in that work
 * is caught and dropped, and the callback is then never called. Writes choose between a stored row
 * and the given object using the -1 index sentinel or, for one fixed broker name, the first row of
 * that broker.
 */
package com.seltefen.futures.me.model.store;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.seltefen.futures.common.model.bean.jsonbean.AccountJson;
import com.seltefen.futures.common.model.db.AppExecutors;

import java.util.List;

public class AccountRepository {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AccountRepository sInstance;

    private AccountDao accountDao;

    private AppExecutors executors;

    /**
     * Arguments given after the first call are ignored. The outer null check skips the lock once
     * built; the inner one stops two threads that both saw null from each creating a repository.
     */
    public static AccountRepository getInstance(@NonNull AppExecutors executors, @NonNull AccountDao accountDao) {
        if (sInstance == null) {
            synchronized (AccountRepository.class) {
                if (sInstance == null) {
                    sInstance = new AccountRepository(executors, accountDao);
                }
            }
        }
        return sInstance;
    }

    private AccountRepository(@NonNull AppExecutors executors, @NonNull AccountDao accountDao) {
        this.executors = executors;
        this.accountDao = accountDao;
    }

    public void findAccount(String broker, String accountId, AccountCallback callback) {
        Runnable runnable = () -> {
            try {
                Account account;
                // The DAO takes account id first and broker second, the reverse of this method's
                // parameter order.
                account = accountDao.findAccount(accountId, broker);

                // Posting to the main-thread executor lets callbacks touch UI; a null row becomes
                // onNotFound.
                executors.getMainThreadExecutor().execute(() -> {
                    if (account == null) {
                        callback.onNotFound();
                    } else {
                        callback.onAccountFound(account);
                    }
                });
            } catch (Exception ignored) {

            }
        };

        executors.getDiskIO().execute(runnable);
    }

    /**
     * A null or empty list goes to onEmpty, so onAccountsLoaded always gets at least one account.
     */
    public void loadAccounts(AccountListCallback callback) {
        Runnable runnable = () -> {
            try {
                List<Account> list;
                list = accountDao.getAccounts();

                executors.getMainThreadExecutor().execute(() -> {
                    if (list == null || list.isEmpty()) {
                        callback.onEmpty();
                    } else {
                        callback.onAccountsLoaded(list);
                    }
                });
            } catch (Exception ignored) {

            }
        };

        executors.getDiskIO().execute(runnable);
    }

    public void loadSimulationAccounts(AccountListCallback callback) {
        Runnable runnable = () -> {
            try {
                List<Account> list;
                // Same flow as loadAccounts, but using the DAO's getOtherAccounts query with the
                // fixed broker-name literal.
                list = accountDao.getOtherAccounts("快期模拟");

                executors.getMainThreadExecutor().execute(() -> {
                    if (list == null || list.isEmpty()) {
                        callback.onEmpty();
                    } else {
                        callback.onAccountsLoaded(list);
                    }
                });
            } catch (Exception ignored) {

            }
        };

        executors.getDiskIO().execute(runnable);
    }

    /**
     * Entries lacking an id or broker are skipped, and entries already stored are left untouched,
     * so their passwords and flags survive; each new row takes a fresh index from the DAO.
     * Example: three entries, one missing its broker, one already stored, one new, insert one row.
     * A null list returns before anything is scheduled.
     */
    public void importAccounts(List<AccountJson> list) {
        if (list == null) return;

        Runnable runnable = () -> {
            try {
                for (AccountJson accountJson : list) {
                    boolean check = TextUtils.isEmpty(accountJson.getAccountId()) || TextUtils.isEmpty(accountJson.getBrokerName());
                    if (!check) {

                        Account existEntity = accountDao.findAccount(accountJson.getAccountId(), accountJson.getBrokerName());
                        if (existEntity == null) {
                            Account entity = new Account();
                            entity.setIndexNumber(accountDao.getNextIndexNumber());
                            entity.setAccountId(accountJson.getAccountId());
                            entity.setBrokerName(accountJson.getBrokerName());
                            accountDao.insertAccount(entity);
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        };

        executors.getDiskIO().execute(runnable);
    }

    /**
     * Fire-and-forget save. With index -1 the stored row is found by id and broker and gets only
     * password, broker and id, keeping its index and flags; no match writes nothing. Any other
     * index updates the given object as is.
     */
    public void persistAccount(Account account) {
        Runnable runnable = () -> {
            try {
                if (account.getIndexNumber() == -1) {
                    Account entity = accountDao.findAccount(account.getAccountId(), account.getBrokerName());
                    if (entity != null) {
                        entity.setAccountPassword(account.getAccountPassword());
                        entity.setBrokerName(account.getBrokerName());
                        entity.setAccountId(account.getAccountId());
                        accountDao.updateAccount(entity);
                    }
                } else {
                    accountDao.updateAccount(account);
                }
            } catch (Exception ignored) {
            }
        };

        executors.getDiskIO().execute(runnable);
    }

    /**
     * Same choice as persistAccount, but reports the DAO result: zero, which includes the -1 case
     * with no stored match, goes to onNotFound; anything else passes the caller's object, not the
     * stored row, to onAccountFound.
     */
    public void updateAccount(Account account, final AccountCallback callback) {
        Runnable runnable = () -> {
            long result = 0L;
            try {
                if (account.getIndexNumber() == -1) {
                    Account entity = accountDao.findAccount(account.getAccountId(), account.getBrokerName());
                    if (entity != null) {
                        entity.setAccountPassword(account.getAccountPassword());
                        entity.setBrokerName(account.getBrokerName());
                        entity.setAccountId(account.getAccountId());
                        result = accountDao.updateAccount(entity);
                    }
                } else {
                    result = accountDao.updateAccount(account);
                }
                // Copied to an effectively final local so the main-thread lambda may capture it.
                long finalResult = result;

                executors.getMainThreadExecutor().execute(() -> {
                    if (finalResult != 0) {
                        callback.onAccountFound(account);
                    } else {
                        callback.onNotFound();
                    }
                });
            } catch (Exception ignored) {
            }
        };

        executors.getDiskIO().execute(runnable);
    }

    public void upsertAccount(Account account, final AccountCallback callback) {

        Runnable runnable = () -> {
            try {
                Account entity;
                // For the fixed broker literal the first row of that broker is reused whatever its
                // account id, so its id is overwritten below rather than a second row added; other
                // brokers match on id and broker.
                if ("快期模拟".equals(account.getBrokerName())) {
                    entity = accountDao.getFirstAccountByBroker("快期模拟");
                } else {
                    entity = accountDao.findAccount(account.getAccountId(), account.getBrokerName());
                }
                long result;
                // A miss stamps the next index on the caller's object and inserts it; a hit copies
                // id, broker, password and traded, keeping the stored index and other flags.
                if (entity == null) {
                    account.setIndexNumber(accountDao.getNextIndexNumber());
                    result = accountDao.insertAccount(account);
                } else {
                    entity.setAccountPassword(account.getAccountPassword());
                    entity.setBrokerName(account.getBrokerName());
                    entity.setAccountId(account.getAccountId());
                    entity.setTraded(account.isTraded());
                    result = accountDao.updateAccount(entity);
                }

                executors.getMainThreadExecutor().execute(() -> {
                    if (result != 0) {
                        callback.onAccountFound(account);
                    } else {
                        callback.onNotFound();
                    }
                });
            } catch (Exception ignored) {

            }
        };

        executors.getDiskIO().execute(runnable);
    }

}
