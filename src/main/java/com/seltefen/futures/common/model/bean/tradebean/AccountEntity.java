/*
 * Holds one currency's account figures as strings and feeds the trade page through data binding.
 * Only the setters of the five @Bindable fields call notifyPropertyChanged, so writing any other
 * field changes the object without refreshing the view. clone fills its copy by assigning fields
 * directly, which skips the setters, so no notification fires while the copy is built.
 */
package com.seltefen.futures.common.model.bean.tradebean;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Money of one currency of a trade account, from trade.<user>.accounts.<currency>. Amounts stay
 * as the text the server sent, for DecimalUtils. The trade page's binding observes it: the
 * setters of the five fields it shows notify their binding ids (balance 8, ctp_balance 14,
 * available 7, ctp_available 13, risk_ratio 54).
 */
public class AccountEntity extends BaseObservable {

    private String user_id;
    @Bindable
    private String balance;
    @Bindable
    private String available;
    @Bindable
    private String ctp_balance;
    @Bindable
    private String ctp_available;
    /**
     * From here on, every field except risk_ratio has a plain setter that notifies nobody, so a
     * view bound to one of them would not refresh when it changes.
     */
    private String pre_balance;
    private String deposit;
    private String withdraw;
    private String float_profit;
    private String position_profit;
    private String close_profit;
    private String margin;
    private String frozen_margin;
    private String commission;
    private String premium;
    @Bindable
    private String risk_ratio;
    private String update_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
        // The notification runs after the assignment, so an observer that reads getBalance in its
        // callback sees the new value. Passing another id would refresh a different property, or
        // none.
        notifyPropertyChanged(8);
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
        notifyPropertyChanged(7);
    }

    public String getCtp_balance() {
        return ctp_balance;
    }

    public void setCtp_balance(String ctp_balance) {
        this.ctp_balance = ctp_balance;
        // 13 and 14 belong to ctp_available and ctp_balance respectively. Swapping the ids in
        // these two setters would make a change to one value refresh the other.
        notifyPropertyChanged(14);
    }

    public String getCtp_available() {
        return ctp_available;
    }

    public void setCtp_available(String ctp_available) {
        this.ctp_available = ctp_available;
        notifyPropertyChanged(13);
    }

    public String getPre_balance() {
        return pre_balance;
    }

    public void setPre_balance(String pre_balance) {
        this.pre_balance = pre_balance;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getFloat_profit() {
        return float_profit;
    }

    public void setFloat_profit(String float_profit) {
        this.float_profit = float_profit;
    }

    public String getPosition_profit() {
        return position_profit;
    }

    public void setPosition_profit(String position_profit) {
        this.position_profit = position_profit;
    }

    public String getClose_profit() {
        return close_profit;
    }

    public void setClose_profit(String close_profit) {
        this.close_profit = close_profit;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getFrozen_margin() {
        return frozen_margin;
    }

    public void setFrozen_margin(String frozen_margin) {
        this.frozen_margin = frozen_margin;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getRisk_ratio() {
        return risk_ratio;
    }

    public void setRisk_ratio(String risk_ratio) {
        this.risk_ratio = risk_ratio;
        // risk_ratio is the only bindable field declared among the non-notifying ones, so its
        // setter is the only one after setCtp_available that notifies.
        notifyPropertyChanged(54);
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * A copy of the values only; listeners registered on this object are not carried over.
     */
    @NonNull
    @Override
    public AccountEntity clone() {
        // clone does not call super.clone, so the Cloneable check in Object.clone never applies
        // and no CloneNotSupportedException can arise.
        AccountEntity a = new AccountEntity();
        a.balance = balance;
        a.available = available;
        a.ctp_balance = ctp_balance;
        a.ctp_available = ctp_available;
        a.user_id = user_id;
        a.pre_balance = pre_balance;
        a.deposit = deposit;
        a.withdraw = withdraw;
        a.float_profit = float_profit;
        a.position_profit = position_profit;
        a.close_profit = close_profit;
        a.margin = margin;
        a.frozen_margin = frozen_margin;
        a.commission = commission;
        a.premium = premium;
        a.risk_ratio = risk_ratio;
        // Strings are immutable, so sharing the references is enough for the copy to stay
        // unaffected by later setter calls on the original.
        a.update_time = update_time;
        return a;
    }
}
