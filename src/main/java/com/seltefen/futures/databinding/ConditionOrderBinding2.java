/*
 * Binds a condition-order form whose only data is a QuoteEntity; the constructor collects 47 view
 * slots with mapBindings and passes them to ConditionOrderBindingBase. setVariable routes id 53 to
 * setQuoteEntity, which stores the entity, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits under the lock
 * and, when either bit is set, writes the entity's formatted last price in parentheses to
 * priceText.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class ConditionOrderBinding2 extends ConditionOrderBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 46 come from view ids, slot 0 is the root, and slot 1 has no id entry, so
     * mapBindings finds that view through its tag. The size 47 is the largest slot plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.condition_order, 3);
        sViewsWithIds.put(R.id.trigger_save, 4);
        sViewsWithIds.put(R.id.editText_trigger_price, 5);
        sViewsWithIds.put(R.id.editText_trigger_range_larger_value, 6);
        sViewsWithIds.put(R.id.editText_trigger_range_lower_value, 7);
        sViewsWithIds.put(R.id.editText_trigger_order_price, 8);
        sViewsWithIds.put(R.id.editText_trigger_order_volume, 9);
        sViewsWithIds.put(R.id.imageView_search, 10);
        sViewsWithIds.put(R.id.ll_responsibility, 11);
        sViewsWithIds.put(R.id.spinner_trigger_way, 12);
        sViewsWithIds.put(R.id.textText_trigger_way, 13);
        sViewsWithIds.put(R.id.spinner_trigger_price_range, 14);
        sViewsWithIds.put(R.id.textText_trigger_price, 15);
        sViewsWithIds.put(R.id.textView_trigger_time, 16);
        sViewsWithIds.put(R.id.textView_trigger_price_quick, 17);
        sViewsWithIds.put(R.id.textView_trigger_price_range, 18);
        sViewsWithIds.put(R.id.spinner_trigger_order_direction, 19);
        sViewsWithIds.put(R.id.textView, 20);
        sViewsWithIds.put(R.id.spinner_trigger_order_offset, 21);
        sViewsWithIds.put(R.id.textView9, 22);
        sViewsWithIds.put(R.id.spinner_trigger_order_price, 23);
        sViewsWithIds.put(R.id.textView4, 24);
        sViewsWithIds.put(R.id.spinner_trigger_order_volume, 25);
        sViewsWithIds.put(R.id.textView5, 26);
        sViewsWithIds.put(R.id.spinner_trigger_expiry, 27);
        sViewsWithIds.put(R.id.textView2, 28);
        sViewsWithIds.put(R.id.textView_exhibit_name, 29);
        sViewsWithIds.put(R.id.textView_exhibit_ins, 30);
        sViewsWithIds.put(R.id.textView_exhibit_price, 31);
        sViewsWithIds.put(R.id.textView_exhibit_price_lower, 32);
        sViewsWithIds.put(R.id.textView_exhibit_price_lower_value, 33);
        sViewsWithIds.put(R.id.textView_exhibit_price_larger, 34);
        sViewsWithIds.put(R.id.textView_exhibit_price_larger_value, 35);
        sViewsWithIds.put(R.id.textView17, 36);
        sViewsWithIds.put(R.id.textView_exhibit_order_expery, 37);
        sViewsWithIds.put(R.id.textView_exhibit_order_volume, 38);
        sViewsWithIds.put(R.id.textView20, 39);
        sViewsWithIds.put(R.id.textView22, 40);
        sViewsWithIds.put(R.id.textView_exhibit_order_price, 41);
        sViewsWithIds.put(R.id.textView_exhibit_order_offset, 42);
        sViewsWithIds.put(R.id.textView25, 43);
        sViewsWithIds.put(R.id.textView_exhibit_direction, 44);
        sViewsWithIds.put(R.id.textView16, 45);
        sViewsWithIds.put(R.id.divider4, 46);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new quoteEntity and bit 0x2 a full invalidation. The starting value -1L sets
     * every bit, so the binding is pending from the moment it is built.
     */
    private long dirtyFlags = -1L;

    public ConditionOrderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private ConditionOrderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order: for example, the
        // first is slot 3 (condition_order) and the last is slot 4 (the trigger_save Button).
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (View) bindings[46]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (ImageView) bindings[10]
                , (View) bindings[2]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[27]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (TextView) bindings[23]
                , (TextView) bindings[25]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[20]
                , (TextView) bindings[45]
                , (TextView) bindings[36]
                , (TextView) bindings[28]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                , (TextView) bindings[43]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
                , (TextView) bindings[22]
                , (TextView) bindings[44]
                , (TextView) bindings[30]
                , (TextView) bindings[1]
                , (TextView) bindings[29]
                , (TextView) bindings[37]
                , (TextView) bindings[42]
                , (TextView) bindings[41]
                , (TextView) bindings[38]
                , (TextView) bindings[31]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[16]
                , (Button) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags on the root and on priceText are cleared after lookup. priceText is the one view
        // executeBindings writes, and it is prepared before invalidateAll schedules the first
        // pass.
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; the next pass still redoes
            // that work, because executeBindings treats 0x1 and 0x2 alike under the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 53 is handled, and it is treated as the quote entity. Any other id is
        // left unset, and the false result tells the caller it was not taken.
        if (53 == variableId) {
            setQuoteEntity((QuoteEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuoteEntity(@Nullable QuoteEntity QuoteEntity) {
        // The field is written before the bit is set, so the pass the bit triggers reads this
        // entity. notifyPropertyChanged(53) then informs listeners on this binding, and
        // requestRebind schedules executeBindings.
        this.quoteEntity = QuoteEntity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count is 0), so no field change triggers a
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes dirtyFlags in one locked step. A setQuoteEntity that arrives during
        // the pass therefore sets a fresh bit and schedules another pass, instead of having its
        // bit wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String quoteEntityLastPrice = null;
        java.lang.String quoteEntityInstrumentId = null;
        com.seltefen.futures.common.model.bean.marketbean.QuoteEntity quoteEntity = this.quoteEntity;
        java.lang.String stringFormattingPrice = null;

        // Worked case: after construction, invalidateAll leaves 0x2, and a later setQuoteEntity
        // makes it 0x3; either way, value & 0x3 is nonzero and the text is rebuilt. With a null
        // entity, formatPrice is still called, with two null arguments.
        if ((dirtyFlags & 0x3L) != 0) {

            if (quoteEntity != null) {
                // read quoteEntity.last_price
                quoteEntityLastPrice = quoteEntity.getLast_price();
                // read quoteEntity.instrument_id
                quoteEntityInstrumentId = quoteEntity.getInstrument_id();
            }

            // read InstrumentUtils.formatPrice(quoteEntity.last_price,quoteEntity.instrument_id)
            stringFormattingPrice = InstrumentUtils.formatPrice(quoteEntityLastPrice, quoteEntityInstrumentId);
            // read ("(" + InstrumentUtils.formatPrice(quoteEntity.last_price,quoteEntity.instrument_id)) + ")"
            stringFormattingPrice = ("(" + stringFormattingPrice) + ")";
        }
        // setText runs only when a bit was set, so a pass with no pending change leaves the view
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, stringFormattingPrice);
        }
    }
}
