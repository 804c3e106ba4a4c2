/*
 * Turns one AccountEntity into the texts of the account detail page. setAccount or setVariable
 * stores the entity, marks the binding dirty and requests a rebind; executeBindings later clears
 * the dirty flags and writes every text view from the stored entity in one pass. The fourteen
 * views come from mapBindings through the id-to-slot table, and the dirty flags, the state shared
 * between the setters and executeBindings, are read and written under this object's lock in every
 * method.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.common.model.bean.tradebean.AccountEntity;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DecimalUtils;
import com.seltefen.futureslib.util.TimeUtils;

import java.util.Date;

/**
 * Binding of activity_account. The account's money fields are shown to two decimals, the ctp
 * balance and available preferred while valid, the risk ratio as a percentage and the update time
 * (nanoseconds) as date and time. The activity writes currency itself.
 */
public class AccountInfoBindingImpl extends AccountInfoBinding {
    /**
     * Maps each layout id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * ids take slots 1 to 14 in the order the constructor passes them up.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.account_id, 1);
        sViewsWithIds.put(R.id.balance, 2);
        sViewsWithIds.put(R.id.available, 3);
        sViewsWithIds.put(R.id.margin, 4);
        sViewsWithIds.put(R.id.frozen, 5);
        sViewsWithIds.put(R.id.risk_ratio, 6);
        sViewsWithIds.put(R.id.profit, 7);
        sViewsWithIds.put(R.id.close_profit, 8);
        sViewsWithIds.put(R.id.position_profit, 9);
        sViewsWithIds.put(R.id.deposit, 10);
        sViewsWithIds.put(R.id.withdraw, 11);
        sViewsWithIds.put(R.id.fee, 12);
        sViewsWithIds.put(R.id.currency, 13);
        sViewsWithIds.put(R.id.update_time, 14);
    }

    private long mDirtyFlags = -1;

    public AccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private AccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n feeds the nth view parameter; the superclass takes further views this layout does
        // not map, and those receive null. The observed-field count is 0, so no observable fields
        // are tracked.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAccount(@Nullable AccountEntity account) {
        this.mAccount = account;
        synchronized (this) {
            // executeBindings does not tell the flag bits apart, so any set bit leads to a full
            // rebind of every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is handled; the cast throws ClassCastException for a value that is not an
        // AccountEntity, and false tells the caller no other id belongs to this binding.
        if (1 == variableId) {
            setAccount((AccountEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so only the setters and invalidateAll ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        AccountEntity account = mAccount;
        // With no account the views keep whatever text they already had.
        if (account == null) {
            return;
        }
        accountId.setText(account.getUser_id());
        String ctpBalance = account.getCtp_balance();
        String ctpAvailable = account.getCtp_available();
        balance.setText(DecimalUtils.scale(DecimalUtils.isInvalid(ctpBalance) ? account.getBalance() : ctpBalance, 2));
        available.setText(DecimalUtils.scale(DecimalUtils.isInvalid(ctpAvailable) ? account.getAvailable() : ctpAvailable, 2));
        margin.setText(DecimalUtils.scale(account.getMargin(), 2));
        frozen.setText(DecimalUtils.scale(account.getFrozen_margin(), 2));
        // The ratio goes through multiply2 with "100" and then scale to two places before the
        // percent sign is appended.
        riskRatio.setText(DecimalUtils.scale(DecimalUtils.multiply2("100", account.getRisk_ratio()), 2) + "%");
        profit.setText(DecimalUtils.scale(account.getFloat_profit(), 2));
        closeProfit.setText(DecimalUtils.scale(account.getClose_profit(), 2));
        positionProfit.setText(DecimalUtils.scale(account.getPosition_profit(), 2));
        deposit.setText(DecimalUtils.scale(account.getDeposit(), 2));
        withdraw.setText(DecimalUtils.scale(account.getWithdraw(), 2));
        fee.setText(DecimalUtils.scale(account.getCommission(), 2));
        // update_time must be a decimal string of nanoseconds; dividing by 1,000,000 gives the
        // milliseconds Date expects and drops the remainder, so 1,500,000,000 becomes 1,500 ms.
        // Long.parseLong throws NumberFormatException for null or non-numeric text.
        updateTime.setText(TimeUtils.formatDate(new Date(Long.parseLong(account.getUpdate_time()) / 1000000L), null));
    }
}
