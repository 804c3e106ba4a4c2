/*
 * Runs each MarketDao call on the disk IO executor and reports the outcome through MarketCallback
 * or MarketListCallback. Every method except updateAll posts that outcome to the main thread
 * executor. Pages are found by title with the DAO's LIKE match, then changed or deleted, and the
 * changed row count chooses between onSuccess and onEmpty. Each background task catches any
 * exception itself, and in that case neither callback method runs. One static instance is shared
 * by all callers.
 */
package com.seltefen.futures.market.store;

import androidx.annotation.NonNull;

import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.model.db.AppExecutors;

import java.util.List;

public class MarketRepository {
    /**
     * volatile so a thread that sees a non-null instance in the unlocked first check also sees its
     * fields fully set.
     */
    private static volatile MarketRepository instance;
    private final MarketDao dao;
    private final AppExecutors appExecutors;

    private MarketRepository(@NonNull AppExecutors appExecutors, @NonNull MarketDao dao) {
        this.appExecutors = appExecutors;
        this.dao = dao;
    }

    /**
     * The executors and DAO are used only on the first call; later calls return the existing
     * instance and ignore their arguments.
     */
    public static MarketRepository getInstance(@NonNull AppExecutors appExecutors,
                                               @NonNull MarketDao dao) {

        if (instance == null) {
            synchronized (MarketRepository.class) {
                if (instance == null) {
                    instance = new MarketRepository(appExecutors, dao);
                }
            }
        }

        return instance;
    }

    public void updateInsList(@NonNull String title, String list, MarketCallback callback) {
        Runnable runnable = () -> {
            try {
                MarketEntity market = dao.findByPageTitle(title);
                if (market == null) {
                    appExecutors.getMainThreadExecutor().execute(() -> callback.onEmpty());
                    return;
                }
                // The entity read back is changed in place, and that same object is passed to
                // onSuccess.
                market.insList = list;
                int result = dao.update(market);

                appExecutors.getMainThreadExecutor().execute(() -> {
                    // result is the number of rows updated, 0 if the row was removed between the
                    // lookup and the update.
                    if (result != 0) {
                        callback.onSuccess(market);
                    } else {
                        callback.onEmpty();
                    }
                });
            } catch (Exception ignored) {
            }
        };
        appExecutors.getDiskIO().execute(runnable);
    }

    public void updateTitle(@NonNull String title, String newTitle, MarketCallback callback) {
        Runnable runnable = () -> {
            try {
                // Refuse a title that another page already uses
                List<MarketEntity> list = dao.getAll();
                for (MarketEntity entity : list) {
                    // Exact, case-sensitive comparison, unlike the LIKE lookup below, so renaming
                    // a page to its current title is refused too. On a clash a toast is shown and
                    // the task returns without calling the callback. A null newTitle throws here,
                    // is swallowed, and no callback runs.
                    if (newTitle.equals(entity.pageTitle)) {
                        ToastUtils.showToast("\u540d\u79f0\u5df2\u5b58\u5728");
                        return;
                    }
                }
                MarketEntity market = dao.findByPageTitle(title);
                if (market == null) {
                    appExecutors.getMainThreadExecutor().execute(() -> callback.onEmpty());
                    return;
                }
                market.pageTitle = newTitle;
                int result = dao.update(market);

                appExecutors.getMainThreadExecutor().execute(() -> {
                    if (result != 0) {
                        callback.onSuccess(market);
                    } else {
                        callback.onEmpty();
                    }
                });
            } catch (Exception ignored) {
            }
        };
        appExecutors.getDiskIO().execute(runnable);
    }

    public void updateAll(List<MarketEntity> markets, MarketListCallback callback) {
        Runnable runnable = () -> {
            try {
                // Callback runs on the disk thread here
                int result = dao.updateAll(markets);
                if (result != 0) {
                    callback.onSuccess(markets);
                } else {
                    callback.onEmpty();
                }
            } catch (Exception ignored) {

            }
        };
        appExecutors.getDiskIO().execute(runnable);
    }

    public void findByType(String type, MarketCallback callback) {
        Runnable runnable = () -> {
            try {
                MarketEntity market = dao.findByPageType(type);
                appExecutors.getMainThreadExecutor().execute(() -> {
                    if (market == null) {
                        callback.onEmpty();
                    } else {
                        callback.onSuccess(market);
                    }
                });
            } catch (Exception ignored) {

            }
        };
        appExecutors.getDiskIO().execute(runnable);
    }

    public void insert(MarketEntity market, MarketCallback callback) {
        Runnable runnable = () -> {
            try {
                // Writes with INSERT OR REPLACE, so an existing id is overwritten. The returned
                // row id is not copied into market, and onSuccess receives market with the id it
                // already had.
                long result = dao.insert(market);
                appExecutors.getMainThreadExecutor().execute(() -> {
                    if (result >= 0) {
                        callback.onSuccess(market);
                    } else {
                        callback.onEmpty();
                    }
                });
            } catch (Exception ignored) {

            }
        };
        appExecutors.getDiskIO().execute(runnable);
    }

    public void findByTitle(String title, MarketCallback callback) {
        Runnable runnable = () -> {
            try {
                MarketEntity market = dao.findByPageTitle(title);
                appExecutors.getMainThreadExecutor().execute(() -> {
                    if (market == null) {
                        callback.onEmpty();
                    } else {
                        callback.onSuccess(market);
                    }
                });
            } catch (Exception ignored) {

            }
        };
        appExecutors.getDiskIO().execute(runnable);
    }

    public void delete(String title, MarketCallback callback) {
        Runnable runnable = () -> {
            try {
                MarketEntity market = dao.findByPageTitle(title);
                if (market == null) {
                    appExecutors.getMainThreadExecutor().execute(() -> callback.onEmpty());
                    return;
                }
                int result = dao.delete(market);
                appExecutors.getMainThreadExecutor().execute(() -> {
                    if (result != 0) {
                        // onSuccess receives a new empty entity, not the deleted row.
                        callback.onSuccess(new MarketEntity());
                    } else {
                        callback.onEmpty();
                    }
                });
            } catch (Exception ignored) {

            }
        };
        appExecutors.getDiskIO().execute(runnable);
    }

    public void findAllByType(String type, MarketListCallback callback) {
        Runnable runnable = () -> {
            try {
                List<MarketEntity> markets = dao.getByPageType(type);
                appExecutors.getMainThreadExecutor().execute(() -> {
                    // The DAO returns an empty list when nothing matches, so the empty check is
                    // the no-match case.
                    if (markets == null || markets.isEmpty()) {
                        callback.onEmpty();
                    } else {
                        callback.onSuccess(markets);
                    }
                });
            } catch (Exception ignored) {

            }
        };
        appExecutors.getDiskIO().execute(runnable);
    }

    public void findAll(MarketListCallback callback) {
        Runnable runnable = () -> {
            try {
                List<MarketEntity> markets = dao.getAll();
                appExecutors.getMainThreadExecutor().execute(() -> {
                    if (markets == null || markets.isEmpty()) {
                        callback.onEmpty();
                    } else {
                        callback.onSuccess(markets);
                    }
                });
            } catch (Exception ignored) {

            }
        };
        appExecutors.getDiskIO().execute(runnable);
    }

}
