/*
 * Abstract binding for a layout with tabs and a list that keeps a text view, a search input, an
 * image, a RecyclerView and a CommonTabLayout as public fields. The constructor renames them: data
 * becomes titleText, searchInput inputText, settingsInside iconImage, typeLayoute itemList and
 * typeTabLayout tabLayout. header and settingsOutside are not stored.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futureslib.ui.tablayout.CommonTabLayout;

public abstract class TabListBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final CommonTabLayout tabLayout;

    protected TabListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView data, LinearLayout header, EditText searchInput, ImageView settingsInside
        , ImageView settingsOutside, RecyclerView typeLayoute, CommonTabLayout typeTabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = data;
        this.inputText = searchInput;
        this.iconImage = settingsInside;
        this.itemList = typeLayoute;
        this.tabLayout = typeTabLayout;
    }
}
