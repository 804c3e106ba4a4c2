package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.me.model.bean.CtpAccountInfo;

/**
 * The account card list page. accountInfo fills the summary above the cards; enabled and selected
 * are kept for the fragment, which reads enabled back.
 */
public abstract class AccountInfoBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected boolean enabled;

    @Bindable
    protected boolean selected;

    @Bindable
    protected CtpAccountInfo accountInfo;

    protected AccountInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setSelected(boolean selected);

    public abstract void setAccountInfo(@Nullable CtpAccountInfo accountInfo);
}
