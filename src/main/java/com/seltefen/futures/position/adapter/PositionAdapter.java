/*
 * Binds position rows to a RecyclerView. Every item except the last is one side of a position and
 * uses PositionViewHolder; the last item uses FooterViewHolder and shows the total. selectPosition
 * keeps at most one row selected and rebinds the old and the new row, so only that row shows its
 * action group. Clicks go to the OnPositionClickListener, which must be set before a row is
 * clicked, and they carry the symbol, side and volume of the row bound last. setItems swaps the
 * list without notifying, so the caller must dispatch the change.
 */
package com.seltefen.futures.position.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.model.bean.tradebean.PositionEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.databinding.PositionBinding;
import com.seltefen.futures.databinding.PositionFooterBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DecimalUtils;

import java.util.List;

/**
 * Position rows of PositionFragment, one side ("多" or "空") per row. The last item is the total
 * row and uses the footer layout. The selected row shows its action bar: reverse, condition order
 * and chart.
 */
public class PositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate the layouts and to resolve colours.
     */
    private Context context;
    /**
     * Held by reference, not copied; its last element is the total row.
     */
    private List<PositionEntity> items;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    /**
     * Null until setOnItemClickListener is called; the click lambdas use it without a check.
     */
    private OnPositionClickListener listener;

    public PositionAdapter(Context context, List<PositionEntity> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Does not notify; the caller dispatches a diff.
     */
    public void setItems(List<PositionEntity> items) {
        // Only the reference changes; RecyclerView keeps its old count until the caller's diff is
        // dispatched.
        this.items = items;
    }

    public void setOnItemClickListener(OnPositionClickListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Moves the selection to position, -1 clears it. Returns false when that row was already
     * selected, so nothing changed.
     */
    public boolean selectPosition(int position) {
        if (position == selectedPosition) return false;
        // Both rows are rebound, so the old one hides its group and the new one shows it; moving
        // from 2 to 5 notifies 2 and then 5, and selectPosition(-1) from 3 notifies only 3.
        int old = selectedPosition;
        selectedPosition = position;
        if (old != -1) notifyItemChanged(old);
        if (position != -1) notifyItemChanged(position);
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets type 1, the footer; with a single item, that item is the
        // footer.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            PositionFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_position_footer, parent, false);
            return new FooterViewHolder(binding);
        }
        PositionBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_fragment_position, parent, false);
        return new PositionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type follows getItemViewType; the footer gets the entity, while a position
        // row gets the index because it also compares it with selectedPosition.
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind(items.get(position));
        } else {
            ((PositionViewHolder) holder).bind(position);
        }
    }

    /**
     * Red above zero, green below, white otherwise.
     */
    private int profitColor(String profit) {
        // An invalid profit such as "-" fails both comparisons and is white, like zero.
        int color = DecimalUtils.isGreaterThan(profit, "0") ? R.color.quote_fragment_item_text_red
                : DecimalUtils.isLessThan(profit, "0") ? R.color.quote_fragment_item_text_green
                : R.color.quote_fragment_item_text_white;
        return ContextCompat.getColor(context, color);
    }

    class PositionViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields hold the row bound last, and the constructor's listeners read them when a
         * click happens.
         */
        private PositionBinding binding;
        private PositionEntity entity;
        private String symbol;
        private String direction;
        private String volume;

        PositionViewHolder(PositionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listeners read the row bound last, so recycled holders stay correct.
            itemView.setOnClickListener(v -> listener.onSwitch(symbol, direction, volume, getAdapterPosition()));
            // Reverse passes the whole entity together with the side shown, "多" or "空".
            binding.reversePosition.setOnClickListener(v -> listener.onClose(entity, direction));
            binding.condition.setOnClickListener(v -> listener.onStopLossTakeProfit(symbol, direction, volume));
            binding.chart.setOnClickListener(v -> listener.onOpenChart(symbol));
        }

        void bind(int position) {
            entity = items.get(position);
            symbol = entity.getExchange_id() + "." + entity.getInstrument_id();
            // PositionFragment splits two-sided positions, so each row holds one side only.
            boolean isLong = !DecimalUtils.isZero(entity.getVolume_long());
            // Only a long volume that is exactly zero makes the row short; a long volume that
            // cannot be read counts as long.
            direction = isLong ? "多" : "空";
            volume = isLong ? entity.getVolume_long() : entity.getVolume_short();
            String frozen = isLong ? entity.getVolume_long_frozen() : entity.getVolume_short_frozen();
            String price = isLong ? entity.getOpen_price_long() : entity.getOpen_price_short();
            // Rounded half up to a whole number, so "1234.5" becomes "1235"; an invalid value
            // becomes "-".
            String profit = DecimalUtils.scale(isLong ? entity.getFloat_profit_long() : entity.getFloat_profit_short(), 0);

            binding.name.setText(InstrumentUtils.getInstrumentName(symbol));
            binding.direction.setText(direction);
            binding.direction.setTextColor(ContextCompat.getColor(context,
                    isLong ? R.color.quote_fragment_item_text_red : R.color.quote_fragment_item_text_green));
            binding.volume.setText(volume);
            // Available equals volume minus frozen, so "5" minus "2" gives "3"; if either value is
            // invalid, it shows "-".
            binding.available.setText(DecimalUtils.subtract(volume, frozen));
            binding.price.setText(InstrumentUtils.formatPrice(price, symbol));
            binding.profit.setText(profit);
            binding.profit.setTextColor(profitColor(profit));
            // Set on every bind, so a recycled holder never keeps the group visibility of another
            // row.
            binding.group.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private PositionFooterBinding binding;

        FooterViewHolder(PositionFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The total row carries its label in instrument_id, the total volume in volume_long and
         * the total profit in float_profit_long.
         */
        void bind(PositionEntity total) {
            binding.name.setText(total.getInstrument_id());
            binding.volume.setText(total.getVolume_long());
            binding.profit.setText(total.getFloat_profit_long());
            binding.profit.setTextColor(profitColor(total.getFloat_profit_long()));
        }
    }

    /**
     * The parameter named instrument_id receives the exchange-dot-instrument symbol, and
     * position_direction receives "多" or "空".
     */
    public interface OnPositionClickListener {
        /**
         * position comes from getAdapterPosition and is RecyclerView.NO_POSITION (-1) while the
         * row has no adapter position.
         */
        void onSwitch(String instrument_id, String position_direction, String position_volume, int position);

        void onStopLossTakeProfit(String instrument_id, String position_direction, String position_volume);

        void onOpenChart(String instrument_id);

        void onClose(PositionEntity positionEntity, String position_direction);
    }
}
