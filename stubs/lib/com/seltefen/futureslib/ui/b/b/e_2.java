// Stand-in for the list adapter of the popup library that the app bundles under obfuscated names:
// the row holder (RecyclerViewHolder) under its obfuscated names.
package com.seltefen.futureslib.ui.b.b;

import android.view.View;

import com.seltefen.futureslib.ui.base.adapter.RecyclerViewHolder;

public class e_2 extends RecyclerViewHolder {

    public e_2(View itemView) {
        super(itemView);
    }

    public void a(int viewId, CharSequence text) {
        setText(viewId, text);
    }
}
