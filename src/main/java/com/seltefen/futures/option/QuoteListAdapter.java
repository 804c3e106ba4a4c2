/*
 * Shows a list of futures quotes followed by a footer row, and supports partial row updates.
 * RecyclerView's payload-aware onBindViewHolder does all the binding. With no payloads it redraws
 * the whole row from the QuoteEntity; with Bundle payloads it changes only the fields named by
 * each bundle's keys. The sign of the formatted change picks one colour for the last-price
 * background and the change texts. Row backgrounds come from drawableCache, keyed by instrument id
 * and replaced through updateDrawableCache. Taps reach OnItemClickListener as a layout position or
 * as a footer click.
 */
package com.seltefen.futures.option;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.databinding.ItemQuoteBinding;
import com.seltefen.futures.databinding.TitleBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DecimalUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 合约代码 -> 条目背景
    private Map<String, Drawable> drawableCache = new HashMap<>();
    private Context context;
    private List<QuoteEntity> quotes;
    private OnItemClickListener itemClickListener;

    public QuoteListAdapter(Context context, List<QuoteEntity> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    /**
     * A null list shows no rows and an empty list shows only the footer. Otherwise there is one
     * row per quote plus the footer; for example, five quotes give six rows with the footer at
     * position 5.
     */
    @Override
    public int getItemCount() {
        if (quotes == null) {
            return 0;
        }
        if (quotes.size() == 0) {
            return 1;
        }
        return quotes.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一项为页脚
        if (position == quotes.size()) {
            // Type 1 is the footer, created as a FooterViewHolder; with an empty list, position 0
            // is the footer.
            return 1;
        }
        return super.getItemViewType(position);
    }

    /**
     * RecyclerView calls this payload version for every bind, so overriding it takes over all
     * binding. Empty payloads mean a full bind. Otherwise each payload is a Bundle of changed
     * fields, applied in order, so when several payloads are queued for one row the later value
     * for a key wins.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        try {
            if (holder instanceof QuoteViewHolder) {
                QuoteViewHolder quoteHolder = (QuoteViewHolder) holder;

                if (payloads.isEmpty()) {
                    quoteHolder.bindQuote();
                } else {
                    for (Object payloadObj : payloads) {
                        Bundle bundle = (Bundle) payloadObj;
                        // Empty bundles are skipped because they name no field to change.
                        if (!bundle.isEmpty()) {
                            quoteHolder.applyPartialUpdate(bundle);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not called by RecyclerView here, because the three-argument override above does not delegate
     * to it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer's text and click listener are set once here, since nothing in it depends on
        // position and onBindViewHolder does not bind footers.
        if (viewType == 1) {
            TitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_footer, parent, false);
            FooterViewHolder holder = new FooterViewHolder(binding.getRoot());
            holder.setBinding(binding);
            holder.bindFooter();
            return holder;
        }

        ItemQuoteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fragment_quote, parent, false);
        QuoteViewHolder holder = new QuoteViewHolder(binding.getRoot());
        holder.setBinding(binding);
        holder.bindClickListener();
        return holder;
    }

    /**
     * 设置点击事件
     *
     * @param l 接口
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }

    /**
     * Returns the adapter's own list reference.
     */
    public List<QuoteEntity> getQuotes() {
        return quotes;
    }

    /**
     * Only swaps the list and makes no notify call, so the caller must refresh the rows
     * afterwards.
     */
    public void setQuotes(List<QuoteEntity> list) {
        quotes = list;
    }

    public interface OnItemClickListener {
        void onQuoteClick(int position);
        void onFooterClick();
    }

    /**
     * ViewHolder
     */
    class QuoteViewHolder extends RecyclerView.ViewHolder {

        private ItemQuoteBinding binding;

        public QuoteViewHolder(View view) {
            super(view);
        }

        @SuppressLint("ClickableViewAccessibility")
        private void bindClickListener() {

            // The position is read at click time, so the listener stays correct as the holder is
            // recycled.
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onQuoteClick(getLayoutPosition());
                }
            });

        }

        public void setBinding(ItemQuoteBinding binding) {
            this.binding = binding;
        }

        public void bindQuote() {
            // Returns early for an empty list, the footer position or a null entry.
            if (quotes == null || quotes.size() == 0) return;
            int position = getLayoutPosition();

            if (position  == quotes.size()) return;
            QuoteEntity quoteEntity = quotes.get(position);
            if (quoteEntity == null) return;
            try {
                String inst = quoteEntity.getInstrument_id();
                String instFull = InstrumentUtils.getFullName(inst);
                String instShrt = InstrumentUtils.getShortName(inst);
                binding.instrumentName.setText(instFull);
                binding.instrumentShortName.setText(instShrt);

                String last = InstrumentUtils.formatPrice(quoteEntity.getLast_price(), inst);
                String oldClose = InstrumentUtils.formatPrice(quoteEntity.getPre_settlement(), inst);
                // Both the percent and the change are derived from last price and pre-settlement.
                // The '%' is appended here, and applyPartialUpdate appends it as well, so a
                // change_percent payload carries the number without it.
                String changePercent = DecimalUtils.format(InstrumentUtils.getChangePercent(quoteEntity.getLast_price(), quoteEntity.getPre_settlement()), 2) + "%";
                String change = InstrumentUtils.formatPrice(InstrumentUtils.getChange(quoteEntity.getLast_price(), quoteEntity.getPre_settlement()), inst);
                String volume = DecimalUtils.formatVolume(quoteEntity.getVolume(), inst);
                String openInterest = DecimalUtils.formatVolume(quoteEntity.getOpen_interest(), inst);

                // The colour comes from the formatted change text, not the raw number. For
                // example, "-3.0" gives green and "2.5" gives red, while "0", "-" or unparsable
                // text gives the neutral colour.
                int color = colorForChange(change);
                int defaultColor = ContextCompat.getColor(context, R.color.quote_fragment_item_text_white);
                binding.lastPrice.setText(last);
                binding.preSettlement.setText(oldClose);
                // A neutral colour gives the last price quote_fragment_item_last_black, and green
                // or red gives quote_fragment_item_last_white, paired with the tint applied to its
                // background next.
                if (color == defaultColor) {
                    binding.lastPrice.setTextColor(ContextCompat.getColor(context, R.color.quote_fragment_item_last_black));
                } else {
                    binding.lastPrice.setTextColor(ContextCompat.getColor(context, R.color.quote_fragment_item_last_white));
                }
                // SRC mode draws the given colour in place of the background drawable's own
                // colours.
                binding.lastPrice.getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC));
                binding.preSettlement.setTextColor(color);
                binding.change.setTextColor(color);
                binding.changePercent.setTextColor(color);
                binding.change.setText(change);
                binding.changePercent.setText(changePercent);
                binding.volume.setText(volume);
                binding.openInterest.setText(openInterest);

                // Every bind sets the background, either the cached one for this instrument or the
                // default, so a recycled holder does not keep another instrument's background.
                if (drawableCache.containsKey(inst)) {
                    itemView.setBackground(drawableCache.get(inst));
                } else {
                    itemView.setBackground(context.getResources().getDrawable(R.drawable.fragment_favorite_background));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Applies only the fields present in the bundle and ignores unknown keys. Text values
         * arrive already formatted, except change_percent, which gets its '%' added here; for
         * example, "1.25" shows as "1.25%". The color key repeats the colour styling done in
         * bindQuote.
         */
        private void applyPartialUpdate(Bundle bundle) {
            for (String key : bundle.keySet()) {
                switch (key) {
                    case "latest":
                        binding.lastPrice.setText(bundle.getString(key));
                        break;
                    case "change":
                        binding.change.setText(bundle.getString(key));
                        break;
                    case "change_percent":
                        binding.changePercent.setText(String.format("%s%%", bundle.getString(key)));
                        break;
                    case "volume":
                        binding.volume.setText(bundle.getString(key));
                        break;
                    case "open_interest":
                        binding.openInterest.setText(bundle.getString(key));
                        break;
                    case "pre_settlement":
                        binding.preSettlement.setText(bundle.getString(key));
                        break;
                    case "color":
                        int color = bundle.getInt(key);
                        if (color == ContextCompat.getColor(context, R.color.quote_fragment_item_text_white)) {
                            binding.lastPrice.setTextColor(ContextCompat.getColor(context, R.color.quote_fragment_item_last_black));
                        } else {
                            binding.lastPrice.setTextColor(ContextCompat.getColor(context, R.color.quote_fragment_item_last_white));
                        }
                        binding.lastPrice.getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC));
                        binding.preSettlement.setTextColor(color);
                        binding.change.setTextColor(color);
                        binding.changePercent.setTextColor(color);
                        break;
                }
            }
        }

        /**
         * Falls back to the neutral colour for null, for "-" and for text that Float.parseFloat
         * rejects, so any input yields a colour.
         */
        public int colorForChange(String change) {
            try {
                if (change == null || change.equals("-")) {
                    return ContextCompat.getColor(context, R.color.quote_fragment_item_text_white);
                }
                float value = Float.parseFloat(change);
                int color;
                if (value < 0) {
                    color = ContextCompat.getColor(context, R.color.quote_fragment_item_text_green);
                } else if (value > 0) {
                    color = ContextCompat.getColor(context, R.color.quote_fragment_item_text_red);
                } else {
                    color = ContextCompat.getColor(context, R.color.quote_fragment_item_text_white);
                }
                return color;
            } catch (Exception e) {
                return ContextCompat.getColor(context, R.color.quote_fragment_item_text_white);
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        private TitleBinding binding;

        public FooterViewHolder(View view) {
            super(view);
        }

        public void setBinding(TitleBinding binding) {
            this.binding = binding;
        }

        public void bindFooter() {
            binding.titleText.setText(context.getResources().getString(R.string.quote_fragment_footer));
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onFooterClick();
                }
            });
        }
    }

    /**
     * Copies the entries into the existing map rather than keeping the caller's map, so later
     * edits to that map do not reach the adapter. An equal map leaves everything untouched and
     * avoids a full rebind. A changed map rebinds all rows so that each background is looked up
     * again.
     */
    public void updateDrawableCache(Map<String, Drawable> newDrawableCache) {
        // 内容有变化时才替换并刷新
        if (!drawableCache.equals(newDrawableCache)) {
            drawableCache.clear();
            drawableCache.putAll(newDrawableCache);
            notifyDataSetChanged();
        }
    }
}
