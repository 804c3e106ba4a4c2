/*
 * Shows a list of strings as rows of a bottom selection list. onCreateViewHolder inflates a
 * data-bound row and hands the binding to the holder, and onBindViewHolder has the holder fill its
 * row from the adapter's shared items list. setItems swaps that list and redraws every row.
 */
package com.seltefen.futures.chart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.databinding.BaseNameBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import java.util.List;

public class BottomSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows and bind returns early.
     */
    private List<String> items;
    private final Context context;

    public BottomSelectAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An exception while binding, such as charAt on an empty string, is printed and the row
        // keeps its earlier content.
        try {
            if (holder instanceof ItemViewHolder)
                ((ItemViewHolder) holder).bind();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is stored on the holder right after creation because bind reads its views.
        BaseNameBinding baseNameBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_popup_view_bottom_select, parent, false);

        ItemViewHolder holder = new ItemViewHolder(baseNameBinding.getRoot());
        holder.setBinding(baseNameBinding);
        return holder;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private BaseNameBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(BaseNameBinding binding) {
            this.binding = binding;
        }

        public void bind() {
            if (items == null || items.size() == 0) return;
            int position = getLayoutPosition();

            if (position == items.size()) return;

            String name = items.get(position);
            // The test looks only at the first character, but replace strips every occurrence of
            // it: "MaM" shows as "a".
            char firstChar = name.charAt(0);
            // an upper-case first character is removed from the displayed text
            if (Character.isUpperCase(firstChar)) name = name.replace(firstChar + "", "");

            binding.nameView.setText(name);

            // With three items, row 0 gets a rounded top, row 1 the plain background and row 2 a
            // rounded bottom with no divider; a single item takes only the first branch.
            if (position == 0) {
                itemView.setBackground(context.getDrawable(R.drawable.popup_view_bottom_select_background_round_top));
                binding.dividerView.setVisibility(View.VISIBLE);
            } else if (position == items.size() - 1) {
                itemView.setBackground(context.getDrawable(R.drawable.popup_view_bottom_select_background_round_bottom));
                binding.dividerView.setVisibility(View.INVISIBLE);
            } else {
                itemView.setBackground(context.getDrawable(R.drawable.popup_view_bottom_select_background));
                binding.dividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
