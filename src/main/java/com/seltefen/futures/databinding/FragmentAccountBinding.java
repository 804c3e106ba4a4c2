/*
 * Shows an account summary from the accountInfo variable and stores enabled and selected in
 * inherited fields. Each setter stores its value, sets its dirty bit, notifies listeners and
 * requests a rebind; executeBindings later takes and clears the bits under the lock and writes
 * views only when accountInfo or invalidateAll is pending.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.bean.CtpAccountInfo;

/**
 * Binding of fragment_account. The summary row (tags binding_1 to binding_4) shows once an
 * accountInfo is set: total balance, total float profit and logged-in/total account count.
 */
public class FragmentAccountBinding extends AccountInfoBinding2 {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the list has an id; slots 1 to 4 are the four tagged summary views and slot 0 the
        // root, so mapBindings gets 6 slots.
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    private final View summary;
    @NonNull
    private final TextView totalBalance;
    @NonNull
    private final TextView totalFloatProfit;
    @NonNull
    private final TextView accountCount;

    /**
     * 0x1 enabled, 0x2 selected, 0x4 accountInfo, 0x8 invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView goes to AccountInfoBinding2; the summary views stay private because
        // only executeBindings writes them.
        super(bindingComponent, root, 0, (RecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        summary = (View) bindings[1];
        summary.setTag(null);
        totalBalance = (TextView) bindings[2];
        totalBalance.setTag(null);
        totalFloatProfit = (TextView) bindings[3];
        totalFloatProfit.setTag(null);
        accountCount = (TextView) bindings[4];
        accountCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 27, the same id setVariable maps to enabled.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setAccountInfo(@Nullable CtpAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (27 == variableId) {
            // The Boolean casts unbox into boolean parameters, so null for id 27 or 41 throws
            // NullPointerException and a wrong type throws ClassCastException.
            setEnabled((Boolean) variable);
        } else if (41 == variableId) {
            setSelected((Boolean) variable);
        } else if (12 == variableId) {
            setAccountInfo((CtpAccountInfo) variable);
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
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setter called during the view
            // updates sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xc is accountInfo (0x4) plus invalidateAll (0x8). After the constructor the flags are
        // 0x8, so this runs with a null accountInfo and hides the summary; after only setSelected
        // they are 0x2, 0x2 & 0xc is 0, and no view changes.
        if ((dirtyFlags & 0xcL) != 0) {
            CtpAccountInfo info = accountInfo;
            // Hiding the summary leaves the three texts as they were; they are rewritten only when
            // a non-null accountInfo is bound.
            summary.setVisibility(info == null ? View.GONE : View.VISIBLE);
            if (info != null) {
                totalBalance.setText(info.getTotalBalance());
                totalFloatProfit.setText(info.getTotalFloatProfit());
                // For example, 2 available of 5 total shows "2/5".
                accountCount.setText(info.getAvailableNumber() + "/" + info.getTotalNumber());
            }
        }
    }
}
