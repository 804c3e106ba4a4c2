// Stand-in for the list-adapter library that the app bundles under a renamed package: an adapter
// whose rows all use one layout.
package com.seltefen.futureslib.ui.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class SimpleListAdapter<T> extends BaseRecyclerAdapter<T> {

    private final int layoutId;

    public SimpleListAdapter(List<T> data, int layoutId) {
        super(data);
        this.layoutId = layoutId;
    }

    protected RecyclerViewHolder createHolder(View itemView) {
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = createHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        return holder;
    }
}
