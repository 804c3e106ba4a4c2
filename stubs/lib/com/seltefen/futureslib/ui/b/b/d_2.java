// Stand-in for the list adapter of the popup library that the app bundles under obfuscated names:
// holds its item-click listener.
package com.seltefen.futureslib.ui.b.b;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futureslib.ui.base.adapter.BaseRecyclerAdapter;

public class d_2 {

    /** BaseRecyclerAdapter.OnItemClickListener under its obfuscated name. */
    public interface c_2 extends BaseRecyclerAdapter.OnItemClickListener {
        void a(View view, RecyclerView.ViewHolder holder, int position);

        @Override
        default void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            a(view, holder, position);
        }
    }
}
