/*
 * Shows the current account's fills as a list, newest first. onAccountRefreshed rebuilds the
 * shared trades list from the data store's entry for currentAccount and sorts it, and
 * resumeUpdates calls it for a full reload. The inner adapter reads that same list for its count
 * and for every bind, so the list is changed in place and never replaced. The symbol, tick and
 * pause callbacks do nothing here.
 */
package com.seltefen.futures.position;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.model.bean.tradebean.TradeEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.databinding.PositionBinding2;
import com.seltefen.futures.databinding.ScrollContentBindingImpl;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fills (成交 tab) of the current account on the trade page, newest first.
 */
public class TradeFragment extends BaseControllerFragment {

    private ScrollContentBindingImpl binding;
    /**
     * Null until onCreateView runs, so a refresh that arrives earlier only fills the list.
     */
    private TradeAdapter adapter;
    /**
     * Shared with TradeAdapter and never reassigned, so the adapter always sees the contents after
     * the latest clear and refill.
     */
    private List<TradeEntity> trades = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TradeAdapter();
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onAccountRefreshed() {
        try {
            // Clearing first means that when an account has no user entry, the list shows nothing
            // rather than another account's fills.
            trades.clear();
            // getUsers() is keyed by account id; a null entry leaves the list empty.
            UserEntity userEntity = dataStore.getTradeBean().getUsers().get(currentAccount.getAccountId());
            if (userEntity != null) {
                trades.addAll(userEntity.getTrades().values());
            }
            // trade_date_time is in nanoseconds.
            Collections.sort(trades, (a, b) -> Long.compare(Long.parseLong(b.getTrade_date_time()), Long.parseLong(a.getTrade_date_time())));
        } catch (Exception e) {
            // A trade_date_time that cannot be parsed as a long makes the sort throw; the error is
            // only printed, and the order of the list is then not guaranteed.
            e.printStackTrace();
        } finally {
            // In finally so the screen is redrawn even after a failure; adapter is still null
            // before onCreateView.
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSymbolsUpdated() {
    }

    @Override
    public void onTick() {
    }

    @Override
    public void resumeUpdates() {
        // A full reload, so fills that arrived while updates were paused appear on resume.
        onAccountRefreshed();
    }

    @Override
    public void pauseUpdates() {
    }

    class TradeAdapter extends RecyclerView.Adapter<TradeAdapter.TradeViewHolder> {
        /**
         * One formatter per adapter, used only from onBindViewHolder on the UI thread; it formats
         * in the device's default time zone.
         */
        private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        @Override
        public int getItemCount() {
            // Reads the fragment's list directly, so the count changes as soon as
            // onAccountRefreshed refills it.
            return trades.size();
        }

        @NonNull
        @Override
        public TradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PositionBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_fragment_trade, parent, false);
            return new TradeViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull TradeViewHolder holder, int position) {
            TradeEntity trade = trades.get(position);
            PositionBinding2 binding = holder.binding;
            // Exchange id and instrument id joined by a dot, the form that InstrumentUtils
            // receives for both the name and the price format.
            String symbol = trade.getExchange_id() + "." + trade.getInstrument_id();
            // Any direction other than exactly "BUY" is shown as a sell.
            boolean buy = "BUY".equals(trade.getDirection());
            binding.name.setText(InstrumentUtils.getInstrumentName(symbol));
            // "买" or "卖" followed by "开" for OPEN and "平" for any other offset.
            binding.offset.setText((buy ? "买" : "卖") + ("OPEN".equals(trade.getOffset()) ? "开" : "平"));
            // Buys are drawn red and sells green, the same colours PositionAdapter uses for long
            // and short.
            binding.offset.setTextColor(ContextCompat.getColor(context,
                    buy ? R.color.quote_fragment_item_text_red : R.color.quote_fragment_item_text_green));
            binding.price.setText(InstrumentUtils.formatPrice(trade.getPrice(), symbol));
            binding.volume.setText(trade.getVolume());
            // Dividing nanoseconds by 1,000,000 gives milliseconds for Date, for example
            // 1,600,000,000,123,456,789 ns becomes 1,600,000,000,123 ms, and only the time of day
            // is shown.
            binding.time.setText(timeFormat.format(new Date(Long.parseLong(trade.getTrade_date_time()) / 1000000L)));
        }

        class TradeViewHolder extends RecyclerView.ViewHolder {
            /**
             * Kept so onBindViewHolder can set the views without looking them up again.
             */
            private PositionBinding2 binding;

            TradeViewHolder(PositionBinding2 binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
