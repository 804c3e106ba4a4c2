/*
 * Holds an AccountEntity, an AccountStatus and an Account together as one observable bean. Each
 * setter stores its value and then calls notifyPropertyChanged with a fixed property id of its
 * own, so only the bindings that listen for that id are refreshed.
 */
package com.seltefen.futures.me.model.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.seltefen.futures.common.model.bean.tradebean.AccountEntity;
import com.seltefen.futures.me.model.store.Account;

public class AccountCardEntity extends BaseObservable {

    @Bindable
    private AccountEntity accountEntity;

    @Bindable
    private AccountStatus accountStatus;

    @Bindable
    private Account account;

    public Account getAccount() {
        return account;
    }

    public AccountEntity getAccountEntity() {
        return accountEntity;
    }

    public AccountStatus getAccountStatus() {
        return accountStatus;
    }

    public void setAccount(Account account) {
        this.account = account;
        // The notification comes after the assignment, so a bound view that calls getAccount() in
        // response reads the new value.
        notifyPropertyChanged(1);
    }

    public void setAccountEntity(AccountEntity accountEntity) {
        this.accountEntity = accountEntity;
        notifyPropertyChanged(2);
    }

    public void setAccountStatus(AccountStatus accountStatus) {
        this.accountStatus = accountStatus;
        notifyPropertyChanged(5);
    }
}
