/*
 * Lists duration labels in a RecyclerView and reports a tapped row's label to a single listener.
 * The constructor's isDefault flag picks the mode for the adapter's whole life. With it set, each
 * row shows a remove button and only that button reacts. Without it, the button is invisible and a
 * tap on the text reacts instead.
 */
package com.seltefen.futures.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.databinding.DurationItemBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import java.util.List;

public class AddDurationAdapter extends RecyclerView.Adapter<AddDurationAdapter.AddDurationViewHolder> {
    private List<String> items;
    private Context context;
    private boolean showRemoveIcon;
    private OnItemClickListener onItemClickListener;

    public AddDurationAdapter(Context context, List<String> items, boolean isDefault) {
        this.context = context;
        this.items = items;
        // Read both when a row is bound and when its holder is created, so it is not meant to
        // change after construction.
        this.showRemoveIcon = isDefault;
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The new list replaces the old one by reference, and every row is rebound.
     */
    public void updateItems(List<String> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddDurationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DurationItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_activity_add_duration, parent, false);
        AddDurationViewHolder holder = new AddDurationViewHolder(binding.getRoot());
        holder.setBinding(binding);
        holder.bindClick();
        return holder;
    }

    @Override
    public void onBindViewHolder(AddDurationViewHolder holder, int position) {
        // The holder reads its own layout position rather than this position argument.
        holder.bindItem();
    }

    public class AddDurationViewHolder extends RecyclerView.ViewHolder {

        private DurationItemBinding binding;

        public AddDurationViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(DurationItemBinding binding) {
            this.binding = binding;
        }

        public void bindItem() {
            // An empty or null list leaves the row as it was.
            if (items == null || items.size() == 0) return;
            int position = getLayoutPosition();
            String title = items.get(position);
            binding.durationText.setText(title);

            if (showRemoveIcon) {
                binding.removeButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, not GONE, so the button still takes up its space and rows stay
                // aligned in both modes.
                binding.removeButton.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Runs once per holder, from onCreateViewHolder. The listener gets the text shown at the
         * time of the tap, not a list index, so it stays right after the holder is rebound to
         * another row.
         */
        public void bindClick() {
            if (showRemoveIcon) {
                binding.removeButton.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        String item = binding.durationText.getText().toString();
                        onItemClickListener.onItemClick(item);
                    }
                });
                return;
            }

            binding.durationText.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    String item = binding.durationText.getText().toString();
                    onItemClickListener.onItemClick(item);
                }
            });
        }
    }
}
