/*
 * Builds one close-or-reverse condition order for an existing position and sends it over the trade
 * socket. The position's open price comes from the trade data of the current account and drives
 * both the distance triggers and the profit estimates. The estimates recompute on each edit of the
 * take profit, stop loss or volume fields and on each trigger-type change. Each MD_MESSAGE
 * broadcast refreshes the quote and the limit prices. Once submit has set submitted, the next
 * rtn_condition_orders broadcast shows a toast and closes the screen. The price type, offset and
 * validity choices go through StopLoss*Listener objects, which initData also calls once to set the
 * defaults 市价, 全部 and 当日有效.
 */
package com.seltefen.futures.condition.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqConditionEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqConditionOrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.PositionEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.databinding.ConditionOrderBinding4;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stop loss / take profit for a position (extras instrument_id, direction BUY for long or SELL for
 * short, volume): price or price-distance triggers, or a time, that close or reverse it.
 */
public class StopLossTakeProfitActivity extends BaseActivity {

    /**
     * Typed copy of the base activity's binding for this layout, assigned in initData.
     */
    ConditionOrderBinding4 binding;
    /**
     * Text that was typed while 指定 was chosen, saved just before the price-type or offset picker
     * opens; customVolume starts as the position's volume.
     */
    String customPrice = "";
    String customVolume;
    /**
     * The position's volume from the extras, which estimate uses unless the offset type is 指定.
     */
    String defaultVolume;
    /**
     * The list the price-type picker offers, starting as closePriceTypes; reversePriceTypes is a
     * shorter list without a typed price.
     */
    List<String> priceTypes;
    final List<String> closePriceTypes = ConditionOrderActivity.PRICE_TYPES;
    final List<String> reversePriceTypes = Arrays.asList("对价", "超价", "市价");
    private String instrumentId;
    /**
     * True only for direction exactly "BUY"; any other or missing value is treated as a short
     * position.
     */
    private boolean isLong;
    /**
     * Empty when no user or position entry is found for the instrument.
     */
    private String openPrice;
    /**
     * Set just before the order is sent; until then the trade receiver ignores condition-order
     * updates.
     */
    private boolean submitted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_stop_loss_take_profit;
        title = "止盈止损";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        binding = (ConditionOrderBinding4) super.binding;
        Intent intent = getIntent();
        instrumentId = intent.getStringExtra("instrument_id");
        isLong = "BUY".equals(intent.getStringExtra("direction"));
        defaultVolume = customVolume = intent.getStringExtra("volume");
        priceTypes = closePriceTypes;
        // Looks up the current trade account's user by account id; a missing user or position
        // leaves openPrice empty.
        UserEntity user = dataModel.getTradeBean().getUsers().get(WebSocketManager.INSTANCE.getTDWebSocketTraded().getAccount().getAccountId());
        PositionEntity position = user == null ? null : user.getPositions().get(instrumentId);
        openPrice = position == null ? "" : isLong ? position.getOpen_price_long() : position.getOpen_price_short();
        binding.tvInstrument.setText(InstrumentUtils.getInsName(instrumentId));
        binding.tvOpenPrice.setText(InstrumentUtils.formatPrice(openPrice, instrumentId));
        // The closing side is the opposite of the position (卖 for long, 买 for short), matching the
        // SELL/BUY direction that submit sends.
        binding.tvDirectionSummary.setText(isLong ? "卖" : "买");
        binding.rgTriggerType.check(R.id.radioButton_price);
        // Called directly so row visibility and estimates match the default price trigger.
        applyTriggerType();
        // Defaults are applied by calling the listeners as if the user had picked the first entry.
        new StopLossPriceTypeListener(this).onSelect(0, "市价");
        new StopLossOffsetListener(this).onSelect(0, "全部");
        new StopLossValidityListener(this).onSelect(0, "当日有效");
        refreshQuote();
    }

    @Override
    protected void initEvents() {
        binding.rgTriggerType.setOnCheckedChangeListener((group, id) -> applyTriggerType());
        binding.tvTriggerTime.setOnClickListener(v -> ConditionOrderActivity.pickTime(binding.tvTriggerTime));
        binding.tvPriceType.setOnClickListener(v -> {
            // Saves the typed price before the picker can switch away from 指定.
            if ("指定".contentEquals(binding.tvPriceType.getText()))
                customPrice = binding.etPrice.getText().toString();
            ConditionOrderActivity.showList(v, priceTypes, new StopLossPriceTypeListener(this));
        });
        binding.tvOffsetType.setOnClickListener(v -> {
            if ("指定".contentEquals(binding.tvOffsetType.getText()))
                customVolume = binding.etVolume.getText().toString();
            ConditionOrderActivity.showList(v, Arrays.asList("全部", "反手", "指定"), new StopLossOffsetListener(this));
        });
        binding.tvValidity.setOnClickListener(v -> ConditionOrderActivity.showList(v, Arrays.asList("当日有效", "永久有效"), new StopLossValidityListener(this)));
        binding.etPrice.addTextChangedListener(ConditionOrderActivity.afterTextChanged(() -> {
            // The summary mirrors the typed text only in 指定 mode; in other modes the picker's
            // choice sets it.
            if ("指定".contentEquals(binding.tvPriceType.getText()))
                binding.tvPriceSummary.setText(binding.etPrice.getText());
        }));
        binding.etVolume.addTextChangedListener(ConditionOrderActivity.afterTextChanged(() -> {
            if ("指定".contentEquals(binding.tvOffsetType.getText()))
                binding.tvVolumeSummary.setText(binding.etVolume.getText());
            updateEstimates();
        }));
        binding.etTakeProfit.addTextChangedListener(ConditionOrderActivity.afterTextChanged(this::updateEstimates));
        binding.etStopLoss.addTextChangedListener(ConditionOrderActivity.afterTextChanged(this::updateEstimates));
        binding.llResponsibility.setOnClickListener(v -> ConditionOrderActivity.openDisclaimer(this));
        binding.btnSave.setOnClickListener(v -> submit());

        quoteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("MD_MESSAGE".equals(intent.getStringExtra("msg"))) refreshQuote();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(quoteReceiver, new IntentFilter(BaseApplication.mdBroadcastAction));
        tradeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Updates that arrive before submit are ignored, so the screen closes only after
                // its own order has been sent.
                if (submitted && "rtn_condition_orders".equals(intent.getStringExtra("msg"))) {
                    ToastUtils.showToast("止盈止损已提交");
                    finish();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(tradeReceiver, new IntentFilter(BaseApplication.coBroadcastAction));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes again on every resume so quotes for the instrument keep arriving.
        subscribeInstrument(instrumentId);
    }

    /** The price type or the close mode changed: nothing is left to type, and the estimates follow the volume. */
    void refreshOrder() {
        hideKeyboard();
        updateEstimates();
    }

    void requestInput(EditText editText) {
        showKeyboard(editText);
    }

    private void refreshQuote() {
        QuoteEntity quote = dataModel.getRtnData().getQuotes().get(instrumentId);
        // A missing quote is replaced by an empty QuoteEntity so the binding and limit labels
        // still get an object.
        if (quote == null) quote = new QuoteEntity();
        binding.setQuoteEntity(quote);
        binding.tvUpperLimit.setText(InstrumentUtils.formatPrice(quote.getUpper_limit(), instrumentId));
        binding.tvLowerLimit.setText(InstrumentUtils.formatPrice(quote.getLower_limit(), instrumentId));
    }

    private boolean isTimeTrigger() {
        return binding.rgTriggerType.getCheckedRadioButtonId() == R.id.radioButton_time;
    }

    /** The time trigger replaces the take profit and stop loss rows. */
    private void applyTriggerType() {
        // GONE also frees the rows' space, not only their content.
        int rows = isTimeTrigger() ? View.GONE : View.VISIBLE;
        ((View) binding.etTakeProfit.getParent()).setVisibility(rows);
        ((View) binding.etStopLoss.getParent()).setVisibility(rows);
        binding.tvTriggerTime.setVisibility(isTimeTrigger() ? View.VISIBLE : View.GONE);
        updateEstimates();
    }

    /**
     * The trigger price typed in input: the price itself, or with the spread button a distance
     * from the position's open price (on the profit side for take profit). Null when not a number.
     */
    private Double triggerPrice(EditText input, boolean takeProfit) {
        Double value = ConditionOrderActivity.parse(input.getText().toString());
        // The value is taken as an absolute price unless the button with id radioButton (distance
        // from open) is checked.
        if (value == null || binding.rgTriggerType.getCheckedRadioButtonId() != R.id.radioButton) return value;
        Double open = ConditionOrderActivity.parse(openPrice);
        if (open == null) return null;
        // A long at open 3500 with 20 typed gives 3520 for take profit and 3480 for stop loss; for
        // a short both are reversed, 3480 and 3520.
        return takeProfit == isLong ? open + value : open - value;
    }

    private void updateEstimates() {
        binding.tvTakeProfitValue.setText(estimate(binding.etTakeProfit, true));
        binding.tvStopLossValue.setText(estimate(binding.etStopLoss, false));
    }

    /** Profit (negative for a loss) of closing the volume at the trigger price; "-" when unknown. */
    private String estimate(EditText input, boolean takeProfit) {
        Double price = triggerPrice(input, takeProfit);
        Double open = ConditionOrderActivity.parse(openPrice);
        // A typed volume counts only in 指定 mode; 全部 and 反手 estimate with the full position volume.
        String volume = "指定".contentEquals(binding.tvOffsetType.getText()) ? binding.etVolume.getText().toString() : defaultVolume;
        Double lots = ConditionOrderActivity.parse(volume);
        SearchEntity entity = InstrumentUtils.getSearchEntities().get(instrumentId);
        // The factor comes from the instrument's search entity; an unknown instrument leaves the
        // estimate as "-".
        Double multiple = entity == null ? null : ConditionOrderActivity.parse(entity.getVm());
        if (price == null || open == null || lots == null || multiple == null) return "-";
        // A long opened at 3500 with trigger 3520, 2 lots and factor 10 gives 20 × 1 × 2 × 10 =
        // 400.00; a short with the same numbers gives -400.00. Locale.US keeps a dot as the
        // decimal mark.
        return String.format(Locale.US, "%.2f", (price - open) * (isLong ? 1 : -1) * lots * multiple);
    }

    private void submit() {
        List<ReqConditionEntity> conditions = new ArrayList<>();
        if (isTimeTrigger()) {
            Object time = binding.tvTriggerTime.getTag();
            // The tag must be a Long in epoch seconds (compared with currentTimeMillis / 1000)
            // that is strictly later than now.
            if (!(time instanceof Long) || (Long) time <= System.currentTimeMillis() / 1000) {
                ToastUtils.showToast("请选择晚于现在的触发时间");
                return;
            }
            ReqConditionEntity condition = ConditionOrderActivity.newCondition(instrumentId);
            condition.setContingent_type("time");
            condition.setContingent_time((Long) time);
            conditions.add(condition);
        } else {
            // Long: take profit at or above, stop loss at or below; short the other way round.
            EditText[] inputs = {binding.etTakeProfit, binding.etStopLoss};
            for (int i = 0; i < 2; i++) {
                // An empty field is skipped so take profit or stop loss can be set alone; a field
                // with unparseable text stops the submit.
                if (inputs[i].length() == 0) continue;
                Double price = triggerPrice(inputs[i], i == 0);
                if (price == null) {
                    ToastUtils.showToast(i == 0 ? "止盈价格不正确" : "止损价格不正确");
                    return;
                }
                ReqConditionEntity condition = ConditionOrderActivity.newCondition(instrumentId);
                condition.setContingent_type("price");
                condition.setPrice_relation((i == 0) == isLong ? "GE" : "LE");
                condition.setContingent_price(price);
                conditions.add(condition);
            }
            // Only the price branch can end up empty; the time branch always adds exactly one
            // condition.
            if (conditions.isEmpty()) {
                ToastUtils.showToast("请输入止盈价或止损价");
                return;
            }
        }
        String offsetType = binding.tvOffsetType.getText().toString();
        // Closes on the opposite side: REVERSE for 反手, otherwise CLOSE; the flag before etVolume
        // is true for 全部 and 反手 and false for 指定.
        ReqConditionOrderEntity order = ConditionOrderActivity.buildOrder(instrumentId, isLong ? "SELL" : "BUY",
                "反手".equals(offsetType) ? "REVERSE" : "CLOSE", binding.tvPriceType.getText().toString(),
                binding.etPrice, !"指定".equals(offsetType), binding.etVolume);
        // A null result from buildOrder ends submit without sending anything, so submitted stays
        // false.
        if (order == null) return;
        submitted = true;
        // All conditions are sent together and combined with "OR", with validity taken from
        // tvValidity through timeCondition.
        WebSocketManager.INSTANCE.getTDWebSocketTraded().insertConditionOrder(conditions.toArray(new ReqConditionEntity[0]),
                new ReqConditionOrderEntity[]{order}, ConditionOrderActivity.timeCondition(binding.tvValidity), 0, false, "OR");
    }
}
