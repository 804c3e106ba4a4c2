/*
 * Data-binding adapters that let layouts toggle the icons of a CommonTabLayout and attach a touch
 * listener to any view through attributes.
 */
package com.seltefen.futures.me.view.adapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.seltefen.futureslib.ui.tablayout.CommonTabLayout;

public class BindingAdapters {

    @BindingAdapter("tl_iconVisible")
    public static void setTabIconVisible(CommonTabLayout layout, boolean visible){
        layout.setIconVisible(visible);
    }

    @BindingAdapter("onTouchListener")
    public static void bindTouchListener(View view, View.OnTouchListener listener){
        // A null listener leaves any existing touch listener in place instead of clearing it.
        if(listener!=null){
            view.setOnTouchListener(listener);
        }
    }
}
