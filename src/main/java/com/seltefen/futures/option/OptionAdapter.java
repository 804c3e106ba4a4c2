/*
 * Renders one row per OptionEntity in an option quote table, where each view shows one field for
 * calls and the mirrored field for puts. A full bind computes the display strings from the entity
 * through InstrumentUtils and DecimalUtils. A partial bind applies a Bundle of ready-made strings
 * and a color keyed by field name, which the caller sends after updateEntities. RecyclerView calls
 * the payload overload of onBindViewHolder, and that overload picks between the two paths. Prices,
 * change and change percent are colored by the sign of the change, while the other columns keep
 * their layout color.
 */
package com.seltefen.futures.option;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.model.bean.marketbean.OptionEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.databinding.ItemFragmentOptionBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DecimalUtils;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
    private Context context;
    /**
     * Read by the holders at bind time; it may be null, which getItemCount and bind treat as
     * empty.
     */
    private List<OptionEntity> entities;

    public OptionAdapter(Context context, List<OptionEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    /**
     * Returns the field itself, so a caller that diffs new data against it sees exactly the rows
     * the adapter holds.
     */
    public List<OptionEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<OptionEntity> entities) {
        this.entities = entities;
        // Redraws all rows with full binds, since no payloads are attached.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFragmentOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fragment_option, parent, false);
        OptionViewHolder optionViewHolder = new OptionViewHolder(binding.getRoot());
        optionViewHolder.setBinding(binding);
        return optionViewHolder;
    }

    public void updateEntities(List<OptionEntity> options) {
        // Replaces the list without notifying, so the caller must follow with its own notify
        // calls, such as item changes carrying Bundle payloads for bindPartial. Until then,
        // visible rows show the old data.
        entities = options;
    }

    /**
     * Left empty because all binding happens in the payload overload below, which RecyclerView
     * invokes in place of this one.
     */
    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder optionViewHolder, int position) {
        //利用payloads进行局部刷新
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind was requested (a new holder,
        // notifyDataSetChanged or a change without payload), so every field is recomputed from the
        // entity.
        if (payloads.isEmpty()) {
            holder.bind();
        } else {
            for (Object object : payloads) {
                // Each payload must be a Bundle, or the cast throws. Several pending payloads are
                // applied in order, so a later value for the same key overwrites an earlier one.
                Bundle bundle = (Bundle) object;
                if (!bundle.isEmpty()) {
                    holder.bindPartial(bundle);
                }
            }
        }
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        private ItemFragmentOptionBinding binding;

        public OptionViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(ItemFragmentOptionBinding binding) {
            this.binding = binding;
        }

        public void bind() {
            if (entities == null || entities.size() == 0)
                return;
            // Entities that are null or lack an instrument ID return early and leave the row's
            // previous content untouched.
            OptionEntity entity = entities.get(getLayoutPosition());
            if (entity == null) return;
            try {
                String instrumentId = entity.getInstrument_id();
                if (null == instrumentId) return;
                String latest = InstrumentUtils.formatPrice(entity.getLast_price(), instrumentId);
                String changePercent = InstrumentUtils.calculateChangePercent(entity.getLast_price(), entity.getPre_settlement());
                changePercent = DecimalUtils.scale(changePercent, 2);
                // The change is computed from the last price and the previous settlement, then
                // formatted like a price for the same instrument.
                String change = InstrumentUtils.calculateChange(entity.getLast_price(), entity.getPre_settlement());
                change = InstrumentUtils.formatPrice(change, instrumentId);
                String askPrice1 = InstrumentUtils.formatPrice(entity.getAsk_price1(), instrumentId);
                String bidPrice1 = InstrumentUtils.formatPrice(entity.getBid_price1(), instrumentId);
                String openInterest = entity.getOpen_interest();
                String volume = entity.getVolume();
                String value = entity.getValue();
                String timeValue = entity.getTime_value();
                String optionClass = entity.getOption_class();
                // The color is judged from the formatted change string, not from the raw
                // difference.
                int color = colorFor(change);
                binding.changePercent.setText(changePercent);
                binding.changePercent.setTextColor(color);
                // Each view is named for its call field first and its put field second. For a
                // call, openInterestOrLatest shows open interest and latestOrOpenInterest shows
                // the latest price; for a put the row is mirrored. Only the four price and change
                // views get the color.
                if ("CALL".equals(optionClass)) {
                    binding.openInterestOrLatest.setText(openInterest);
                    binding.volumeOrBidPrice.setText(volume);
                    binding.valueOrAskPrice.setText(value);
                    binding.timeValueOrChange.setText(timeValue);
                    binding.changeOrTimeValue.setText(change);
                    binding.askPriceOrValue.setText(askPrice1);
                    binding.bidPriceOrVolume.setText(bidPrice1);
                    binding.latestOrOpenInterest.setText(latest);
                    binding.changeOrTimeValue.setTextColor(color);
                    binding.askPriceOrValue.setTextColor(color);
                    binding.bidPriceOrVolume.setTextColor(color);
                    binding.latestOrOpenInterest.setTextColor(color);
                } else {
                    binding.openInterestOrLatest.setText(latest);
                    binding.volumeOrBidPrice.setText(bidPrice1);
                    binding.valueOrAskPrice.setText(askPrice1);
                    binding.timeValueOrChange.setText(change);
                    binding.changeOrTimeValue.setText(timeValue);
                    binding.askPriceOrValue.setText(value);
                    binding.bidPriceOrVolume.setText(volume);
                    binding.latestOrOpenInterest.setText(openInterest);
                    binding.openInterestOrLatest.setTextColor(color);
                    binding.volumeOrBidPrice.setTextColor(color);
                    binding.valueOrAskPrice.setTextColor(color);
                    binding.timeValueOrChange.setTextColor(color);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void bindPartial(Bundle bundle) {
            // A missing option_class entry makes isCall false, so the bundle is then laid out as a
            // put. The option_class key itself matches no case below and only chooses the
            // mirroring.
            String optionClass = bundle.getString("option_class");
            boolean isCall = Objects.equals(optionClass, "CALL");
            // Bundle values are shown exactly as given, so the sender must supply already
            // formatted strings.
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                switch (key) {
                    case "latest": {
                        String latest = bundle.getString(key);
                        if (isCall) binding.latestOrOpenInterest.setText(latest);
                        else binding.openInterestOrLatest.setText(latest);
                        break;
                    }
                    case "bid_price1": {
                        String bidPrice1 = bundle.getString(key);
                        if (isCall) binding.bidPriceOrVolume.setText(bidPrice1);
                        else binding.volumeOrBidPrice.setText(bidPrice1);
                        break;
                    }
                    case "ask_price1": {
                        String askPrice1 = bundle.getString(key);
                        if (isCall) binding.askPriceOrValue.setText(askPrice1);
                        else binding.valueOrAskPrice.setText(askPrice1);
                        break;
                    }
                    case "change":
                        String change = bundle.getString(key);
                        if (isCall) binding.changeOrTimeValue.setText(change);
                        else binding.timeValueOrChange.setText(change);
                        break;
                    case "change_percent": {
                        String changePercent = bundle.getString(key);
                        // Change percent has one view for both option classes, so it needs no
                        // mirroring.
                        binding.changePercent.setText(changePercent);
                        break;
                    }
                    case "time_value": {
                        String timeValue = bundle.getString(key);
                        if (isCall) binding.timeValueOrChange.setText(timeValue);
                        else binding.changeOrTimeValue.setText(timeValue);
                        break;
                    }
                    case "value": {
                        String value = bundle.getString(key);
                        if (isCall) binding.valueOrAskPrice.setText(value);
                        else binding.askPriceOrValue.setText(value);
                        break;
                    }
                    case "volume": {
                        String volume = bundle.getString(key);
                        if (isCall) binding.volumeOrBidPrice.setText(volume);
                        else binding.bidPriceOrVolume.setText(volume);
                        break;
                    }
                    case "open_interest": {
                        String openInterest = bundle.getString(key);
                        if (isCall) binding.openInterestOrLatest.setText(openInterest);
                        else binding.latestOrOpenInterest.setText(openInterest);
                        break;
                    }
                    case "color": {
                        // Read with getInt, so the color must be stored as an int; a missing key
                        // or a value of another type yields 0.
                        int color = bundle.getInt(key);
                        binding.changePercent.setTextColor(color);
                        if (isCall) {
                            binding.changeOrTimeValue.setTextColor(color);
                            binding.askPriceOrValue.setTextColor(color);
                            binding.bidPriceOrVolume.setTextColor(color);
                            binding.latestOrOpenInterest.setTextColor(color);
                        } else {
                            binding.openInterestOrLatest.setTextColor(color);
                            binding.volumeOrBidPrice.setTextColor(color);
                            binding.valueOrAskPrice.setTextColor(color);
                            binding.timeValueOrChange.setTextColor(color);
                        }
                    }
                }
            }
        }

        /**
         * Parses with Float.parseFloat: "-0.5" gives the green resource, "1.2" the red one, and
         * "0" the white one. The catch makes any unparseable text white instead of failing the
         * bind.
         */
        public int colorFor(String number) {
            try {
                if (number == null || number.equals("-")) {
                    return ContextCompat.getColor(context, R.color.option_fragment_rv_item_white);
                }
                float parsed = Float.parseFloat(number);
                if (parsed < 0) {
                    return ContextCompat.getColor(context, R.color.option_fragment_rv_item_green);
                } else if (parsed > 0) {
                    return ContextCompat.getColor(context, R.color.option_fragment_rv_item_red);
                } else {
                    return ContextCompat.getColor(context, R.color.option_fragment_rv_item_white);
                }
            } catch (Exception e) {
                return ContextCompat.getColor(context, R.color.option_fragment_rv_item_white);
            }
        }
    }

}
