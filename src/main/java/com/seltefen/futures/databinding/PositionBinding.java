/*
 * Holds direct references to the row's text views, its Group and its root layout, so an adapter
 * can fill a position row without looking views up by id. A concrete subclass finds every view in
 * the inflated row and passes them all to the constructor, which stores only these.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the position row binding (item_fragment_position); the dividers and the expand view are
 * not kept.
 */
public abstract class PositionBinding extends ViewDataBinding {
    @NonNull
    public final TextView available;
    @NonNull
    public final TextView chart;
    @NonNull
    public final TextView condition;
    @NonNull
    public final TextView direction;
    /**
     * A ConstraintLayout Group, so one visibility change shows or hides every view it references
     * together.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView profit;
    @NonNull
    public final TextView reversePosition;
    @NonNull
    public final TextView volume;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters follow the alphabetical order of the layout's view ids, which puts rootLayout
     * between name and price. Most slots are TextView, so two swapped arguments still compile and
     * wire the wrong text to a field.
     */
    protected PositionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView available, TextView chart, TextView condition, TextView direction
            , View divider, View divider12, View divider13, View divider14, View expandView
            , Group group, TextView name, ConstraintLayout rootLayout, TextView price
            , TextView profit, TextView reversePosition, TextView volume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.available = available;
        this.chart = chart;
        this.condition = condition;
        this.direction = direction;
        this.group = group;
        this.name = name;
        this.price = price;
        this.profit = profit;
        this.reversePosition = reversePosition;
        this.volume = volume;
        this.rootLayout = rootLayout;
    }
}
