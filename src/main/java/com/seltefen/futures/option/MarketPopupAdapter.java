/*
 * Lists market names followed by one extra footer row, and forwards taps to an
 * OnMarketClickListener by row position. Market rows get three click targets at creation: the
 * whole row, the right icon and the left icon, each reporting getLayoutPosition(). The footer row
 * reports only onFooterClick. The int mode decides how the right icon is drawn on bind, and
 * updateMarkets swaps both the list and the mode, then redraws every row.
 */
package com.seltefen.futures.option;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.databinding.AbstractIconItemBinding;
import com.seltefen.futures.databinding.AbstractSingleTextBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import java.util.List;

public class MarketPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> markets;
    /**
     * 0 shows the setting icon on the right, 1 hides it while keeping its space, and 2 shows the
     * edit icon.
     */
    private int mode;
    private OnMarketClickListener itemClickListener;

    public MarketPopupAdapter(Context context, List<String> markets, int mode) {
        this.context = context;
        this.markets = markets;
        this.mode = mode;
    }

    /**
     * One more than the list size, for the footer; for example, three markets give four rows with
     * the footer at position 3. A null list shows nothing, not even the footer.
     */
    @Override
    public int getItemCount() {
        if (markets == null) {
            return 0;
        }
        return markets.size() + 1;
    }

    /**
     * Type 1 marks the footer, and every other row uses the default type, which onCreateViewHolder
     * treats as a market row. This is not reached with a null list, because the count is then
     * zero.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一项之后为页脚
        if (position == markets.size()) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    /**
     * Footer holders need no binding because their listener is set at creation. An exception from
     * binding a market row is printed and caught here, so it does not leave this method.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof MarketViewHolder) {
                ((MarketViewHolder) holder).bindMarket();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            AbstractSingleTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_popup_market_footer, parent, false);
            MarketFooterViewHolder holder = new MarketFooterViewHolder(binding.getRoot());
            holder.setBinding(binding);
            holder.bindClickListener();
            return holder;
        }

        AbstractIconItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_popup_view_market, parent, false);
        MarketViewHolder holder = new MarketViewHolder(binding.getRoot());
        holder.setBinding(binding);
        holder.bindClickListeners();
        return holder;
    }

    /**
     * 设置点击事件
     *
     * @param l 接口
     */
    public void setOnItemClickListener(OnMarketClickListener l) {
        this.itemClickListener = l;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it are seen on the next
     * bind.
     */
    public List<String> getMarkets() {
        return markets;
    }

    /**
     * Replaces the data and the icon mode together, then rebinds all rows so every right icon
     * matches the new mode.
     */
    public void updateMarkets(List<String> markets, int mode) {
        this.markets = markets;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public interface OnMarketClickListener {
        void onMarketClick(int position);

        void onFooterClick();

        void onMarketSettingClick(int position);

        void onMarketDeleteClick(int position);
    }

    public class MarketFooterViewHolder extends RecyclerView.ViewHolder {

        public MarketFooterViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(AbstractSingleTextBinding binding) {

        }

        /**
         * The whole footer row is clickable; nothing in it depends on position, so the listener is
         * set once.
         */
        private void bindClickListener() {
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onFooterClick();
                }
            });
        }
    }

    /**
     * ViewHolder
     */
    class MarketViewHolder extends RecyclerView.ViewHolder {

        private AbstractIconItemBinding binding;

        public MarketViewHolder(View view) {
            super(view);
        }

        @SuppressLint("ClickableViewAccessibility")
        private void bindClickListeners() {

            // Each listener reads the position at click time, so it stays correct after the holder
            // is recycled to another row.
            binding.rootLayout.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onMarketClick(getLayoutPosition());
                }
            });

            binding.rightIcon.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onMarketSettingClick(getLayoutPosition());
                }
            });

            binding.leftIcon.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onMarketDeleteClick(getLayoutPosition());
                }
            });
        }

        public void setBinding(AbstractIconItemBinding binding) {
            this.binding = binding;
        }

        public void bindMarket() {
            // Also guards the footer position, which has no market behind it.
            if (markets == null || markets.size() == 0) return;
            int position = getLayoutPosition();

            if (position == markets.size()) return;
            String market = markets.get(position);


            binding.titleView.setText(market);
            // 最后一项不显示分割线
            if (position == markets.size() - 1) {
                // INVISIBLE rather than GONE keeps the divider's space, so the last row lays out
                // like the others.
                binding.divider.setVisibility(View.INVISIBLE);
            } else {
                binding.divider.setVisibility(View.VISIBLE);
            }

            // Each listed case sets the visibility, and the visible ones set the image too,
            // because a recycled holder may still carry another mode's icon.
            switch (mode) {
                case 0:
                    binding.rightIcon.setVisibility(View.VISIBLE);
                    binding.rightIcon.setImageResource(R.drawable.popup_view_market_setting_icon);
                    break;
                case 1:
                    binding.rightIcon.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    binding.rightIcon.setVisibility(View.VISIBLE);
                    binding.rightIcon.setImageResource(R.drawable.popup_view_market_edit_icon);
                    break;
            }
        }
    }
}
