/*
 * Binds an order row by mapping seven view ids and the root into slots. It passes them to
 * OrderItemBinding2 and also keeps six of the texts in this class's own public fields. It declares
 * no variables, so all texts are written by whoever holds the binding.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding for the order row (item_fragment_order), an order item like the cancel-order row with
 * the instrument name in place of the action text. No variables.
 */
public class OrderItemBinding extends OrderItemBinding2 {
    @NonNull
    public final TextView direction;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView volume;

    /**
     * Slot 0 is the root ConstraintLayout and the ids take slots 1 to 7, hence the array size of
     * 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.direction, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.volume, 6);
        sViewsWithIds.put(R.id.name, 7);
    }

    private long dirtyFlags = -1L;

    public OrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives name (slot 7) first and direction (slot 1) second, the reverse
        // of the table order; the divider (slot 2) goes only to the superclass.
        super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[1],
                (View) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        // These fields get the same view objects as the matching superclass arguments, so writing
        // a text through either reference changes the same view.
        this.direction = (TextView) bindings[1];
        this.name = (TextView) bindings[7];
        this.price = (TextView) bindings[3];
        this.status = (TextView) bindings[4];
        this.time = (TextView) bindings[5];
        this.volume = (TextView) bindings[6];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag: no view is written here, so texts set on the fields survive every
     * rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
