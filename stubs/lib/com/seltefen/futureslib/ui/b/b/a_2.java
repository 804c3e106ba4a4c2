// Stand-in for the list adapter of the popup library that the app bundles under obfuscated names:
// the one-layout adapter (SimpleListAdapter) under its obfuscated names.
package com.seltefen.futureslib.ui.b.b;

import android.view.View;

import com.seltefen.futureslib.ui.base.adapter.RecyclerViewHolder;
import com.seltefen.futureslib.ui.base.adapter.SimpleListAdapter;

import java.util.List;

public abstract class a_2<T> extends SimpleListAdapter<T> {

    public a_2(List<T> data, int layoutId) {
        super(data, layoutId);
    }

    protected abstract void a(e_2 holder, T item, int position);

    public List<T> a() {
        return getData();
    }

    public void a(List<T> data) {
        setData(data);
    }

    @Override
    protected void bind(RecyclerViewHolder holder, T item, int position) {
        a((e_2) holder, item, position);
    }

    @Override
    protected RecyclerViewHolder createHolder(View itemView) {
        return new e_2(itemView);
    }
}
