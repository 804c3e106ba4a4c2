/*
 * Lists the current account's orders, rebuilt from the trade data store on each onAccountRefreshed
 * and on resumeUpdates; symbol and tick events are ignored. The aliveOnly argument filters the
 * list, Collections.sort orders it by OrderEntity's own ordering, and the inner adapter reads the
 * fragment's list and selection directly. The selection is kept as an order id, not a position, so
 * it survives the list being rebuilt and reordered. Cancels go over the trade web socket, either
 * at once or from the confirm popup.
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

import com.seltefen.futures.common.model.bean.tradebean.OrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.databinding.OrderItemBinding;
import com.seltefen.futures.databinding.TradeRecordListBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.trade.ui.popup.CancelOrderPopupView;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;
import com.seltefen.futureslib.util.DecimalUtils;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Orders of the current account on the trade page, newest first: only the alive ones (挂单 tab) or
 * all of them (委托 tab). Tapping a row selects it; tapping the selected row again cancels the order
 * while it is alive, through the confirm popup when "cancelOrderConfirm" is on.
 */
public class OrderFragment extends BaseControllerFragment {

    private TradeRecordListBinding binding;
    private OrderAdapter adapter;
    /**
     * Read from the arguments in onCreate, so it is restored when the fragment is re-created.
     */
    private boolean aliveOnly;
    /**
     * The only list the adapter shows; it is cleared and refilled in place.
     */
    private List<OrderEntity> orders = new ArrayList<>();
    /**
     * Order id of the selected row; null means none is selected.
     */
    private String selectedOrderId;

    public static OrderFragment newInstance(boolean aliveOnly) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putBoolean("aliveOnly", aliveOnly);
        // Passed in the arguments Bundle, which the fragment keeps across re-creation.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without newInstance.
        aliveOnly = requireArguments().getBoolean("aliveOnly");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderAdapter();
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    /**
     * Clears the selected row. The adapter is null until the view is created.
     */
    void resetState() {
        selectedOrderId = null;
        // Every row is redrawn so the old highlight goes away.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onAccountRefreshed() {
        try {
            // Cleared first, so if a lookup below throws, the list stays empty and the finally
            // block still redraws it.
            orders.clear();
            // dataStore and currentAccount come from the base class; an account missing from the
            // users map gives null and an empty list.
            UserEntity userEntity = dataStore.getTradeBean().getUsers().get(currentAccount.getAccountId());
            if (userEntity != null) {
                for (OrderEntity order : userEntity.getOrders().values()) {
                    // With aliveOnly off, every order is kept.
                    if (!aliveOnly || "ALIVE".equals(order.getStatus())) orders.add(order);
                }
            }
            Collections.sort(orders);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure; before the view exists the adapter is null, and
            // onCreateView's adapter later reads the filled list.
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
        // Resuming reloads the orders from the store at once.
        onAccountRefreshed();
    }

    @Override
    public void pauseUpdates() {
    }

    private void cancelOrder(OrderEntity order) {
        // The preference defaults to true when it is absent, so the popup shows unless it was
        // turned off.
        if (!(boolean) PreferencesUtils.get(context, "cancelOrderConfirm", true)) {
            // Sends the cancel by order id at once, with no popup.
            WebSocketManager.INSTANCE.getTDWebSocketTraded().cancelOrder(order.getOrder_id());
            return;
        }
        // Exchange-dot-instrument form, which the name and price lookups take; exchange "SHFE"
        // with instrument "rb2405" gives "SHFE.rb2405".
        String symbol = order.getExchange_id() + "." + order.getInstrument_id();
        AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
        builder.setCancelable(true);
        CancelOrderPopupView popupView = new CancelOrderPopupView(getContext());
        builder.setContentView(popupView);
        // The popup hands back the order id that setData gave it; the cancel is sent only from
        // this listener.
        popupView.setOnCancelListener(orderId -> WebSocketManager.INSTANCE.getTDWebSocketTraded().cancelOrder(orderId));
        popupView.setData(order.getOrder_id(), InstrumentUtils.getInstrumentName(symbol),
                InstrumentUtils.formatPrice(order.getLimit_price(), symbol), offsetText(order),
                order.getDirection(), order.getVolume_left());
        popupView.show();
    }

    /**
     * "买" or "卖" followed by "开" for OPEN and "平" for any other offset.
     */
    private static String offsetText(OrderEntity order) {
        // BUY with OPEN gives "买开"; SELL with CLOSE gives "卖平"; any direction other than BUY
        // counts as sell.
        return ("BUY".equals(order.getDirection()) ? "买" : "卖") + ("OPEN".equals(order.getOffset()) ? "开" : "平");
    }

    class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
        /**
         * One formatter for each adapter, in the device locale.
         */
        private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        @Override
        public int getItemCount() {
            return orders.size();
        }

        @NonNull
        @Override
        public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            OrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_fragment_order, parent, false);
            return new OrderViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
            holder.bind(orders.get(position));
        }

        class OrderViewHolder extends RecyclerView.ViewHolder {
            private OrderItemBinding binding;
            private OrderEntity order;

            OrderViewHolder(OrderItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Set once per holder; it reads the holder's current order, which bind replaces
                // when the holder is reused.
                itemView.setOnClickListener(v -> {
                    // The first tap selects a row; a second tap on the selected row cancels it
                    // only while it is alive, and on a finished order it does nothing.
                    if (order.getOrder_id().equals(selectedOrderId)) {
                        if ("ALIVE".equals(order.getStatus())) cancelOrder(order);
                    } else {
                        selectedOrderId = order.getOrder_id();
                        // A full redraw so both the old and the new selected row change
                        // background.
                        notifyDataSetChanged();
                    }
                });
            }

            void bind(OrderEntity order) {
                this.order = order;
                String symbol = order.getExchange_id() + "." + order.getInstrument_id();
                binding.name.setText(InstrumentUtils.getInstrumentName(symbol));
                String status;
                if ("ALIVE".equals(order.getStatus())) {
                    status = "挂单";
                } else {
                    // Not alive: no volume left shows "全部成交", otherwise "已撤单".
                    status = DecimalUtils.isZero(order.getVolume_left()) ? "全部成交" : "已撤单";
                }
                binding.status.setText(status);
                binding.direction.setText(offsetText(order));
                // Buy is red and sell is green.
                binding.direction.setTextColor(ContextCompat.getColor(context, "BUY".equals(order.getDirection())
                        ? R.color.quote_fragment_item_text_red : R.color.quote_fragment_item_text_green));
                binding.price.setText(InstrumentUtils.formatPrice(order.getLimit_price(), symbol));
                // Filled over original volume: 5 with 2 left shows "3/5".
                binding.volume.setText(DecimalUtils.subtract(order.getVolume_orign(), order.getVolume_left()) + "/" + order.getVolume_orign());
                // insert_date_time is in nanoseconds.
                binding.time.setText(timeFormat.format(new Date(Long.parseLong(order.getInsert_date_time()) / 1000000L)));
                // The highlight compares order ids, so it follows the same order across refreshes.
                itemView.setBackgroundColor(ContextCompat.getColor(context, order.getOrder_id().equals(selectedOrderId)
                        ? R.color.order_fragment_item_select_background : R.color.order_fragment_item_background));
            }
        }
    }
}
