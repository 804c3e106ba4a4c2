/*
 * Shows a list of options for one of two settings, chosen by the type string, and puts a check
 * icon on the option that equals currentValue. Picking a default reverse-order price saves it to
 * preferences and posts a ReversePriceEvent on the default EventBus. Picking a trade verification
 * duration saves its parsed duration instead. Picking 关闭交易验证 only calls OnAuthListener and leaves
 * the selection and preferences as they were. For any other type string, a click does nothing.
 */
package com.seltefen.futures.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.model.bean.eventbusbean.ReversePriceEvent;
import com.seltefen.futures.databinding.HeaderBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.PreferencesUtils;
import com.seltefen.futureslib.util.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReversePriceTypeAdapter extends RecyclerView.Adapter<ReversePriceTypeAdapter.ReversePriceViewHolder> {
    private final Context context;
    private final List<String> items;
    private final String type;
    private String currentValue;

    private OnAuthListener authListener;

    /**
     * currentValue must not be null, because binding calls equals on it.
     */
    public ReversePriceTypeAdapter(Context context, List<String> items, String currentValue, String type) {
        this.context = context;
        this.items = items;
        this.currentValue = currentValue;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * @param authListener 点击关闭交易验证时的回调
     */
    public void setOnAuthListener(OnAuthListener authListener) {
        this.authListener = authListener;
    }

    @NonNull
    @Override
    public ReversePriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HeaderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_activity_reverse_price_type, parent, false);
        ReversePriceViewHolder holder = new ReversePriceViewHolder(binding.getRoot());
        // bindClick can run before setBinding because the click lambda reads binding only when
        // tapped, by which time it is set.
        holder.bindClick();
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Every row is rebound, so the check icon moves to the new value at once.
     */
    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ReversePriceViewHolder holder, int position) {
        holder.bindItem();
    }

    class ReversePriceViewHolder extends RecyclerView.ViewHolder {
        private HeaderBinding binding;

        public ReversePriceViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(HeaderBinding binding) {
            this.binding = binding;
        }

        public void bindItem() {
            int position = getLayoutPosition();
            String title = items.get(position);
            binding.titleText.setText(title);
            if (currentValue.equals(title)) {
                binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                // GONE, so rows that are not selected take no space for the icon.
                binding.iconImage.setVisibility(View.GONE);
            }
        }

        public void bindClick() {
            itemView.setOnClickListener(v -> {
                // The option is taken from the row's shown text, which bindItem set from the list.
                String item = binding.titleText.getText().toString();

                switch (type) {
                    case "反手下单默认价格":
                        currentValue = item;
                        // The preference is written before the event is posted, so listeners that
                        // re-read preferences already see the new price.
                        PreferencesUtils.put(context, "reverseOrderPrice", currentValue);
                        // 发布反手价格变更事件
                        ReversePriceEvent reversePriceEvent = new ReversePriceEvent();
                        reversePriceEvent.setReversePrice(currentValue);
                        EventBus.getDefault().post(reversePriceEvent);
                        notifyDataSetChanged();
                        break;
                    case "交易验证时长":
                        if ("关闭交易验证".equals(item)) {
                            if (authListener != null) {
                                authListener.onAuthRequired();
                            }
                        } else {
                            currentValue = item;
                            notifyDataSetChanged();
                            // The stored value is what TimeUtils.parseDuration returns for the
                            // label, not the label text itself.
                            PreferencesUtils.put(context, "checkTradeDuration", TimeUtils.parseDuration(currentValue));
                        }
                        break;
                }
            });
        }
    }

    public interface OnAuthListener {
        void onAuthRequired();
    }
}
