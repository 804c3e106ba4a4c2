/*
 * Renders a list of SettingEntity rows for a RecyclerView. Each row is either a navigation row,
 * with a hint text and an arrow icon, or a switch row, and its current value is read from
 * PreferencesUtils under a key chosen by the row's display text. onCreateViewHolder inflates the
 * layout, and setBinding records the layout's default height and jump-text state before click
 * listeners are wired. bind restores those defaults on every call, then applies per-row state.
 * Clicks go to an optional OnSettingListener with the row's title text, and the adapter itself
 * only reads preferences.
 */
package com.seltefen.futures.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.databinding.SettingToggleBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.setting.bean.SettingEntity;
import com.seltefen.futureslib.util.PreferencesUtils;
import com.seltefen.futureslib.util.TimeUtils;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder> {

    private OnSettingListener listener;
    private List<SettingEntity> settings;
    private Context context;

    public SettingAdapter(Context context, List<SettingEntity> settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return settings == null ? 0 : settings.size();
    }

    public void setListener(OnSettingListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        SettingToggleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_activity_setting, parent, false);
        SettingViewHolder holder = new SettingViewHolder(binding.getRoot());
        // setBinding must run before setListeners, since setListeners dereferences the binding
        // field.
        holder.setBinding(binding);
        holder.setListeners();
        return holder;
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, int position) {
        holder.bind();
    }

    class SettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SettingToggleBinding binding;

        public SettingViewHolder(View itemView) {
            super(itemView);
        }

        private void setListeners() {
            binding.toggle.setOnClickListener(this);
            binding.jumpIcon.setOnClickListener(this);
            binding.rootLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id, and each branch reports the row by its title
            // text rather than by position.
            switch (v.getId()) {
                case R.id.setting_item:
                    // A tap on the row body flips a visible switch by hand and then reports the
                    // new state. When the switch is hidden, the tap is reported as a navigation
                    // click instead.
                    if (binding.toggle.getVisibility() == View.VISIBLE) {
                        if (binding.toggle.isChecked()) {
                            binding.toggle.setChecked(false);
                        } else {
                            binding.toggle.setChecked(true);
                        }
                        if (listener != null) {
                            listener.onItemToggle(binding.toggle.isChecked(), binding.title.getText().toString());
                        }
                    } else {
                        if (listener != null)
                            listener.onItemClick(binding.title.getText().toString());
                    }
                    break;
                // CompoundButton toggles itself before invoking its click listener, so isChecked
                // here is already the new state.
                case R.id.setting_toggle:
                    if (listener != null) {
                        listener.onItemToggle(binding.toggle.isChecked(), binding.title.getText().toString());
                    }
                    break;
                case R.id.setting_jump:
                    if (listener != null)
                        listener.onItemClick(binding.title.getText().toString());
                    break;

                default:
                    break;
            }
        }

        /**
         * Captured once per holder from the freshly inflated layout, so bind can undo per-row
         * changes when the holder is reused.
         */
        private int defaultHeight;
        private int defaultJumpTextVisibility;
        private CharSequence defaultJumpText;

        public void setBinding(SettingToggleBinding binding) {
            this.binding = binding;
            defaultHeight = binding.rootLayout.getLayoutParams().height;
            defaultJumpTextVisibility = binding.jumpText.getVisibility();
            defaultJumpText = binding.jumpText.getText();
        }


        public void bind() {
            // A null entry returns early, leaving whatever the holder showed for its previous row.
            SettingEntity setting = settings.get(getLayoutPosition());
            if (setting == null) {
                return;
            }
            String content = setting.getContent();
            // Resetting before the per-row switch stops one row's taller height and visible jump
            // text from leaking into recycled holders.
            binding.jumpText.setVisibility(defaultJumpTextVisibility);
            binding.jumpText.setText(defaultJumpText);
            ViewGroup.LayoutParams rootParams = binding.rootLayout.getLayoutParams();
            rootParams.height = defaultHeight;
            binding.rootLayout.setLayoutParams(rootParams);

            if (setting.isJump()) {
                binding.hintText.setVisibility(View.VISIBLE);
                binding.toggle.setVisibility(View.GONE);
                binding.jumpIcon.setVisibility(View.VISIBLE);

                // content must be non-null, because switching on a null String throws
                // NullPointerException. Labels without a case keep the layout's existing hint
                // text.
                switch (content) {
                    case "交易验证时长": {
                        // The default is 4 * 60 * 60 * 1000 = 14,400,000 ms, which is 4 hours. The
                        // cast requires the stored value to be a Long.
                        long duration = (long) PreferencesUtils.get(context, "checkTradeDuration", 4 * 60 * 60 * 1000L);
                        binding.hintText.setText(TimeUtils.formatDuration(duration));
                        break;
                    }

                    case "反手下单默认价格": {
                        // The stored price is shown verbatim, and the default is the market-price
                        // label.
                        String price = (String) PreferencesUtils.get(context, "reverseOrderPrice", "市价");
                        binding.hintText.setText(price);
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // INVISIBLE rather than GONE keeps the hint's space, so switch rows keep the same
                // layout as navigation rows.
                binding.hintText.setVisibility(View.INVISIBLE);
                binding.jumpIcon.setVisibility(View.GONE);
                binding.toggle.setVisibility(View.VISIBLE);

                // Each case sets the switch from its own boolean key with its own default. The
                // cast fails if a non-Boolean is stored under that key.
                switch (content) {
                    case "持仓线": {
                        boolean isChecked = (boolean) PreferencesUtils.get(context, "isPosition", true);
                        binding.toggle.setChecked(isChecked);
                        break;
                    }
                    case "挂单线": {
                        boolean isChecked = (boolean) PreferencesUtils.get(context, "isOrder", true);
                        binding.toggle.setChecked(isChecked);
                        break;
                    }
                    case "均线": {
                        boolean isChecked = (boolean) PreferencesUtils.get(context, "isAverage", true);
                        binding.toggle.setChecked(isChecked);
                        break;
                    }
                    // This is the only row that shows the extra jump text and overrides the height
                    // with a dimension resource. The reset above undoes both for other rows.
                    case "下单确认": {
                        boolean isConfirm = (boolean) PreferencesUtils.get(context, "orderConfirm", false);
                        binding.toggle.setChecked(isConfirm);
                        binding.jumpText.setVisibility(View.VISIBLE);
                        binding.jumpText.setText(context.getResources().getString(R.string.setting_activity_insert_hint));
                        ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
                        layoutParams.height = (int) context.getResources().getDimension(R.dimen.setting_activity_item_height);
                        binding.rootLayout.setLayoutParams(layoutParams);
                        break;
                    }
                    // Both biometric labels read and display the same "bioAuth" key.
                    case "指纹验证登录":
                    case "面容ID验证登录": {
                        boolean isConfirm = (boolean) PreferencesUtils.get(context, "bioAuth", false);
                        binding.toggle.setChecked(isConfirm);
                        break;
                    }

                    case "反手确认": {
                        boolean isConfirm = (boolean) PreferencesUtils.get(context, "reverseOrderConfirm", true);
                        binding.toggle.setChecked(isConfirm);
                        break;
                    }

                    case "撤单确认": {
                        boolean isConfirm = (boolean) PreferencesUtils.get(context, "cancelOrderConfirm", false);
                        binding.toggle.setChecked(isConfirm);
                        break;
                    }
                    case "交易页面显示五档报价":
                    {
                        boolean isMD5 = (boolean) PreferencesUtils.get(context, "isMD5", true);
                        binding.toggle.setChecked(isMD5);
                        break;
                    }

                    default:

                        break;
                }
            }
            // The title is set last. onClick reads it back as the row identifier, so the labels
            // must match what the listener expects.
            binding.title.setText(content);
        }
    }


    /**
     * Both callbacks receive the row's title text as content. onItemToggle also receives the
     * switch state after the click.
     */
    public interface OnSettingListener {
        void onItemToggle(boolean isChecked, String content);

        void onItemClick(String content);
    }
}
