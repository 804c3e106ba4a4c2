/*
 * Base binding that exposes a CustomViewPager, an ImageView and a CommonTabLayout taken from a
 * subclass's constructor arguments.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.common.view.ui.CustomViewPager;
import com.seltefen.futureslib.ui.tablayout.CommonTabLayout;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final ImageView pageIcon;

  @NonNull
  public final CommonTabLayout tabLayout;

  protected ViewPagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider129, Guideline guideline, CustomViewPager viewPager,
      ImageView imageView32, CommonTabLayout tabLayout) {
    // The divider129 and guideline arguments are accepted but not kept, and imageView32 is stored
    // as pageIcon.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.pageIcon = imageView32;
    this.tabLayout = tabLayout;
  }
}
