/*
 * Binds one account card. Callers set an account entity, flags and listeners; each setter marks
 * the binding dirty, and executeBindings then writes the label, status, loading spinner and money
 * texts from the entity's Account, AccountStatus and AccountEntity parts. Money is replaced by
 * asterisks while the Account is hidden, and CTP balance and available values are preferred when
 * usable. Click handlers are installed once in the constructor and read listener and account at
 * tap time, so they follow later setter calls without a rebind.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.common.model.bean.tradebean.AccountEntity;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.bean.AccountCardEntity;
import com.seltefen.futures.me.model.bean.AccountStatus;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.view.adapter.AccountCardAdapter;
import com.seltefen.futureslib.util.DecimalUtils;

/**
 * Binding of item_fragment_account, one account card. It shows the broker and masked account, the
 * status, and the account's money (masked while the account is hidden); the details show while
 * the account is expanded and the drag handle while editable. Taps go to the listener: the card
 * opens the password menu, a long press asks to delete, the edit icon toggles hidden and the
 * expand icon toggles expanded.
 */
public class ItemFragmentAccountBinding extends AccountItemBinding {
    /**
     * Slot 0 of the mapBindings array is the card root, so these 29 ids take slots 1 to 29 and the
     * array size passed below is 30.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.account_name, 1);
        sViewsWithIds.put(R.id.divider1, 2);
        sViewsWithIds.put(R.id.balance, 3);
        sViewsWithIds.put(R.id.available, 4);
        sViewsWithIds.put(R.id.margin, 5);
        sViewsWithIds.put(R.id.profit, 6);
        sViewsWithIds.put(R.id.risk_ratio, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.equity, 9);
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.fee, 11);
        sViewsWithIds.put(R.id.deposit, 12);
        sViewsWithIds.put(R.id.withdraw, 13);
        sViewsWithIds.put(R.id.divider3, 14);
        sViewsWithIds.put(R.id.divider4, 15);
        sViewsWithIds.put(R.id.expand_icon, 16);
        sViewsWithIds.put(R.id.arrow_icon, 17);
        sViewsWithIds.put(R.id.pnl, 18);
        sViewsWithIds.put(R.id.close_pnl, 19);
        sViewsWithIds.put(R.id.detail_group, 20);
        sViewsWithIds.put(R.id.avatar, 21);
        sViewsWithIds.put(R.id.edit_icon, 22);
        sViewsWithIds.put(R.id.currency_name, 23);
        sViewsWithIds.put(R.id.bank_name, 24);
        sViewsWithIds.put(R.id.card_number, 25);
        sViewsWithIds.put(R.id.status, 26);
        sViewsWithIds.put(R.id.date, 27);
        sViewsWithIds.put(R.id.time, 28);
        sViewsWithIds.put(R.id.bottom_divider, 29);
    }

    private long mDirtyFlags = -1;

    public ItemFragmentAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private ItemFragmentAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to AccountItemBinding by position, with null where that constructor takes a
        // view this mapping doesn't supply; editIcon, expandIcon and the other views used below
        // are inherited members.
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], null,
                (TextView) bindings[6], null, (TextView) bindings[7], (View) bindings[8],
                (TextView) bindings[9], (ProgressBar) bindings[10], (TextView) bindings[11], null,
                (TextView) bindings[12], null, (TextView) bindings[13], (View) bindings[14],
                (View) bindings[15], (ImageView) bindings[16], (ImageView) bindings[17], null,
                (TextView) bindings[18], (TextView) bindings[19], null, (Group) bindings[20], null,
                (ImageView) bindings[21], null, (ImageView) bindings[22], (TextView) bindings[23],
                null, (TextView) bindings[24], null, (TextView) bindings[25], null,
                (TextView) bindings[26], null, (TextView) bindings[27], null,
                (TextView) bindings[28], (View) bindings[29], null, null);
        View card = (View) bindings[0];
        card.setTag(null);
        // Taps pass the card's Account, not the whole card entity; while the listener or account
        // is null the tap is ignored.
        card.setOnClickListener(v -> {
            if (listener != null && account != null) {
                listener.onAccountDetail(account.getAccount());
            }
        });
        card.setOnLongClickListener(v -> {
            if (listener != null && account != null) {
                listener.onAccountSelected(account.getAccount());
            }
            // Returning true consumes the long press even with no listener set, so a plain click
            // is not also delivered after it.
            return true;
        });
        editIcon.setOnClickListener(v -> {
            if (listener != null && account != null) {
                listener.onAccountEdit(account.getAccount());
            }
        });
        expandIcon.setOnClickListener(v -> {
            if (listener != null && account != null) {
                listener.onAccountDelete(account.getAccount());
            }
        });
        // The menu row: each entry's text tells the listener which action it is.
        ViewGroup menu = root.findViewById(R.id.menu_panel);
        // Only children present at construction get a handler; entries added to the panel later
        // are not wired. Each handler passes the tapped child as v.
        for (int i = 0; i < menu.getChildCount(); i++) {
            menu.getChildAt(i).setOnClickListener(v -> {
                if (listener != null && account != null) {
                    listener.onAccountMenu(account.getAccount(), v);
                }
            });
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every setter that goes through markDirty sets the same single bit, so which variable changed
     * is not recorded and any change rebinds the whole card.
     */
    @Override
    public void setAccount(@Nullable AccountCardEntity account) {
        this.account = account;
        markDirty(1);
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        markDirty(29);
    }

