/*
 * Shows one editable row per string in an array. Each row is titled with its one-based parameter
 * number. Text typed into a row is written straight back into the same array. getValues returns
 * that array, so a caller reads the edited values from it with no separate save step.
 */
package com.seltefen.futures.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.databinding.BaseEditBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class ParaContentAdapter extends RecyclerView.Adapter<ParaContentAdapter.ParaContentViewHolder> {
    private Context context;
    private String[] values;

    public ParaContentAdapter(Context context, String[] values) {
        this.context = context;
        // The array is held by reference, not copied, so the caller's array receives the edits.
        this.values = values;
    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : values.length;
    }

    public String[] getValues() {
        return values;
    }

    @NonNull
    @Override
    public ParaContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseEditBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_activity_para_content, parent, false);
        ParaContentViewHolder holder = new ParaContentViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Swaps in a new array and rebinds every row, after which edits go to the new array.
     */
    public void setValues(String[] values) {
        this.values = values;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ParaContentViewHolder holder, int position) {
        holder.bindItem();
    }

    public class ParaContentViewHolder extends RecyclerView.ViewHolder {
        public BaseEditBinding binding;

        public ParaContentViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(BaseEditBinding binding) {
            this.binding = binding;
        }

        public void bindItem() {
            // An empty or null array leaves the row unbound.
            if (values == null || values.length == 0) return;
            int position = getLayoutPosition();
            String text = values[position];
            // The number is one-based. For example, position 0 is titled 参数N1 and position 2 is
            // titled 参数N3.
            String titleText = "参数N" + (position + 1);
            binding.titleView.setText(titleText);
            binding.inputView.setText(text);
            binding.inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = editable.toString();
                    // Each edit writes the field's full current text into the slot of the row
                    // the holder stands on now (watchers of earlier binds stay, and write there too).
                    values[getLayoutPosition()] = s;
                }
            });
        }
    }
}
