/*
 * Binds one option strike row by looking up nine TextViews by id and exposing them as public
 * fields. It has no variables and its executeBindings only clears the dirty flag, so every text is
 * written directly by whoever holds the binding.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding of item_fragment_option, one strike row. Each column shows a call value or the
 * mirrored put value, which OptionAdapter chooses and writes. No variables.
 */
public class ItemFragmentOptionBinding extends ViewDataBinding {
    /**
     * Ids take slots 1 to 9 of the mapBindings array; slot 0 is the row root, which is why
     * mapBindings is told to size the array to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ask_price_or_value, 1);
        sViewsWithIds.put(R.id.bid_price_or_volume, 2);
        sViewsWithIds.put(R.id.change_or_time_value, 3);
        sViewsWithIds.put(R.id.change_percent, 4);
        sViewsWithIds.put(R.id.latest_or_open_interest, 5);
        sViewsWithIds.put(R.id.open_interest_or_latest, 6);
        sViewsWithIds.put(R.id.time_value_or_change, 7);
        sViewsWithIds.put(R.id.value_or_ask_price, 8);
        sViewsWithIds.put(R.id.volume_or_bid_price, 9);
    }

    @NonNull
    public final TextView askPriceOrValue;

    @NonNull
    public final TextView bidPriceOrVolume;

    @NonNull
    public final TextView changeOrTimeValue;

    @NonNull
    public final TextView changePercent;

    @NonNull
    public final TextView latestOrOpenInterest;

    @NonNull
    public final TextView openInterestOrLatest;

    @NonNull
    public final TextView timeValueOrChange;

    @NonNull
    public final TextView valueOrAskPrice;

    @NonNull
    public final TextView volumeOrBidPrice;

    private long mDirtyFlags = -1;

    public ItemFragmentOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    /**
     * Field i takes slot i; these slot numbers must stay in step with the table above, since a
     * mismatch would put a column's text into the wrong view.
     */
    private ItemFragmentOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.askPriceOrValue = (TextView) bindings[1];
        this.bidPriceOrVolume = (TextView) bindings[2];
        this.changeOrTimeValue = (TextView) bindings[3];
        this.changePercent = (TextView) bindings[4];
        this.latestOrOpenInterest = (TextView) bindings[5];
        this.openInterestOrLatest = (TextView) bindings[6];
        this.timeValueOrChange = (TextView) bindings[7];
        this.valueOrAskPrice = (TextView) bindings[8];
        this.volumeOrBidPrice = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; with nothing bound it only resets the flag.
        invalidateAll();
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
     * Always false: the row declares no layout variables, so any attempt to set one is reported as
     * unhandled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock so hasPendingBindings turns false; no view is touched, so
     * texts set on the fields persist across rebinds.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
