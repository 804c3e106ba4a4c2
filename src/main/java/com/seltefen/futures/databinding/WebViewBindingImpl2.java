/*
 * Binds a web page screen's back button icon to a backEnabled flag. setBackEnabled, and
 * setVariable with id 25, store the flag, set dirty bit 0x1 and request a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits under the lock
 * and, if either is set, puts the enabled or the invalid back icon on backButton. The constructor
 * calls invalidateAll, so the icon is set on the first pass even if backEnabled is never set.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class WebViewBindingImpl2 extends CommonQuestionsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 1 is not listed, yet the constructor reads backButton from slot 1; slot 0 is the root,
    // so mapBindings is asked for 6 slots.
    viewIdMap.put(R.id.divider, 2);
    viewIdMap.put(androidx.media.R.id.title, 3);
    viewIdMap.put(R.id.close, 4);
    viewIdMap.put(R.id.web_view, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public WebViewBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  @Override
  public void setBackEnabled(@Nullable Boolean BackEnabled) {
    this.backEnabled = BackEnabled;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Fires the property change for id 25, the same id setVariable routes here, before scheduling
    // the rebind.
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the field under the lock means bits a setter adds while this pass runs
    // stay in the field for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.Boolean backEnabled = this.backEnabled;
    boolean backEnabledBoolean = false;
    android.graphics.drawable.Drawable backEnabledBackEnabledBackButtonActivityCommonQuestionsBackIconBackButtonActivityCommonQuestionsBackInvalidIcon = null;

    // A mask of 0x3 catches both the setter bit and the invalidateAll bit. safeUnbox turns a null
    // backEnabled into false. For example, after invalidateAll alone the flags are 0x2, 0x2 & 0x3
    // is nonzero, backEnabled is null, and backButton gets
    // activity_common_questions_back_invalid_icon.
    if ((dirtyFlags & 0x3L) != 0) {
        // read backEnabled
        backEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(backEnabled);
        if((dirtyFlags & 0x3L) != 0) {
            if(backEnabledBoolean) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if(backEnabledBoolean) {
                backEnabledBackEnabledBackButtonActivityCommonQuestionsBackIconBackButtonActivityCommonQuestionsBackInvalidIcon = getDrawableFromResource(backButton, R.drawable.activity_common_questions_back_icon);
        }
        else {
                backEnabledBackEnabledBackButtonActivityCommonQuestionsBackIconBackButtonActivityCommonQuestionsBackInvalidIcon = getDrawableFromResource(backButton, R.drawable.activity_common_questions_back_invalid_icon);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backButton, backEnabledBackEnabledBackButtonActivityCommonQuestionsBackIconBackButtonActivityCommonQuestionsBackInvalidIcon);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (25 == variableId) {
        setBackEnabled((java.lang.Boolean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private WebViewBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.webkit.WebView) bindings[5]
        );
    this.backButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
