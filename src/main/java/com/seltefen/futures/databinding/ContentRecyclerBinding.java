/*
 * Abstract binding for a layout built around a ContentRecyclerView; the constructor receives ten
 * views but keeps only recyclerView, so the title views and c0Bid1 cannot be reached through this
 * type.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futureslib.ui.scroll.ContentRecyclerView;

public abstract class ContentRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final ContentRecyclerView recyclerView;

  protected ContentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View c0Bid1, ContentRecyclerView recyclerView, TextView textView34, TextView titleAsk4,
      TextView titleAsk5, TextView titleBid4, TextView titleBid5, TextView titlePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
