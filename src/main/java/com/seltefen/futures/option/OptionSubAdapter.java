/*
 * Shows each OptionEntity as one label with its strike price and a C or P marker, on a background
 * chosen by whether its value is zero. Holders read the shared entity list by layout position at
 * bind time. setEntities redraws everything, while updateEntities only swaps the list and leaves
 * notification to the caller. Payloads are ignored, so any rebind redraws the whole label.
 */
package com.seltefen.futures.option;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.model.bean.marketbean.OptionEntity;
import com.seltefen.futures.databinding.SingleTextBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DecimalUtils;

import java.util.List;

public class OptionSubAdapter extends RecyclerView.Adapter<OptionSubAdapter.OptionSubViewHolder> {
    private Context context;
    private List<OptionEntity> entities;

    public OptionSubAdapter(Context context, List<OptionEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    public void updateEntities(List<OptionEntity> options) {
        // No notify call is made here, so rows redraw only when the caller notifies the adapter.
        entities = options;
    }

    public void setEntities(List<OptionEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SingleTextBinding textBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fragment_option_sub, parent, false);
        OptionSubViewHolder optionSubViewHolder = new OptionSubViewHolder(textBinding.getRoot());
        optionSubViewHolder.setBinding(textBinding);
        return optionSubViewHolder;
    }

    @Override
    public void onBindViewHolder(OptionSubViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public void onBindViewHolder(OptionSubViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payloads are not inspected; a partial update does the same full bind as a new row.
        holder.bind();
    }


    class OptionSubViewHolder extends RecyclerView.ViewHolder {
        private SingleTextBinding binding;

        public OptionSubViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(SingleTextBinding binding) {
            this.binding = binding;
        }

        public void bind() {
            if (entities == null || entities.size() == 0)
                return;
            // Uses the layout position; a null list, an empty list or a null entity leaves the
            // label as it was.
            OptionEntity entity = entities.get(getLayoutPosition());
            if (entity == null) return;
            String strikePrice = entity.getStrike_price();
            String callOrPut = entity.getOption_class();
            String value = entity.getValue();
            // Any class other than "CALL", including null, is shown as a put: strike "3000" gives
            // "C 3000" for a call and "3000 P" otherwise.
            if ("CALL".equals(callOrPut)) {
                binding.label.setText(String.format("C %s", strikePrice));
            } else {
                binding.label.setText(String.format("%s P", strikePrice));
            }
            // DecimalUtils.isZero(value) picks the green background, and any other value picks the
            // red one. Both branches set a background, so a recycled label never keeps another
            // row's color.
            if (DecimalUtils.isZero(value)) {
                binding.label.setBackground(context.getResources().getDrawable(R.drawable.fragment_option_green_background));
            } else {
                binding.label.setBackground(context.getResources().getDrawable(R.drawable.fragment_option_red_background));
            }
        }
    }
}
