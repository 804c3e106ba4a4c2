/*
 * Binds a condition-order screen of fifty indexed views to one QuoteEntity and shows that quote's
 * formatted last price, in parentheses, in textView_exhibit_ins. The constructor resolves every
 * view into a fixed-size array, hands the views to the parent binding, then marks everything dirty
 * so the first rebind fills the text. setQuoteEntity, directly or through setVariable, stores the
 * quote and sets a dirty bit. requestRebind then leads the library to run executeBindings, which
 * takes and clears the bits under the object's lock before it touches the view. Only one view is
 * written here.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class ConditionOrderBindingImpl4 extends ConditionOrderBinding4 {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the bindings array; slots 0 and 1 are not listed, so
        // mapBindings locates those two views through their layout binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.condition_order, 3);
        sViewsWithIds.put(R.id.radioGroup_price_type, 4);
        sViewsWithIds.put(R.id.radioButton_price, 5);
        sViewsWithIds.put(R.id.radioButton, 6);
        sViewsWithIds.put(R.id.radioButton_time, 7);
        sViewsWithIds.put(R.id.textView_trigger_time, 8);
        sViewsWithIds.put(R.id.view20, 9);
        sViewsWithIds.put(R.id.textText_trigger_take_profit, 10);
        sViewsWithIds.put(R.id.editText_trigger_take_profit_price, 11);
        sViewsWithIds.put(R.id.textView_take_profit_almost, 12);
        sViewsWithIds.put(R.id.textText_trigger_take_profit_value, 13);
        sViewsWithIds.put(R.id.textView_take_profit_almost_unit, 14);
        sViewsWithIds.put(R.id.view21, 15);
        sViewsWithIds.put(R.id.textText_trigger_stop_loss, 16);
        sViewsWithIds.put(R.id.editText_trigger_stop_loss_price, 17);
        sViewsWithIds.put(R.id.textView_stop_loss_almost, 18);
        sViewsWithIds.put(R.id.textText_trigger_stop_loss_value, 19);
        sViewsWithIds.put(R.id.textView_stop_loss_almost_unit, 20);
        sViewsWithIds.put(R.id.spinner_trigger_order_price, 21);
        sViewsWithIds.put(R.id.textView4, 22);
        sViewsWithIds.put(R.id.editText_trigger_order_price, 23);
        sViewsWithIds.put(R.id.spinner_trigger_order_volume, 24);
        sViewsWithIds.put(R.id.textView5, 25);
        sViewsWithIds.put(R.id.editText_trigger_order_volume, 26);
        sViewsWithIds.put(R.id.textView_exhibit_order_offset, 27);
        sViewsWithIds.put(R.id.textView8, 28);
        sViewsWithIds.put(R.id.textView_exhibit_order_direction, 29);
        sViewsWithIds.put(R.id.spinner_trigger_expiry, 30);
        sViewsWithIds.put(R.id.textView2, 31);
        sViewsWithIds.put(R.id.trigger_save, 32);
        sViewsWithIds.put(R.id.textView_exhibit_name, 33);
        sViewsWithIds.put(R.id.textView_exhibit_ins, 34);
        sViewsWithIds.put(R.id.textView_exhibit_price_2, 35);
        sViewsWithIds.put(R.id.textView_exhibit_price_larger_value, 36);
        sViewsWithIds.put(R.id.textView_exhibit_price_right, 37);
        sViewsWithIds.put(R.id.textView_exhibit_price_lower_value, 38);
        sViewsWithIds.put(R.id.textView_exhibit_price_left, 39);
        sViewsWithIds.put(R.id.textView_exhibit_price_1, 40);
        sViewsWithIds.put(R.id.textView17, 41);
        sViewsWithIds.put(R.id.textView_exhibit_order_expery, 42);
        sViewsWithIds.put(R.id.textView_exhibit_order_volume, 43);
        sViewsWithIds.put(R.id.textView20, 44);
        sViewsWithIds.put(R.id.textView22, 45);
        sViewsWithIds.put(R.id.textView_exhibit_order_price, 46);
        sViewsWithIds.put(R.id.textView25, 47);
        sViewsWithIds.put(R.id.textView_exhibit_or, 48);
        sViewsWithIds.put(R.id.ll_responsibility, 49);
    }

    /**
     * The root ConstraintLayout from slot 0, held here because slot 0 is not among the views
     * passed to the parent constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Builds a 50-slot array, indexes 0 to 49, and fills it from root using the id table, so every
     * index in that table must stay below this count.
     */
    public ConditionOrderBindingImpl4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent constructor expects, in that constructor's parameter
     * order; a slot holding a different view type fails with ClassCastException. The leading 0 is
     * the count of observed local fields.
     */
    private ConditionOrderBindingImpl4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[32]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            );
        // Clears the binding tags on the root and on textView_exhibit_ins once they have been
        // found; setRootTag then ties root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView_exhibit_ins.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2, the full-refresh bit; every check in executeBindings
     * uses mask 0x3, so this still rebuilds the text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 53 to setQuoteEntity and returns false for any other id; a value for id
     * 53 that is not a QuoteEntity throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setQuoteEntity((com.seltefen.futures.common.model.bean.marketbean.QuoteEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the quote as changed; requestRebind schedules executeBindings rather than
     * writing the view at once.
     */
    @Override
    public void setQuoteEntity(@Nullable com.seltefen.futures.common.model.bean.marketbean.QuoteEntity QuoteEntity) {
        this.quoteEntity = QuoteEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * No local fields are observed (count 0 in the constructor), so there is no field change to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits inside the lock means a setter that runs during this pass
        // sets fresh bits for another pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so both getters use the same quote even if it is replaced mid-pass.
        com.seltefen.futures.common.model.bean.marketbean.QuoteEntity quoteEntity = this.quoteEntity;
        java.lang.String stringValueOfGetLast_priceInstrumentIdFormat = null;

        // Mask 0x3 covers the quote bit 0x1 and the full-refresh bit 0x2, so either one rebuilds
        // the text.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String quoteEntityLastPrice = null;
            java.lang.String quoteEntityInstrumentId = null;

            // With no quote both strings stay null, and formatPrice is still called with them.
            if (quoteEntity != null) {
                quoteEntityLastPrice = quoteEntity.getLast_price();
                quoteEntityInstrumentId = quoteEntity.getInstrument_id();
            }

            // last price formatted for the instrument, shown in parentheses
            stringValueOfGetLast_priceInstrumentIdFormat = com.seltefen.futures.common.util.InstrumentUtils.formatPrice(quoteEntityLastPrice, quoteEntityInstrumentId);
            // Example: if formatPrice returns "3500.0" the text becomes "(3500.0)"; if it returns
            // null, Java string concatenation yields "(null)".
            stringValueOfGetLast_priceInstrumentIdFormat = ("(" + stringValueOfGetLast_priceInstrumentIdFormat);
            stringValueOfGetLast_priceInstrumentIdFormat = ((stringValueOfGetLast_priceInstrumentIdFormat) + (")"));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither bit 0x1 nor bit 0x2 was set, leaving the previous text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView_exhibit_ins, stringValueOfGetLast_priceInstrumentIdFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
