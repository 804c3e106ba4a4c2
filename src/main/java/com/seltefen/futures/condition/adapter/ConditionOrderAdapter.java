/*
 * Lists condition orders in a RecyclerView: each row shows the instrument, status, trigger
 * condition, order details, validity and insert time of one ConditionOrderEntity. Full binds go
 * through bindData, while Bundle payloads only replace the touched-time and status texts. Tapping
 * a live or suspended row hands its position to the external OnItemClickListener.
 * setSelectedPosition toggles the one expanded row that shows the cancel and action buttons. Those
 * buttons send control commands over the trade WebSocket, collapse the selection and report
 * live/suspended counts to Analytics.
 */
package com.seltefen.futures.condition.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.common.model.bean.conditionbean.COrderEntity;
import com.seltefen.futures.common.model.bean.conditionbean.ConditionEntity;
import com.seltefen.futures.common.model.bean.conditionbean.ConditionOrderEntity;
import com.seltefen.futures.common.model.bean.conditionbean.ConditionUserEntity;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.databinding.ConditionOrderBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.util.TimeUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ConditionOrderAdapter extends RecyclerView.Adapter<ConditionOrderAdapter.ConditionOrderViewHolder> {

    /**
     * Index of the single expanded row, or -1 when no row is expanded; bindData compares each
     * row's position with it.
     */
    private int selectedPosition = -1;
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference. setOrders swaps it without any notify call, so the caller must trigger a
     * redraw itself.
     */
    private List<ConditionOrderEntity> orders;
    private Context context;
    /**
     * Used only to look up the current account's row id when counting orders for Analytics.
     */
    private Account userManager;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * A null list is treated as empty, so no rows are laid out.
     */
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public ConditionOrderAdapter(Context context, List<ConditionOrderEntity> orders, Account userManager) {
        this.context = context;
        this.orders = orders;
        this.userManager = userManager;
    }

    public void setOrders(List<ConditionOrderEntity> orders) {
        this.orders = orders;
    }

    @NonNull
    @Override
    public ConditionOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        ConditionOrderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_activity_condition_nanager_order, parent, false);
        ConditionOrderViewHolder viewHolder = new ConditionOrderViewHolder(binding.getRoot());
        // The binding must be set before initListeners, because the listeners are registered on
        // views reached through the binding.
        viewHolder.setBinding(binding);
        viewHolder.initListeners();
        return viewHolder;
    }

    /**
     * Toggles the selection: passing the selected index again collapses it. For example, with 3
     * selected, passing 3 gives -1 and passing 5 gives 5. Passing -1 always ends at -1.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = (position == selectedPosition) ? -1 : position;

        // Every row is rebound, so the previously expanded row collapses as well.
        notifyDataSetChanged();
    }

    /**
     * Binding is done in the payload overload below, which RecyclerView calls in place of this
     * one.
     */
    @Override
    public void onBindViewHolder(@NonNull ConditionOrderViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ConditionOrderViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payloads means a full rebind. Otherwise each payload is cast to Bundle, and empty
        // bundles are skipped.
        if (payloads.isEmpty()) {
            holder.bindData(position);
        } else {
            for (Object payload : payloads) {
                Bundle bundle = (Bundle) payload;
                if (!bundle.isEmpty()) {
                    holder.bindPayload(bundle);
                }
            }
        }
    }

    /**
     * Inner class that reads the adapter's orders, selectedPosition, context and listener
     * directly.
     */
    class ConditionOrderViewHolder extends RecyclerView.ViewHolder {

        private ConditionOrderBinding binding;

        public ConditionOrderViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(ConditionOrderBinding binding) {
            this.binding = binding;
        }

        /**
         * Returns early without touching any view when the list is null or empty, the entry is
         * null, or it has no child orders. A later return when there are no conditions leaves the
         * condition, order, validity and insert-time fields unchanged.
         */
        public void bindData(int position) {
            if (orders == null)
                return;
            if (orders.size() == 0)
                return;
            ConditionOrderEntity order = orders.get(position);
            if (order == null)
                return;
            List<COrderEntity> order_list = order.getOrder_list();
            COrderEntity rtnOrderEntity = null;
            // Only the first child order is shown; any further child orders are ignored.
            if (order_list != null && !order_list.isEmpty())
                rtnOrderEntity = order_list.get(0);
            if (rtnOrderEntity == null)
                return;
            //item 是否选中
            boolean isSelected = position == selectedPosition;
            // INVISIBLE keeps the icon's space while the row is expanded, whereas the buttons use
            // GONE when collapsed and take no space.
            binding.moreIcon.setVisibility(isSelected ? View.INVISIBLE : View.VISIBLE);
            binding.cancelButton.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            binding.actionButton.setVisibility(isSelected ? View.VISIBLE : View.GONE);//操作按钮
            itemView.setActivated(isSelected);
            //合约id
            String instrument_id = rtnOrderEntity.getInstrument_id();
            String exchange_id = rtnOrderEntity.getExchange_id();
            //合约名称
            String key = exchange_id + "." + instrument_id;
            SearchEntity searchEntity = InstrumentUtils.getSearchEntities().get(key);
            if (searchEntity != null) {
                // Without a matching entry the raw instrument id is shown.
                instrument_id = searchEntity.getIns_name();
            }
            binding.instrumentName.setText(instrument_id);
            String status = order.getStatus();
            String touchStr = "";
            try {
                // touched_time holds seconds and is scaled to milliseconds, e.g. "1700000000"
                // becomes 1700000000000. A null or non-numeric value throws NumberFormatException,
                // leaving the text empty.
                Date date = new Date(Long.parseLong(order.getTouched_time()) * 1000);
                touchStr = TimeUtils.formatDate(date, "yyyyMMdd HH:mm:ss");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String statusTitle = "";
            // A null status would throw here, since switching on a String dereferences it. Unknown
            // values show an empty title. Only live and suspend set the action button label, to
            // pause or start respectively.
            switch (status) {
                case "live":
                    statusTitle = "运行中";
                    binding.actionButton.setText("暂停");
                    break;
                case "suspend":
                    statusTitle = "暂停";
                    binding.actionButton.setText("启动");
                    break;
                case "cancel":
                    statusTitle = "已撤";
                    break;
                case "discard":
                    statusTitle = "作废";
                    break;
                case "touched":
                    statusTitle = "已发";
                    break;
                default:
                    break;
            }
            binding.statusTitle.setText(statusTitle);
            binding.touchedTime.setText(touchStr);


            //高级条件单详情
            List<ConditionEntity> condition_list = order.getCondition_list();
            ConditionEntity conditionEntity = null;
            if (condition_list != null && !condition_list.isEmpty())
                conditionEntity = condition_list.get(0);
            if (conditionEntity == null)
                return;
            // Only the first condition decides the type label. Unrecognised types leave the type
            // and detail texts as they were.
            switch (conditionEntity.getContingent_type()) {
                case "price"://价格
                    binding.conditionType.setText("价格");
                    String price_relation = conditionEntity.getPrice_relation();
                    String contingent_price = InstrumentUtils.formatPrice(conditionEntity.getContingent_price(), key);
                    String priceStr = "";
                    // Relation codes GE, G, LE and L select a comparison string resource. Any
                    // other code shows just the price after a space.
                    switch (price_relation) {
                        case "GE":
                            priceStr = context.getResources().getString(R.string.trigger_larger_equal) + " " + contingent_price;
                            break;
                        case "G":
                            priceStr = context.getResources().getString(R.string.trigger_larger) + " " + contingent_price;
                            break;
                        case "LE":
                            priceStr = context.getResources().getString(R.string.trigger_lower_equal) + " " + contingent_price;
                            break;
                        case "L":
                            priceStr = context.getResources().getString(R.string.trigger_lower) + " " + contingent_price;
                            break;
                        default:
                            priceStr = " " + contingent_price;
                            break;
                    }
                    //存在两个触发条件
                    if (condition_list.size() == 2) {
                        ConditionEntity conditionEntity2 = condition_list.get(1);
                        if (conditionEntity2 != null && "price".equals(conditionEntity2.getContingent_type())) {
                            String price_relation2 = conditionEntity2.getPrice_relation();
                            String contingent_price2 = InstrumentUtils.formatPrice(conditionEntity2.getContingent_price(), key);
                            String priceStr2 = "";
                            switch (price_relation2) {
                                case "GE":
                                    priceStr2 = context.getResources().getString(R.string.trigger_larger_equal) + " " + contingent_price2;
                                    break;
                                case "G":
                                    priceStr2 = context.getResources().getString(R.string.trigger_larger) + " " + contingent_price2;
                                    break;
                                case "LE":
                                    priceStr2 = context.getResources().getString(R.string.trigger_lower_equal) + " " + contingent_price2;
                                    break;
                                case "L":
                                    priceStr2 = context.getResources().getString(R.string.trigger_lower) + " " + contingent_price2;
                                    break;
                                default:
                                    priceStr2 = " " + contingent_price2;
                                    break;
                            }
                            priceStr = priceStr + " or " + priceStr2;
                        }
                    }
                    binding.conditionDetail.setText(priceStr);
                    break;
                case "price_range"://区间
                    binding.conditionType.setText("区间");
                    String contingent_price_range_left = InstrumentUtils.formatPrice(conditionEntity.getContingent_price_range_left(), key);
                    String contingent_price_range_right = InstrumentUtils.formatPrice(conditionEntity.getContingent_price_range_right(), key);
                    String lower_equal = context.getResources().getString(R.string.trigger_lower_equal);
                    // Builds left, the lower-or-equal text, "最新", the lower-or-equal text again,
                    // then right. This reads as the latest price lying inside the inclusive range.
                    String priceRange = contingent_price_range_left + " " + lower_equal + " " + "最新" + " " + lower_equal + " " + contingent_price_range_right;
                    binding.conditionDetail.setText(priceRange);
                    break;
                case "market_open"://开盘
                    binding.conditionType.setText("开盘");
                    binding.conditionDetail.setText("再开盘发出");
                    break;
                case "time"://时间
                    binding.conditionType.setText("时间");
                    try {
                        // contingent_time is also in seconds. If it fails to parse, "时间错误" is
                        // shown in place of a date.
                        long time = Long.parseLong(conditionEntity.getContingent_time());
                        String date = TimeUtils.formatDate(new Date(time * 1000), "yyyyMMdd HH:mm:ss");
                        binding.conditionDetail.setText(date);
                    } catch (NumberFormatException e) {
                        binding.conditionDetail.setText("时间错误");
                    }
                    break;
            }
            String price_type = rtnOrderEntity.getPrice_type();
            String directionStr = "";
            String price_typeStr = "";
            // LIMIT shows the formatted limit price; the other codes map to fixed labels, and
            // unknown codes give an empty string.
            switch (price_type) {
                case "MARKET":
                    price_typeStr = "市价";
                    break;
                case "LIMIT":
                    price_typeStr = InstrumentUtils.formatPrice(rtnOrderEntity.getLimit_price(), key);
                    break;
                case "CONTINGENT":
                    price_typeStr = "最新";
                    break;
                case "CONSIDERATION":
                    price_typeStr = "对价";
                    break;
                case "OVER":
                    price_typeStr = "超价";
                    break;
                default:
                    break;
            }

            String direction = rtnOrderEntity.getDirection();
            // Directions other than BUY and SELL leave an empty string.
            switch (direction) {
                case "BUY":
                    directionStr = "买";
                    break;
                case "SELL":
                    directionStr = "卖";
                    break;
            }

            String offset = rtnOrderEntity.getOffset();
            String offsetStr = "";

            switch (offset) {
                case "OPEN":
                    offsetStr = "开仓";
                    break;
                case "CLOSE":
                    offsetStr = "平仓";
                    break;
                case "REVERSE":
                    offsetStr = "反手";
                    break;
                default:
                    break;
            }
            String volume = rtnOrderEntity.getVolume();
            // CLOSE_ALL replaces the numeric volume with "全部" before the "手" suffix is added.
            if ("CLOSE_ALL".equals(rtnOrderEntity.getVolume_type()))
                volume = "全部";
            volume = volume + "手";
            // Space-joined summary. For example, LIMIT, BUY, OPEN and volume "2" give "<limit
            // price> 买 开仓 2手".
            String volumeStr = price_typeStr + " " + directionStr + " " + offsetStr + " " + volume;
            binding.orderDetail.setText(volumeStr);
            String time_condition_type = order.getTime_condition_type();
            String time_condition_typeStr = "";
            // Maps the validity codes GFD and GTC; any other code gives an empty label.
            switch (time_condition_type) {
                case "GFD": //当日有效
                    time_condition_typeStr = "当日";
                    break;
                case "GTC": //永久有效
                    time_condition_typeStr = "永久";
                    break;
            }
            binding.timeCondition.setText(time_condition_typeStr);
            try {
                // Same seconds-to-milliseconds conversion as the touched time. A parse failure
                // leaves the previous insert-time text in place.
                Date date = new Date(Long.parseLong(order.getInsert_date_time()) * 1000);
                String insert_date_timeStr = TimeUtils.formatDate(date, "yyyyMMdd HH:mm:ss");
                binding.insertTime.setText(insert_date_timeStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        /**
         * 上报高级条件单总数
         */
        private void reportConditionOrderCount() {
            try {
                // Counts every condition order stored in DataManager for the current account, not
                // just the rows in this adapter's list. Any exception, including a missing bean or
                // map, is printed and no event is sent.
                ConditionUserEntity conditionUserEntity = DataManager.INSTANCE.getConditionOrderBean().getUsers().get(userManager.getAccountRowId());
                if (conditionUserEntity == null)
                    return;
                int liveNumber = 0;
                int pauseNumber = 0;
                Map<String, ConditionOrderEntity> conditionOrderEntityMap = conditionUserEntity.getCondition_orders();
                // Only live and suspend orders are counted; every other status is skipped.
                for (ConditionOrderEntity order : conditionOrderEntityMap.values()) {
                    String status = order.getStatus();
                    switch (status) {
                        case "live"://运行中
                            liveNumber++;
                            break;
                        case "suspend"://暂停中
                            pauseNumber++;
                            break;
                        default:
                            break;
                    }
                }
                // The event carries the two counts under alive_number and paused_number.
                JSONObject object = new JSONObject();
                object.put("alive_number", liveNumber);
                object.put("paused_number", pauseNumber);
                Analytics.trackEvent("check_condition_order", object);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Partial update: each key is read as a string. Only touch_time and status_title are
         * applied; other keys are ignored.
         */
        private void bindPayload(Bundle bundle) {
            for (String key : bundle.keySet()) {
                String value = bundle.getString(key);
                switch (key) {
                    case "touch_time":
                        binding.touchedTime.setText(value);
                        break;
                    case "status_title":
                        binding.statusTitle.setText(value);
                        break;
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        private void initListeners() {
            // getLayoutPosition is checked against the list bounds, since the row may be out of
            // date with the list. Only live or suspended orders are forwarded to the listener.
            itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    int position = getLayoutPosition();
                    if (position < 0 || position >= orders.size())
                        return;
                    ConditionOrderEntity order = orders.get(position);
                    if (order == null)
                        return;
                    //条件单状态
                    String status = order.getStatus();
                    if ("live".equals(status) || "suspend".equals(status)) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });

            //撤销高级单
            binding.cancelButton.setOnClickListener(l -> {
                // Same bounds and null checks as the row click before reading the order id.
                int position = getLayoutPosition();
                if (position < 0 || position >= orders.size())
                    return;
                ConditionOrderEntity order = orders.get(position);
                if (order == null)
                    return;
                String order_id = order.getOrder_id();
                // Sends the cancel command with the order id, without waiting for a reply.
                WebSocketManager.INSTANCE.getTDWebSocketTraded().controlConditionOrder("cancel_condition_order", order_id);
                // Passing -1 always collapses the selection, whether or not a row was expanded.
                setSelectedPosition(-1);
                reportConditionOrderCount();
            });
            //启动暂停高级单
            binding.actionButton.setOnClickListener(l -> {
                int position = getLayoutPosition();
                if (position < 0 || position >= orders.size())
                    return;
                ConditionOrderEntity order = orders.get(position);
                if (order == null)
                    return;
                String order_id = order.getOrder_id();
                String status = order.getStatus();
                // The current status chooses between the pause and resume commands. Any other
                // status sends nothing, but the selection is still cleared and the counts are
                // still reported.
                switch (status) {
                    case "live"://运行中 可暂停
                        WebSocketManager.INSTANCE.getTDWebSocketTraded().controlConditionOrder("pause_condition_order", order_id);
                        break;
                    case "suspend"://已暂停可恢复
                        WebSocketManager.INSTANCE.getTDWebSocketTraded().controlConditionOrder("resume_condition_order", order_id);
                        break;
                }
                setSelectedPosition(-1);
                reportConditionOrderCount();
            });
        }
    }
}