    @Override
    public void setEditable(@Nullable Boolean editable) {
        this.editable = editable;
        markDirty(32);
    }

    @Override
    public void setDragListener(@Nullable View.OnTouchListener dragListener) {
        this.dragListener = dragListener;
        markDirty(17);
    }

    /**
     * Unlike the other setters this requests no rebind: executeBindings never reads the listener,
     * and the click handlers fetch it when tapped.
     */
    @Override
    public void setListener(@Nullable AccountCardAdapter.AccountCardListener listener) {
        this.listener = listener;
        notifyPropertyChanged(44);
    }

    /**
     * Sets the flag under the lock that executeBindings and hasPendingBindings also take, notifies
     * observers of fieldId, then asks for a rebind.
     */
    private void markDirty(int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Maps variable ids to setters: 1 account, 29 expanded, 32 editable, 17 drag listener, 44
     * listener. An unknown id returns false; a value of the wrong type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setAccount((AccountCardEntity) variable);
        } else if (29 == variableId) {
            setExpanded((Boolean) variable);
        } else if (32 == variableId) {
            setEditable((Boolean) variable);
        } else if (17 == variableId) {
            setDragListener((View.OnTouchListener) variable);
        } else if (44 == variableId) {
            setListener((AccountCardAdapter.AccountCardListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before views are written, so a setter called during this pass marks
        // the binding dirty again and is picked up by the next one.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        arrowIcon.setOnTouchListener(dragListener);
        // safeUnbox turns a null editable into false, so the drag handle stays hidden until
        // editable is true; the touch listener is attached even while hidden.
        arrowIcon.setVisibility(safeUnbox(editable) ? View.VISIBLE : View.GONE);
        // With no account the method stops here and every other view keeps what it showed before,
        // which for a reused row is the previous card's data.
        if (account == null) {
            return;
        }
        Account card = account.getAccount();
        AccountStatus accountStatus = account.getAccountStatus();
        AccountEntity money = account.getAccountEntity();
        // Each part is checked on its own, so an entity with a status but no Account still updates
        // status and loading; the detail group and arrow follow the Account's own expanded flag.
        if (card != null) {
            accountName.setText(SensitiveDataUtils.formatAccountLabel(card.getBrokerName(), card.getAccountId()));
            detailGroup.setVisibility(card.isExpanded() ? View.VISIBLE : View.GONE);
            expandIcon.setImageResource(card.isExpanded() ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
        }
        if (accountStatus != null) {
            status.setText(accountStatus.getStatusName());
            loading.setVisibility(accountStatus.isChecking() ? View.VISIBLE : View.GONE);
        }
        if (money != null) {
            // hidden is false when the Account is null, so money shows in full for an entity
            // without one.
            boolean hidden = card != null && card.isHidden();
            String ctpBalance = money.getCtp_balance();
            String ctpAvailable = money.getCtp_available();
            // A CTP value that DecimalUtils.isInvalid rejects falls back to the plain one: e.g.
            // rejected ctp_balance with balance "5000" passes "5000" to amount(), while an
            // accepted ctp_balance wins over balance.
            balance.setText(amount(hidden, DecimalUtils.isInvalid(ctpBalance) ? money.getBalance() : ctpBalance));
            available.setText(amount(hidden, DecimalUtils.isInvalid(ctpAvailable) ? money.getAvailable() : ctpAvailable));
            margin.setText(amount(hidden, money.getMargin()));
            profit.setText(amount(hidden, money.getFloat_profit()));
            // The one money text not routed through amount(): the ratio goes through multiply2
            // with "100", then DecimalUtils.scale with 2, and gets a "%" suffix, or shows the same
            // four asterisks when hidden.
            riskRatio.setText(hidden ? "****" : DecimalUtils.scale(DecimalUtils.multiply2("100", money.getRisk_ratio()), 2) + "%");
            equity.setText(amount(hidden, money.getPre_balance()));
            fee.setText(amount(hidden, money.getCommission()));
            deposit.setText(amount(hidden, money.getPremium()));
            withdraw.setText(amount(hidden, money.getFrozen_margin()));
            pnl.setText(amount(hidden, money.getPosition_profit()));
            closePnl.setText(amount(hidden, money.getClose_profit()));
        }
    }

    /**
     * Shared masking rule for money texts: four asterisks when hidden, else the value through
     * DecimalUtils.scale with 0.
     */
    private static String amount(boolean hidden, String value) {
        return hidden ? "****" : DecimalUtils.scale(value, 0);
    }
}
