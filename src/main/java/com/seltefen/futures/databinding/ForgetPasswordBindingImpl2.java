/*
 * Drives a forget-password form from three Boolean flags. passwordVisible picks the show or hide
 * drawable for the icon, showPasswordIconVisible shows or hides that icon, and clearVisible shows
 * or hides the clear image. Each setter sets its own dirty bit (0x1 password, 0x2 icon, 0x4
 * clear), and invalidateAll sets 0x8. executeBindings then updates only the views whose mask
 * includes a set bit.
 */
package com.seltefen.futures.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.media.R;

public class ForgetPasswordBindingImpl2 extends ForgetPasswordBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 are not listed: the root, confirm button, clear image and show-password
        // icon sit there and are found through layout binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.divider, 5);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.view11, 6);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.view12, 7);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.user_title, 8);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.password_title, 9);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.user, 10);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.password, 11);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.progress_bar, 12);
    }

    public ForgetPasswordBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12, the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ForgetPasswordBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.confirmButton.setTag(null);
        this.clearImage.setTag(null);
        this.rootLayout.setTag(null);
        this.showPasswordIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x8 alone; 0x8 is in every mask used by
                // executeBindings (0x9, 0xa, 0xc, 0xe), so all four views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps ids 36, 34 and 39 to the three setters and returns false for any other id; a
     * non-Boolean value for a matching id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setPasswordVisible((Boolean) variable);
        }
        else if (34 == variableId) {
            setShowPasswordIconVisible((Boolean) variable);
        }
        else if (39 == variableId) {
            setClearVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 feeds both the icon's visibility (mask 0xa) and the confirm button state (mask 0xe).
     */
    @Override
    public void setShowPasswordIconVisible(@Nullable Boolean ShowPasswordIconVisible) {
        this.mShowPasswordIconVisible = ShowPasswordIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x1 only affects which drawable the show-password icon displays.
     */
    @Override
    public void setPasswordVisible(@Nullable Boolean PasswordVisible) {
        this.mPasswordVisible = PasswordVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds both the clear image's visibility and the confirm button.
     */
    @Override
    public void setClearVisible(@Nullable Boolean ClearVisible) {
        this.mClearVisible = ClearVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock lets a setter that runs during the pass
        // schedule a new pass instead of losing its change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean passwordVisible = mPasswordVisible;
        java.lang.Boolean showPasswordIconVisible = mShowPasswordIconVisible;
        java.lang.Boolean clearVisible = mClearVisible;
        Drawable confirmButtonBackground = null;
        Drawable passwordVisibleIcon = null;
        // clearImageVisibility is only ever lowered to INVISIBLE below, so a true clearVisible
        // leaves the image shown.
        int clearImageVisibility = View.VISIBLE;
        int showPasswordIconVisibility = View.VISIBLE;
        boolean clearVisibleUnboxed = false;
        boolean confirmEnabled = false;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox maps null to false, so an unset passwordVisible selects the hide-password
            // drawable.
            boolean passwordVisibleUnboxed = ViewDataBinding.safeUnbox(passwordVisible);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= passwordVisibleUnboxed ? 0x80L : 0x40L;
            }
            // show or hide icon depending on whether the password is visible
            passwordVisibleIcon = ViewDataBinding.getDrawableFromResource(showPasswordIcon, passwordVisibleUnboxed
                    ? com.seltefen.futures.kuaiqixiaoqIPv6.release.R.drawable.activity_forget_password_show_password_icon
                    : com.seltefen.futures.kuaiqixiaoqIPv6.release.R.drawable.activity_forget_password_hide_password_icon);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            boolean showPasswordIconVisibleUnboxed = ViewDataBinding.safeUnbox(showPasswordIconVisible);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= showPasswordIconVisibleUnboxed ? 0x2000L : 0x1000L;
            }
            // INVISIBLE keeps the icon's layout space, so surrounding constraints do not shift
            // when it hides.
            showPasswordIconVisibility = showPasswordIconVisibleUnboxed ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            clearVisibleUnboxed = ViewDataBinding.safeUnbox(clearVisible);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= clearVisibleUnboxed ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= clearVisibleUnboxed ? 0x8000L : 0x4000L;
            }
            // Only bit 0x4 or 0x8 changes the clear image; a lone icon change (0x2) enters this
            // block for the button's sake, and the clear image write below is skipped as well.
            if ((dirtyFlags & 0xcL) != 0 && !clearVisibleUnboxed) {
                clearImageVisibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // the confirm button is active only when clearVisible and showPasswordIconVisible are both true
            confirmEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(clearVisibleUnboxed ? ViewDataBinding.safeUnbox(showPasswordIconVisible) : false));
            if ((dirtyFlags & 0xeL) != 0) {
                if (confirmEnabled) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }
            // Example: clearVisible true and showPasswordIconVisible null gives safeUnbox(null)
            // false, so confirmEnabled is false, the button is disabled and it gets the inactive
            // background.
            confirmButtonBackground = ViewDataBinding.getDrawableFromResource(confirmButton, confirmEnabled
                    ? com.seltefen.futures.kuaiqixiaoqIPv6.release.R.drawable.activity_forget_password_confirm_active_background
                    : com.seltefen.futures.kuaiqixiaoqIPv6.release.R.drawable.activity_forget_password_confirm_inactive_background);
        }
        // Background and enabled state are written together under one mask, so the button's look
        // matches whether it responds.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.confirmButton, confirmButtonBackground);
            this.confirmButton.setEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.clearImage.setVisibility(clearImageVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.showPasswordIcon.setVisibility(showPasswordIconVisibility);
        }
        // Runs on bit 0x1 or 0x8 regardless of visibility, so a hidden icon still holds the
        // current drawable.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.showPasswordIcon, passwordVisibleIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
