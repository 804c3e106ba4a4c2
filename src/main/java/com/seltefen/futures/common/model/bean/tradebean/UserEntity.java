/*
 * Collects one user's trading state: an account and its status, a settlement string, and seven
 * string-keyed maps of accounts, orders, pre-orders, positions, trades, banks and transfers. The
 * getters hand out the live maps, so callers add, update and remove entries in place rather than
 * through this class. Two instances are equal when their accounts report equal account ids.
 */
package com.seltefen.futures.common.model.bean.tradebean;

import com.seltefen.futures.me.model.bean.AccountStatus;
import com.seltefen.futures.me.model.store.Account;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserEntity implements Serializable {
    /**
     * Serializing an instance also writes every map and entity reachable from these fields. Each
     * stored type must therefore be Serializable, or writing fails with NotSerializableException.
     */
    private static final long serialVersionUID = 2631590509760908292L;
    private Account account;
    private AccountStatus accountStatus;
    /**
     * Each map starts as an empty ConcurrentHashMap, so threads can update entries without outside
     * locking. These maps reject null keys and null values.
     */
    private Map<String, AccountEntity> accounts = new ConcurrentHashMap<>();
    private Map<String, OrderEntity> orders = new ConcurrentHashMap<>();
    private Map<String, PreOrderEntity> preOrders = new ConcurrentHashMap<>();
    private Map<String, PositionEntity> positions = new ConcurrentHashMap<>();
    private Map<String, TradeEntity> trades = new ConcurrentHashMap<>();
    private Map<String, BankEntity> banks = new ConcurrentHashMap<>();
    private Map<String, TransferEntity> transfers = new ConcurrentHashMap<>();
    private String settlement;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UserEntity) {
            UserEntity userEntity = (UserEntity) obj;
            // Both instances need an account set, and this side's account id must be non-null, or
            // this throws NullPointerException.
            return account.getAccountId().equals(userEntity.account.getAccountId());
        }
        return false;
    }

    public Account getAccount() {
        return account;
    }

    public AccountStatus getAccountStatus() {
        return accountStatus;
    }

    public Map<String, AccountEntity> getAccounts() {
        return accounts;
    }

    public Map<String, BankEntity> getBanks() {
        return banks;
    }

    public Map<String, OrderEntity> getOrders() {
        return orders;
    }

    public Map<String, PositionEntity> getPositions() {
        return positions;
    }

    public Map<String, PreOrderEntity> getPreOrders() {
        return preOrders;
    }

    public String getSettlement() {
        return settlement;
    }

    public Map<String, TradeEntity> getTrades() {
        return trades;
    }

    public Map<String, TransferEntity> getTransfers() {
        return transfers;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setAccountStatus(AccountStatus accountStatus) {
        this.accountStatus = accountStatus;
    }

    /**
     * Setters replace the whole map instance. References taken earlier from a getter keep pointing
     * at the old map, and the new map need not be a ConcurrentHashMap.
     */
    public void setAccounts(Map<String, AccountEntity> accounts) {
        this.accounts = accounts;
    }

    public void setBanks(Map<String, BankEntity> banks) {
        this.banks = banks;
    }

    public void setOrders(Map<String, OrderEntity> orders) {
        this.orders = orders;
    }

    public void setPositions(Map<String, PositionEntity> positions) {
        this.positions = positions;
    }

    public void setPreOrders(Map<String, PreOrderEntity> preOrders) {
        this.preOrders = preOrders;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public void setTrades(Map<String, TradeEntity> trades) {
        this.trades = trades;
    }

    public void setTransfers(Map<String, TransferEntity> transfers) {
        this.transfers = transfers;
    }
}
