/*
 * Exposes the account lists held by AccountStore as LiveData and turns accounts into display cards
 * for the account screen. Each card pairs a stored Account with the live CNY funds entry and login
 * status that DataManager holds for the same account id. A status of passed is shown as TRADED or
 * PASSED, depending on the account's own traded flag. The cards can be filtered, summed into a
 * CtpAccountInfo, or reduced back to accounts and saved. Removing an account clears it from the
 * store, the trade socket and DataManager.
 */
package com.seltefen.futures.account.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.common.model.bean.tradebean.AccountEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.model.db.AppDatabase;
import com.seltefen.futures.me.model.bean.AccountCardEntity;
import com.seltefen.futures.me.model.bean.AccountStatus;
import com.seltefen.futures.me.model.bean.CtpAccountInfo;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountCallback;
import com.seltefen.futures.me.model.store.AccountStore;
import com.seltefen.futureslib.util.DecimalUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 账户卡片模块的ViewModel
 */
public class AccountCardViewModel extends ViewModel {

    /**
     * 创建AccountCardViewModel的Factory
     */
    public static class AccountCardViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class is not checked; every call returns a new AccountCardViewModel,
            // cast unchecked to T.
            return (T) new AccountCardViewModel();
        }
    }

    /**
     * All four LiveData fields below are taken from this one store once, when the view model is
     * built, so observers keep the same instances for its whole life.
     */
    private final AccountStore accountDao = AccountStore.getInstance(AppDatabase.getInstance());
    private final LiveData<List<Account>> allAccounts = accountDao.getAccounts();
    private final LiveData<List<Account>> checkedAccounts = accountDao.getSimulationAccounts();
    private final LiveData<List<Account>> passedAccounts = accountDao.getValidSimulationAccounts();
    private final LiveData<Account> currentAccount = accountDao.getSelectedAccount();

    public LiveData<List<Account>> getAllAccounts() {
        return allAccounts;
    }

    public LiveData<List<Account>> getCheckedAccounts() {
        return checkedAccounts;
    }

    public LiveData<List<Account>> getPassedAccounts() {
        return passedAccounts;
    }

    public LiveData<Account> getCurrentAccount() {
        return currentAccount;
    }


    /**
     * Looks up the live user by account id. With no user or no CNY entry, the card gets an empty
     * AccountEntity. With no status it gets CHECKING. Because every branch sets a status, later
     * code such as buildAccountSummary can read it without a null check.
     */
    private AccountCardEntity buildAccountCard(@NonNull Account account) {
        AccountCardEntity cardEntity = new AccountCardEntity();
        // The card holds a clone, not the stored Account.
        cardEntity.setAccount(account.clone());

        UserEntity user = (DataManager.INSTANCE.getTradeBean().getUsers()).get(account.getAccountId());
        AccountEntity accountEntity = null;
        AccountStatus accountStatus = null;
        if (user != null) {
            accountEntity = (user.getAccounts()).get("CNY");
            accountStatus = user.getAccountStatus();
        }
        if (accountEntity == null) {
            cardEntity.setAccountEntity(new AccountEntity());
        } else {
            cardEntity.setAccountEntity(accountEntity.clone());
        }
        if (accountStatus == null) {
            accountStatus = new AccountStatus(AccountStatus.Status.CHECKING);
            cardEntity.setAccountStatus(accountStatus);
        } else {
            // A passed status is not copied but rebuilt: an account with isTraded true shows
            // TRADED, any other shows PASSED.
            if (accountStatus.isPassed()) {
                if (account.isTraded()) {
                    accountStatus = new AccountStatus(AccountStatus.Status.TRADED);
                } else {
                    accountStatus = new AccountStatus(AccountStatus.Status.PASSED);
                }
                cardEntity.setAccountStatus(accountStatus);
            } else {
                cardEntity.setAccountStatus(accountStatus.clone());
            }
        }

        return cardEntity;
    }


    /**
     * Deletes from the store first, then closes the account's trade WebSocket, then drops its
     * cached data from DataManager.
     */
    public void removeAccount(@NonNull Account account) {
        accountDao.deleteAccount(account);
        //关闭登录服务
        WebSocketManager.INSTANCE.deleteTDWebSocket(account);
        DataManager.INSTANCE.clearAccount(account);
    }

    public void markChecked(@NonNull Account account) {
        accountDao.markSelectedAccount(account);
    }

    public void markPassed(@NonNull Account account) {
        accountDao.updateAccount(account);
    }

    /**
     * Keeps the cards' order. The returned list holds the very Account objects that were saved,
     * not copies.
     */
    public List<Account> saveAccounts(List<AccountCardEntity> accountCardEntities) {
        List<Account> accounts = new ArrayList<>();
        for (AccountCardEntity accountCardEntity : accountCardEntities) {
            accounts.add(accountCardEntity.getAccount());
        }
        accountDao.saveAccounts(accounts);

        return accounts;
    }

    public void updateAccountStatus(Account account, AccountCallback accountCallback) {
        accountDao.upsertAccount(account, accountCallback);
    }

    /**
     * A null list gives an empty result. Without auth on the checked list, at most one card is
     * built, from the first account. For example, three accounts with hasAuth false and checked
     * true give one card, and with hasAuth true they give three.
     */
    public List<AccountCardEntity> filterAccountCards(List<Account> accountList, boolean hasAuth, boolean checked) {
        List<AccountCardEntity> accountCards = new ArrayList<>();
        if (accountList == null) {
            return accountCards;
        }

        if (!hasAuth && checked) {
            if (!accountList.isEmpty()) {
                accountCards.add(buildAccountCard(accountList.get(0)));//只显示第一个账号
            }
        } else {
            for (Account account : accountList) {
                accountCards.add(buildAccountCard(account));
            }
        }

        return accountCards;
    }

    public CtpAccountInfo buildAccountSummary(List<AccountCardEntity> accountCardEntities) {
        CtpAccountInfo ctpAccountInfo = new CtpAccountInfo();
        // The total counts every card, whatever its status.
        ctpAccountInfo.setTotalNumber(accountCardEntities.size());
        String totalBalance = "0";
        String totalFloatProfit = "0";
        int availableNumber = 0;
        for (AccountCardEntity accountCardEntity : accountCardEntities) {
            AccountEntity accountEntity = accountCardEntity.getAccountEntity();
            AccountStatus accountStatus = accountCardEntity.getAccountStatus();
            // Only logged-in cards add to the count and the sums. For example, three cards with
            // one not logged in give total 3 and available 2.
            if (!accountStatus.isLogged()) {
                continue;
            }

            availableNumber++;
            // Both running sums are kept as strings and passed through DecimalUtils.scale with 0
            // after every addition, not just once at the end.
            totalBalance = DecimalUtils.scale(DecimalUtils.add2(totalBalance, accountEntity.getBalance()), 0);
            totalFloatProfit = DecimalUtils.scale(DecimalUtils.add2(totalFloatProfit, accountEntity.getFloat_profit()), 0);
        }
        ctpAccountInfo.setAvailableNumber(availableNumber);
        ctpAccountInfo.setTotalBalance(totalBalance);
        ctpAccountInfo.setTotalFloatProfit(totalFloatProfit);

        return ctpAccountInfo;
    }

    /**
     * Compares position by position, so the same accounts in a different order count as different.
     * Any null list, even when both are null, gives false. Only the seven fields listed are
     * checked.
     */
    public boolean isSameAccountList(List<Account> list1, List<Account> list2) {
        if (list1 == null || list2 == null || list1.size() != list2.size()) {
            return false;
        }
        boolean sameFlag = true;
        for (int i = 0; i < list1.size(); i++) {
            Account account1 = list1.get(i);
            Account account2 = list2.get(i);
            sameFlag = account1.isTraded() == account2.isTraded()
                    && account1.isHidden() == account2.isHidden()
                    && account1.isExpanded() == account2.isExpanded()
                    && account1.getIndexNumber() == account2.getIndexNumber()
                    && Objects.equals(account1.getAccountId(), account2.getAccountId())
                    && Objects.equals(account1.getAccountPassword(), account2.getAccountPassword())
                    && Objects.equals(account1.getBrokerName(), account2.getBrokerName());
            // The first pair that differs ends the loop, so sameFlag stays false.
            if (!sameFlag) {
                break;
            }
        }

        return sameFlag;
    }
}
