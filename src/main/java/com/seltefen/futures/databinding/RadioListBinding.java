/*
 * Abstract binding base for a list layout with a radio choice. It holds a RecyclerView, a
 * RadioGroup and two TextViews as public final fields, takes a RadioButton argument without
 * keeping it, and passes the binding component, root and local field count to ViewDataBinding.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RadioListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  protected RadioListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RadioButton rightBtn, RadioGroup radioGroup,
      TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
