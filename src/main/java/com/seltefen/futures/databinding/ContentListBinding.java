/*
 * Abstract binding for a list layout with guidelines, left and right titles and a slide tab. Of
 * all the views a concrete subclass passes to the protected constructor, only the RecyclerView is
 * kept, as a public non-null field.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline,
      TextView leftTextView, TextView leftTitle, RecyclerView recyclerView, TextView rightTextView,
      TextView rightTitle, View slidetab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
