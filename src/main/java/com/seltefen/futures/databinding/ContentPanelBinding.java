/*
 * Abstract binding for a panel layout with guidelines, dividers, several text views and a
 * RecyclerView. The protected constructor forwards the root and field count to ViewDataBinding and
 * keeps only the RecyclerView, as a public non-null field.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentPanelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ContentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chartCloseOrder, View divider, View divider2, Guideline firstGuideline,
      Guideline fourthGuideline, Guideline secondGuideline, Guideline thirdGuideline,
      RecyclerView recyclerView, TextView textView14, TextView textView15, TextView textView17,
      TextView textView18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
