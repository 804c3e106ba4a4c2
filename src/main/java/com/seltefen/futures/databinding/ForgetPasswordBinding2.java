/*
 * Binds four Boolean variables (selected, loading, bottomEnabled, topEnabled) to the views of a
 * form that switches between two input modes. Each setter stores its value, marks one dirty bit
 * and requests a rebind. executeBindings later takes the bits and clears them under the lock, then
 * recomputes only the view properties whose inputs changed. Bit 0x1 is selected, 0x2 loading, 0x4
 * bottomEnabled and 0x8 topEnabled; 0x10 means everything, so each mask tested below is its inputs
 * plus 0x10. The view fields and variable fields are inherited from OrderInputBinding and filled
 * by the private constructor.
 */
package com.seltefen.futures.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.tablayout.CommonTabLayout;

public class ForgetPasswordBinding2 extends OrderInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.and, 18);
        viewIdMap.put(R.id.privacy, 19);
        viewIdMap.put(R.id.disclaimer, 17);
        viewIdMap.put(R.id.hint1, 15);
        viewIdMap.put(R.id.hint2, 16);
        viewIdMap.put(R.id.divider, 12);
        viewIdMap.put(R.id.progress_bar, 20);
        viewIdMap.put(R.id.view11, 14);
        viewIdMap.put(androidx.media.R.id.title, 11);
        viewIdMap.put(R.id.tab_layout, 13);
    }

    /**
     * -1 counts as every bit dirty until the constructor's invalidateAll call replaces it with
     * 0x10.
     */
    private long dirtyFlags = -1L;

    public ForgetPasswordBinding2(
            @Nullable
                    DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        // Finds the views under root and places them in a 21-entry array indexed by slot. The
        // private constructor casts the entries and passes them to OrderInputBinding in the order
        // its constructor expects.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }

    private ForgetPasswordBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[18],
                (TextView) bindings[2],
                (Button) bindings[5],
                (ImageView) bindings[7],
                (ImageView) bindings[6],
                (TextView) bindings[17],
                (View) bindings[12],
                (View) bindings[10],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (EditText) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[19],
                (ProgressBar) bindings[20],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[9],
                (ImageView) bindings[8],
                (EditText) bindings[4],
                (CommonTabLayout) bindings[13],
                (View) bindings[11],
                (View) bindings[14]
        );
        // Clears the tags the layout used to locate the eleven expression-bound views in slots 0
        // to 10. setRootTag then ties root to this binding, and invalidateAll runs last so the
        // first pass sees every view field assigned.
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.divider.setTag(null);
        this.inputField.setTag(null);
        this.valueText.setTag(null);
        this.contentLayout.setTag(null);
        this.countText.setTag(null);
        this.closeIcon.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x10 is part of every mask tested in
            // executeBindings. That single bit forces every view property to be recomputed.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a setter or invalidateAll has run since the last
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id leaves the variables untouched and returns false. A listed id with a
        // non-Boolean value throws ClassCastException from the cast.
        boolean variableSet = true;
        if (36 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (35 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (34 == variableId) {
            setBottomEnabled((Boolean) variable);
        }
        else if (24 == variableId) {
            setTopEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopEnabled(@Nullable Boolean TopEnabled) {
        // 0x8 feeds the right icon (mask 0x18) and the confirm button (mask 0x1c). Id 24 passed to
        // notifyPropertyChanged is the same id that setVariable routes here.
        this.topEnabled = TopEnabled;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setBottomEnabled(@Nullable Boolean BottomEnabled) {
        // 0x4 is part of masks 0x16 and 0x1c, so a change reaches the left and close icon
        // visibility and the confirm button.
        this.bottomEnabled = BottomEnabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // 0x2 is part of masks 0x12 and 0x16. A change rebuilds the texts, hints, input types and
        // divider visibility, and also which of the left and close icons can show.
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // 0x1 is only in mask 0x11, so a change updates just the close icon image.
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there are no
        // field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock. A setter called while the views are being
        // updated then marks a bit for the next pass instead of losing its change.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variable fields are read once, after the lock is released. A setter that runs after
        // this point still has its bit set for the next pass.
        Boolean selected = this.selected;
        Boolean loading = this.loading;
        Boolean bottomEnabled = this.bottomEnabled;
        Boolean topEnabled = this.topEnabled;

        // password visibility icon follows "selected"
        Drawable closeIconDrawable = null;
        // Runs when selected or a full invalidate is pending. safeUnbox turns a null selected into
        // false, which picks the hide-password drawable.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean selectedOn = safeUnbox(selected);
            if ((dirtyFlags & 0x11L) != 0) {
                if (selectedOn) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            closeIconDrawable = getDrawableFromResource(closeIcon, ((selectedOn)
                    ? (R.drawable.activity_forget_password_show_password_icon)
                    : (R.drawable.activity_forget_password_hide_password_icon)));
        }

        // "loading" switches between the phone/code form and the account/password form
        boolean loadingOn = false;
        String inputFieldHint = null;
        String searchInputHint = null;
        int inputFieldInputType = 0;
        String valueTextText = null;
        int dividerVisibility = 0;
        String titleTextText = null;
        int searchInputInputType = 0;
        // Mask 0x16 also admits bottomEnabled changes, because the icon visibilities further down
        // need loadingOn. The texts themselves are rebuilt only under the narrower mask 0x12.
        if ((dirtyFlags & 0x16L) != 0) {
            loadingOn = safeUnbox(loading);
            if ((dirtyFlags & 0x12L) != 0) {
                if (loadingOn) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            // Exactly one of 0x100 (loading) or 0x8000000 (not loading) is set here, and that is
            // what lets the bottomEnabled block below run.
            if ((dirtyFlags & 0x16L) != 0) {
                if (loadingOn) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                inputFieldHint = inputField.getResources().getString((loadingOn)
                        ? (R.string.bind_shinny_id_activity_phone_hint)
                        : (R.string.bind_shinny_id_activity_account_hint));
                searchInputHint = ((loadingOn)
                        ? (searchInput.getResources().getString(R.string.bind_shinny_id_activity_code_hint))
                        : (searchInput.getResources().getString(R.string.bind_shinny_id_activity_password_hint)));
                // input types: 3 phone, 1 text
                inputFieldInputType = ((loadingOn) ? (3) : (1));
                valueTextText = ((loadingOn)
                        ? (valueText.getResources().getString(R.string.bind_shinny_id_activity_phone_title))
                        : (valueText.getResources().getString(R.string.bind_shinny_id_activity_account_title)));
                // 0 is VISIBLE and 8 is GONE. The same value drives both divider and countText.
                dividerVisibility = ((loadingOn) ? (0) : (8));
                titleTextText = titleText.getResources().getString((loadingOn)
                        ? (R.string.bind_shinny_id_activity_code_title)
                        : (R.string.bind_shinny_id_activity_password_title));
                // input types: 2 number, 128 password variation
                searchInputInputType = ((loadingOn) ? (2) : (128));
            }
        }

        // 4 is INVISIBLE: the icons stay hidden unless bottomEnabled turns out true.
        int iconVisibility = 4;
        boolean topEnabledValue = false;
        int rightIconVisibility = 0;
        // Runs for topEnabled, bottomEnabled or a full invalidate. The confirm-button block under
        // the same mask reads topEnabledValue, so this block has to stay before it.
        if ((dirtyFlags & 0x1cL) != 0) {
            topEnabledValue = safeUnbox(topEnabled);
            if ((dirtyFlags & 0x1cL) != 0) {
                if (topEnabledValue) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (topEnabledValue) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // Example: a null topEnabled unboxes to false and gives 4, so the right icon is
                // invisible but still takes up its space.
                rightIconVisibility = ((topEnabledValue) ? (0) : (4));
            }
        }

        // The second test holds exactly when the 0x16 block ran, because that block always sets
        // 0x100 or 0x8000000. In that case bottomEnabled true makes iconVisibility 0; otherwise it
        // keeps 4.
        if ((dirtyFlags & 0x108000100L) != 0 && (dirtyFlags & 0x8000100L) != 0) {
            boolean bottomEnabledValue = safeUnbox(bottomEnabled);
            if (bottomEnabledValue) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            if (bottomEnabledValue) {
                iconVisibility = 0;
            }
        }
        else {
            iconVisibility = 0;
        }

        int leftIconVisibility = 0;
        int closeIconVisibility = 0;
        if ((dirtyFlags & 0x16L) != 0) {
            // At most one of the two icons can show. With loading true the close icon is gone and
            // the left icon takes iconVisibility; with loading false it is the reverse. Example:
            // loading false and bottomEnabled true give closeIcon 0 and leftIcon 8.
            closeIconVisibility = ((loadingOn) ? (8) : (iconVisibility));
            leftIconVisibility = ((loadingOn) ? (iconVisibility) : (8));
        }

        // confirm button is enabled only when topEnabled and bottomEnabled are both set
        Drawable confirmButtonBackground = null;
        boolean confirmButtonEnabled = false;
        if ((dirtyFlags & 0x1cL) != 0) {
            // bottomEnabled is read only when topEnabledValue is true, and a null counts as false.
            // So topEnabled true with bottomEnabled null gives a disabled button with the inactive
            // background.
            confirmButtonEnabled = topEnabledValue ? safeUnbox(bottomEnabled) : false;
            if ((dirtyFlags & 0x1cL) != 0) {
                if (confirmButtonEnabled) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000000L;
                }
            }
            confirmButtonBackground = getDrawableFromResource(confirmButton, ((confirmButtonEnabled)
                    ? (R.drawable.activity_forget_password_confirm_active_background)
                    : (R.drawable.activity_forget_password_confirm_inactive_background)));
        }

        // Views are written only after every value is computed, and each group is guarded by the
        // mask that computed its values. A group whose inputs did not change keeps its current
        // state.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
            this.divider.setVisibility(dividerVisibility);
            this.inputField.setHint(inputFieldHint);
            TextViewBindingAdapter.setText(this.valueText, valueTextText);
            this.countText.setVisibility(dividerVisibility);
            this.searchInput.setHint(searchInputHint);
            // The input types are applied only when the build SDK level is at least 3.
            if (getBuildSdkInt() >= 3) {
                this.inputField.setInputType(inputFieldInputType);
                this.searchInput.setInputType(searchInputInputType);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.confirmButton.setEnabled(confirmButtonEnabled);
            ViewBindingAdapter.setBackground(this.confirmButton, confirmButtonBackground);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
            this.closeIcon.setVisibility(closeIconVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        // closeIcon gets its image here and its visibility in the 0x16 group, so a selected change
        // alone never shows or hides it.
        if ((dirtyFlags & 0x11L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.closeIcon, closeIconDrawable);
        }
    }

}
