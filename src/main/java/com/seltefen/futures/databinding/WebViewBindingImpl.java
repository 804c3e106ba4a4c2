/*
 * Concrete binding for a web page layout with two text views whose background and opacity follow a
 * loading flag. setLoading, or setVariable with id 30, stores the flag, sets bit 0x1 and asks for
 * a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * lock; if either bit was set, it picks drawables and alpha values from the flag and applies them
 * to titleText and messageText. The text views in slots 1 and 2 have no id entry and are placed by
 * mapBindings from their view tags.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class WebViewBindingImpl extends WebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slot 0 is the root and slots 1 and 2 hold the two bound text
        // views.
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.pb, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0x1: loading changed, bit 0x2: full rebind requested
    private long dirtyFlags = -1L;
    public WebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the two bound text views and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order: back (slot 3), divider (5), guideline (4), the two
        // text views (1 and 2), pb (7), then webView (6).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.webkit.WebView) bindings[6]
            );
        // The two bound text views and the root have their layout tags cleared before setRootTag
        // links root to this binding.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first executeBindings applies the styling even if setLoading is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; executeBindings tests both bits together through the 0x3 mask,
                // so either one reapplies the styling.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is handled; any other id returns false, telling the caller the
        // variable was not set here.
        if (30 == variableId) {
            // The cast accepts a Boolean or null; a value of any other type throws
            // ClassCastException.
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Reached directly or through setVariable; each call marks the binding dirty even when the
     * value is unchanged.
     */
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // The value is stored before the flag is raised, so a rebind that sees the flag reads the
        // new value.
        this.loading = Loading;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so a requested full rebind is not lost.
            dirtyFlags |= 0x1L;
        }
        // Reports id 30 to property observers, then schedules the rebind that restyles the text
        // views.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setLoading during this rebind
        // marks the binding dirty again instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so both styling choices use the same value.
        java.lang.Boolean loading = this.loading;
        java.lang.Boolean loadingBoolean = false;
        android.graphics.drawable.Drawable loadingMessageTextAndroidDrawableAccountExhibitRightButtonBackgroundMessageTextAndroidDrawableAccountExhibitRightSelectButtonBackground = null;
        float messageTextAndroidAlpha = 0;
        android.graphics.drawable.Drawable loadingTitleTextAndroidDrawableActivityAccountExhibitLeftSelectButtonBackgroundTitleTextAndroidDrawableActivityAccountExhibitLeftButtonBackground = null;
        float titleTextAndroidAlpha = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null loading value stays false and selects the styling for not loading.
                if (loading != null) {
                    loadingBoolean = loading;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingBoolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(loadingBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }


                // For example, loading = true gives titleText the left select background with
                // alpha 1.0 and messageText the right button background with alpha 0.6; false
                // swaps them to the left button background with 0.6 and the right select
                // background with 1.0.
                loadingMessageTextAndroidDrawableAccountExhibitRightButtonBackgroundMessageTextAndroidDrawableAccountExhibitRightSelectButtonBackground = ((loadingBoolean) ? (getDrawableFromResource(messageText, R.drawable.activity_account_exhibit_right_button_background)) : (getDrawableFromResource(messageText, R.drawable.activity_account_exhibit_right_select_button_background)));
                    titleTextAndroidAlpha = ((loadingBoolean) ? (1.0f) : (0.6f));
                loadingTitleTextAndroidDrawableActivityAccountExhibitLeftSelectButtonBackgroundTitleTextAndroidDrawableActivityAccountExhibitLeftButtonBackground = ((loadingBoolean) ? (getDrawableFromResource(titleText, R.drawable.activity_account_exhibit_left_select_button_background)) : (getDrawableFromResource(titleText, R.drawable.activity_account_exhibit_left_button_background)));
                    messageTextAndroidAlpha = ((loadingBoolean) ? (0.6f) : (1.0f));
        }
        // Views are touched only when bit 0x1 or 0x2 was set; otherwise the locals keep their null
        // and zero defaults and nothing is applied.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, loadingTitleTextAndroidDrawableActivityAccountExhibitLeftSelectButtonBackgroundTitleTextAndroidDrawableActivityAccountExhibitLeftButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.messageText, loadingMessageTextAndroidDrawableAccountExhibitRightButtonBackgroundMessageTextAndroidDrawableAccountExhibitRightSelectButtonBackground);
            // View.setAlpha exists from API 11, so older builds get the backgrounds but no change
            // in opacity.
            if(getBuildSdkInt() >= 11) {
                this.titleText.setAlpha(titleTextAndroidAlpha);
                this.messageText.setAlpha(messageTextAndroidAlpha);
            }
        }
    }
}
