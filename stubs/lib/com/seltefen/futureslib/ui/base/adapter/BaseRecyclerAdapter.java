// Stand-in for the list-adapter library that the app bundles under a renamed package: a
// RecyclerView adapter over a list, with an item-click listener.
package com.seltefen.futureslib.ui.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected OnItemClickListener listener;
    private List<T> data;

    public BaseRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract void bind(RecyclerViewHolder holder, T item, int position);

    public List<T> getData() {
        return data;
    }

    /** Takes the list; the caller tells the adapter to redraw. */
    public void setData(List<T> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bind(holder, data.get(position), position);
    }
}
