/*
 * Shows the working orders of one instrument in a bottom sheet, either for cancelling them or for
 * picking one to change. updateData stores the instrument id, order list and mode; once onCreate
 * has built the views, it also refreshes the header and hands the same list to the inner
 * OrderAdapter. If it runs earlier, onCreate picks the stored values up instead. Row taps, the
 * cancel-all button and closing are all reported through CancelOrderListener, and the adapter
 * reads that listener and the two colors from the enclosing popup.
 */
package com.seltefen.futures.chart.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.model.bean.tradebean.OrderEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.popup.core.BottomPopupView;
import com.seltefen.futureslib.util.DecimalUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AliveOrderListPopupView extends BottomPopupView {
    private Context context;
    private String instrumentId;
    private List<OrderEntity> orders;
    private OrderAdapter adapter;
    private boolean cancelMode;
    private TextView titleView;
    private TextView insNameView;
    private TextView cancelAllView;
    private int greenColor;
    private int redColor;
    private CancelOrderListener cancelOrderListener;

    public AliveOrderListPopupView(@NonNull Context context) {
        super(context);
        // The application context replaces the one passed in and is used only to build the layout
        // manager in onCreate.
        this.context = BaseApplication.getAppContext();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of every touch event is taken from popupInfo.interceptTouch instead of the
        // default handling, so whether the sheet consumes touches follows that popup setting.
        return popupInfo.interceptTouch;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_select_cancel_order;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        titleView = findViewById(androidx.media.R.id.title);
        insNameView = findViewById(R.id.ins_name);
        cancelAllView = findViewById(R.id.cancel_all);
        RecyclerView recyclerView = findViewById(R.id.rv);
        // The adapter starts with whatever updateData stored before creation. That may be null,
        // which getItemCount treats as zero rows.
        adapter = new OrderAdapter(orders, cancelMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        greenColor = getResources().getColor(R.color.chart_activity_green);
        redColor = getResources().getColor(R.color.chart_activity_red);

        // Nothing happens when no listener is set. With a listener, a null or empty list shows a
        // toast instead of calling onCancelAll.
        cancelAllView.setOnClickListener(v -> {
            if (cancelOrderListener != null) {
                if (orders == null || orders.isEmpty()) {
                    ToastUtils.showToast("没有挂单");
                } else {
                    cancelOrderListener.onCancelAll(orders);
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(v -> onBack());

        // This must run after the three header TextViews are found, because updateHeader
        // dereferences them.
        updateHeader();
    }

    public void setCancelOrderListener(CancelOrderListener listener) {
        cancelOrderListener = listener;
    }

    public void updateData(String instrumentId, List<OrderEntity> orders, boolean cancelMode) {
        this.instrumentId = instrumentId;
        this.orders = orders;
        this.cancelMode = cancelMode;

        // Before onCreate the views and adapter are still null, so only the fields are kept and
        // onCreate applies them later.
        if (insNameView == null || adapter == null) return;

        updateHeader();
        adapter.updateOrders(this.orders, this.cancelMode);

        // A null or empty list closes the sheet through onBack, which also tells the listener.
        if (this.orders == null || this.orders.isEmpty()) {
            onBack();
        }
    }

    /**
     * Cancel mode shows the cancel-all button and the cancel title. Change mode hides the button
     * and shows the change title.
     */
    private void updateHeader() {
        insNameView.setText(InstrumentUtils.getInsName(instrumentId));
        if (cancelMode) {
            cancelAllView.setVisibility(View.VISIBLE);
            titleView.setText(R.string.chart_activity_cancel_order_title);
        } else {
            cancelAllView.setVisibility(View.GONE);
            titleView.setText(R.string.chart_activity_change_order_title);
        }
    }

    private void onBack() {
        // The listener's onBack is passed to dismissWith as its callback, so it is not called
        // directly here.
        dismissWith(() -> {
            if (cancelOrderListener != null) {
                cancelOrderListener.onBack();
            }
        });
    }

    /**
     * Keeps its own references to the list and mode. updateOrders swaps both and redraws every row
     * with notifyDataSetChanged.
     */
    class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
        List<OrderEntity> orders;
        boolean cancelMode;

        OrderAdapter(List<OrderEntity> orders, boolean cancelMode) {
            super();
            this.orders = orders;
            this.cancelMode = cancelMode;
        }

        public void updateOrders(List<OrderEntity> orders, boolean cancelMode) {
            this.orders = orders;
            this.cancelMode = cancelMode;
            notifyDataSetChanged();
        }

        @Override
        @NonNull
        public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_popup_view_select_cancel_order, parent, false);
            OrderViewHolder holder = new OrderViewHolder(view);
            // The click listener is attached once per holder. Because the position is looked up at
            // click time, a recycled holder reports the row it currently shows.
            holder.bindClickListener();
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            return orders == null ? 0 : orders.size();
        }

        class OrderViewHolder extends RecyclerView.ViewHolder {
            private TextView timeView;
            private TextView directionView;
            private TextView priceView;
            private TextView volumeView;
            private TextView actionView;

            private SimpleDateFormat timeFormat;

            OrderViewHolder(@NonNull View itemView) {
                super(itemView);
                timeView = itemView.findViewById(androidx.media.R.id.time);
                directionView = itemView.findViewById(R.id.direction);
                priceView = itemView.findViewById(R.id.price);
                volumeView = itemView.findViewById(R.id.volume);
                actionView = itemView.findViewById(R.id.action);

                timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            }

            public void bindClickListener() {
                itemView.setOnClickListener(v -> {
                    int position = getLayoutPosition();
                    // getLayoutPosition is negative when the row is not laid out. The upper bound
                    // guards against a list that shrank since the row was bound.
                    if (position < 0 || position >= orders.size()) return;
                    OrderEntity order = orders.get(position);
                    if (order == null) return;
                    if (cancelOrderListener != null) {
                        cancelOrderListener.onOrderClicked(order);
                    }
                });
            }

            public void bind(int position) {
                if (position < 0 || position >= orders.size()) return;
                OrderEntity order = orders.get(position);
                if (order == null) return;

                // Joins the exchange and instrument ids with a dot, so exchange "X" and instrument
                // "Y" give "X.Y". This is the key formatPrice uses for the instrument's price
                // format.
                String instrumentId = order.getExchange_id() + "." + order.getInstrument_id();

                String text;
                // Buy orders are red and any other direction is green. Any offset other than
                // "OPEN" is shown as closing.
                if ("BUY".equals(order.getDirection())) {
                    directionView.setTextColor(redColor);
                    text = "买";
                } else {
                    directionView.setTextColor(greenColor);
                    text = "卖";
                }
                if ("OPEN".equals(order.getOffset())) {
                    text += "开";
                } else {
                    text += "平";
                }
                directionView.setText(text);

                priceView.setText(InstrumentUtils.formatPrice(order.getLimit_price(), instrumentId));

                // Shows filled over original volume, where filled is original minus left. For
                // example, original 5 and left 2 show "3/5".
                text = DecimalUtils.subtract(order.getVolume_orign(), order.getVolume_left()) +
                        "/" + order.getVolume_orign();
                volumeView.setText(text);

                // nanoseconds to milliseconds
                long time = Long.parseLong(order.getInsert_date_time()) / 1000000L;
                // The timestamp is divided by 1,000,000, so 1,500,000,000 ns becomes 1500 ms. Any
                // value under 1,000,000 ns becomes 0 and shows "--". A non-numeric value throws
                // from parseLong.
                if (time == 0) {
                    timeView.setText("--");
                } else {
                    text = timeFormat.format(new Date(time));
                    timeView.setText(text);
                }

                // The action label follows the adapter's own cancelMode copy, which updateOrders
                // keeps in step with the popup.
                if (cancelMode) {
                    actionView.setText(R.string.chart_activity_cancel_order_action);
                } else {
                    actionView.setText(R.string.chart_activity_change_order_action);
                }
            }
        }
    }

    /**
     * Implemented by the caller. onCancelAll receives the popup's current list, and onBack is
     * called after the sheet closes by either back path.
     */
    interface CancelOrderListener {
        void onCancelAll(List<OrderEntity> orders);
        void onOrderClicked(OrderEntity order);
        void onBack();
    }
}
