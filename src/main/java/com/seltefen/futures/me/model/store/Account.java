/*
 * Room entity for one stored account that is also a data-binding observable, so each setter both
 * updates its field and notifies bound views. Equality and hashing cover every persisted column
 * except the generated row id, so two objects with the same content compare equal whatever their
 * ids. The index number starts at -1, which the repository and store read as unassigned: inserts
 * replace it with the DAO's next index, and some updates use it to match a stored row by account
 * id and broker instead.
 */
package com.seltefen.futures.me.model.store;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity
public class Account extends BaseObservable {

    /**
     * Room fills this on insert when it is 0; it is left out of equals and hashCode.
     */
    @Bindable
    @NonNull
    @PrimaryKey(autoGenerate = true)
    private int accountRowId;

    /**
     * Stays at -1 on objects built with the no-arg constructor, so their first save goes through
     * an insert or a lookup by id and broker.
     */
    @Bindable
    @ColumnInfo(name = "index_number")
    private int indexNumber = -1;

    @Bindable
    @ColumnInfo(name = "account_id")
    private String accountId;

    @Bindable
    @ColumnInfo(name = "account_password")
    private String accountPassword;

    @Bindable
    @ColumnInfo(name = "broker_name")
    private String brokerName;

    @Bindable
    @ColumnInfo(name = "is_traded")
    private boolean traded;

    @Bindable
    @ColumnInfo(name = "is_hidden")
    private boolean hidden;

    @Bindable
    @ColumnInfo(name = "is_expanded")
    private boolean expanded;

    @Bindable
    @ColumnInfo(name = "is_valid")
    private boolean valid;

    @Bindable
    @ColumnInfo(name = "is_checked")
    private boolean checked;

    @Ignore
    public Account(int accountRowId, int indexNumber, String accountId, String accountPassword, String brokerName, boolean traded, boolean hidden, boolean expanded, boolean valid, boolean checked) {
        this.accountRowId = accountRowId;
        this.indexNumber = indexNumber;
        this.accountId = accountId;
        this.accountPassword = accountPassword;
        this.brokerName = brokerName;
        this.traded = traded;
        this.hidden = hidden;
        this.expanded = expanded;
        this.valid = valid;
        this.checked = checked;
    }

    public Account() {
    }

    public int getAccountRowId() {
        return accountRowId;
    }

    /**
     * Setters store the value, then call notifyPropertyChanged with a fixed integer id so bindings
     * watching this instance refresh; the getters have no side effects.
     */
    public void setAccountRowId(int accountRowId) {
        this.accountRowId = accountRowId;
        notifyPropertyChanged(22);
    }

    public int getIndexNumber() {
        return indexNumber;
    }

    public void setIndexNumber(int indexNumber) {
        this.indexNumber = indexNumber;
        notifyPropertyChanged(23);
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
        notifyPropertyChanged(3);
    }

    public String getAccountPassword() {
        return accountPassword;
    }

    public void setAccountPassword(String accountPassword) {
        this.accountPassword = accountPassword;
        notifyPropertyChanged(4);
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
        notifyPropertyChanged(9);
    }

    public boolean isTraded() {
        return traded;
    }

    public void setTraded(boolean traded) {
        this.traded = traded;
        notifyPropertyChanged(38);
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
        notifyPropertyChanged(40);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(29);
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        notifyPropertyChanged(31);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(26);
    }

    /**
     * Prints **** for a set password and null for an unset one, so the password text never reaches
     * the output.
     */
    @Override
    public String toString() {
        return "Account{" +
                "id=" + accountRowId +
                "index=" + indexNumber +
                ", accountId='" + accountId + '\'' +
                ", accountPassword='" + (accountPassword == null ? null : "****") + '\'' +
                ", brokerName='" + brokerName + '\'' +
                ", isTraded='" + traded + '\'' +
                ", isHidden='" + hidden + '\'' +
                ", isExpanded='" + expanded + '\'' +
                ", isValid='" + valid + '\'' +
                ", isChecked='" + checked + '\'' +
                '}';
    }

    /**
     * Uses getClass rather than instanceof, so subclasses never equal an Account; strings go
     * through null-safe Objects.equals, and accountRowId is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Account.class != o.getClass()) return false;
        Account that = (Account) o;
        return
                traded == that.traded &&
                        hidden == that.hidden &&
                        expanded == that.expanded &&
                        valid == that.valid &&
                        checked == that.checked &&
                        indexNumber == that.indexNumber &&
                        Objects.equals(accountId, that.accountId) &&
                        Objects.equals(accountPassword, that.accountPassword) &&
                        Objects.equals(brokerName, that.brokerName);

    }

    /**
     * Hashes exactly the fields equals compares, keeping equal objects consistent in hash-based
     * collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(indexNumber, accountId, accountPassword, brokerName, traded, hidden,
                expanded, valid, checked);
    }

    /**
     * Rebuilds through the full constructor, row id included; the copy shares the immutable
     * strings but starts with no binding callbacks of its own.
     */
    @Override
    @NonNull
    public Account clone() {
        //noinspection CloneDoesntCallSuperClone
        return new Account(accountRowId, indexNumber, accountId, accountPassword,
                brokerName, traded, hidden, expanded, valid, checked);
    }
}
