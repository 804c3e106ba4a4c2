/*
 * Abstract binding base for a title text and an icon. The constructor stores label as titleText
 * and imageView as iconImage, takes a further View argument without keeping it, and passes the
 * rest to ViewDataBinding.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  protected TitleIconBinding(Object bindingComponent, View root, int localFieldCount,
      TextView label, View view, ImageView imageView) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = label;
    this.iconImage = imageView;
  }
}
