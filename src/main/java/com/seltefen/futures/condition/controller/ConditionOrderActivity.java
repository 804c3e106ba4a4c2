/*
 * Collects a cloud condition order for one instrument and sends it over the trade WebSocket. The
 * screen's own labels are its state: submit reads the shown trigger way, relation, direction,
 * offset, price type, volume type and validity back from their TextViews and maps them to codes by
 * list index. Each picker opens a ListPopupView whose listener classes call back into
 * onSyncChanged, refreshOrder and requestInput. submit validates the trigger inputs, builds one
 * ReqConditionEntity with newCondition and one ReqConditionOrderEntity with buildOrder, then sends
 * both. Quote broadcasts keep the limit prices current, and a condition-order reply after submit
 * closes the screen.
 */
package com.seltefen.futures.condition.controller;

import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqConditionEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqConditionOrderEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.condition.ui.popup.ListPopupView;
import com.seltefen.futures.databinding.ConditionOrderBindingBase;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.market.controller.SearchActivity;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.setting.controller.SelteFenActivity;
import com.seltefen.futureslib.ui.base.listener.OnItemSelectListener;
import com.seltefen.futureslib.ui.popup.Popup;
import com.seltefen.futureslib.util.TimeUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Cloud condition order for one instrument (extra instrument_id, e.g. "SHFE.cu2405"): a trigger
 * (price, price range, time or market open) and the order the server sends when it fires.
 */
public class ConditionOrderActivity extends BaseActivity {

    /** Order price labels and, at the same index, the price_type sent; "指定" is a typed limit price. */
    static final List<String> PRICE_TYPES = Arrays.asList("指定", "最新价", "对价", "超价", "市价");
    /**
     * Index-aligned with PRICE_TYPES; buildOrder turns the shown label's index into one of these
     * codes, and a label not in the list (index -1) falls back to LIMIT through Math.max.
     */
    private static final String[] PRICE_TYPE_CODES = {"LIMIT", "CONTINGENT", "CONSIDERATION", "OVER", "MARKET"};
    /**
     * The index of the chosen way drives both setTriggerWay (0 shows the trigger price row, 1 the
     * range row, 2 the time view) and submit (0 price, 1 price_range, 2 time, anything else
     * market_open).
     */
    private static final List<String> TRIGGER_WAYS = Arrays.asList("价格条件", "价格区间", "时间条件", "开盘触发");
    /**
     * Index-aligned with relationLabels(); submit looks up the shown relation label's index there
     * and sends the code at the same index here.
     */
    private static final String[] RELATIONS = {"GE", "G", "LE", "L"};

    ConditionOrderBindingBase binding;
    String customPrice = "";
    /**
     * Starts at "1", which initData puts into both the volume field and the volume summary.
     */
    String customVolume = "1";
    private String instrumentId;
    /**
     * Set only once an order has actually been sent, so condition-order replies arriving before
     * that do not close the screen.
     */
    private boolean submitted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_condition_order;
        title = "云条件单";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Narrows the base class's binding to the generated type for activity_condition_order.
        binding = (ConditionOrderBindingBase) super.binding;
        // A missing extra leaves instrumentId null; quote() then yields an empty quote and submit
        // stops with a toast.
        setInstrument(getIntent().getStringExtra("instrument_id"));
        setTriggerWay(TRIGGER_WAYS.get(0));
        binding.tvPriceRelation.setText(relationLabels().get(0));
        binding.tvPriceType.setText("指定");
        binding.tvVolumeType.setText("指定");
        binding.etVolume.setText(customVolume);
        binding.tvVolumeSummary.setText(customVolume);
        // The default choices go through the same listeners a user pick would, with index 0, so
        // every dependent view is set up the same way.
        new ConditionOrderDirectionListener(this).onSelect(0, "买");
        new ConditionOrderSyncListener(this).onSelect(0, "开仓");
        new ConditionOrderValidityListener(this).onSelect(0, "当日有效");
    }

    @Override
    protected void initEvents() {
        binding.ivSearch.setOnClickListener(v -> openSearch());
        binding.tvTriggerWay.setOnClickListener(v -> showList(v, TRIGGER_WAYS, (p, s) -> setTriggerWay(s)));
        binding.tvPriceRelation.setOnClickListener(v -> showList(v, relationLabels(), (p, s) -> binding.tvPriceRelation.setText(s)));
        binding.tvTriggerTime.setOnClickListener(v -> pickTime(binding.tvTriggerTime));
        // Fills the trigger price with the last price rounded to the contract's decimals, or "-"
        // when there is no valid last price yet.
        binding.tvQuickPrice.setOnClickListener(v -> binding.etTriggerPrice.setText(InstrumentUtils.formatPrice(quote().getLast_price(), instrumentId)));
        binding.tvDirection.setOnClickListener(v -> showList(v, Arrays.asList("买", "卖"), new ConditionOrderDirectionListener(this)));
        binding.tvSync.setOnClickListener(v -> showList(v, Arrays.asList("开仓", "平仓"), new ConditionOrderSyncListener(this)));
        binding.tvPriceType.setOnClickListener(v -> {
            // The typed price is kept while a named price type is shown, and restored on "指定".
            if ("指定".contentEquals(binding.tvPriceType.getText()))
                customPrice = binding.etPrice.getText().toString();
            showList(v, PRICE_TYPES, new ConditionOrderPriceTypeListener(this));
        });
        binding.tvVolumeType.setOnClickListener(v -> {
            if ("指定".contentEquals(binding.tvVolumeType.getText()))
                customVolume = binding.etVolume.getText().toString();
            // Opening has no position to take "全部" from.
            showList(v, isOpen() ? Arrays.asList("指定") : Arrays.asList("指定", "全部"), new ConditionOrderQuantityListener(this));
        });
        binding.tvValidity.setOnClickListener(v -> showList(v, Arrays.asList("当日有效", "永久有效"), new ConditionOrderValidityListener(this)));
        // The summary follows the typed price only while the price type is "指定"; for a named type
        // the summary is left alone.
        binding.etPrice.addTextChangedListener(afterTextChanged(() -> {
            if ("指定".contentEquals(binding.tvPriceType.getText()))
                binding.tvPriceSummary.setText(binding.etPrice.getText());
        }));
        binding.etVolume.addTextChangedListener(afterTextChanged(() -> {
            if ("指定".contentEquals(binding.tvVolumeType.getText()))
                binding.tvVolumeSummary.setText(binding.etVolume.getText());
        }));
        binding.llResponsibility.setOnClickListener(v -> openDisclaimer(this));
        binding.btnSave.setOnClickListener(v -> submit());

        // Any market-data broadcast whose msg is "MD_MESSAGE" rebinds the current quote and
        // redraws the limit prices.
        quoteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("MD_MESSAGE".equals(intent.getStringExtra("msg"))) refreshQuote();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(quoteReceiver, new IntentFilter(BaseApplication.mdBroadcastAction));
        // The condition order reply confirms a submitted order.
        tradeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (submitted && "rtn_condition_orders".equals(intent.getStringExtra("msg"))) {
                    ToastUtils.showToast("条件单已提交");
                    finish();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(tradeReceiver, new IntentFilter(BaseApplication.coBroadcastAction));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing on every resume also covers an instrument just picked in the search screen,
        // since onResume runs after onActivityResult.
        if (!TextUtils.isEmpty(instrumentId)) subscribeInstrument(instrumentId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one openSearch starts SearchActivity with.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // onResume, which follows, subscribes the new instrument.
            setInstrument(data.getStringExtra("instrument_id"));
        }
    }

    /**
     * Offset changed: closing all is only possible when closing, so opening returns to a typed
     * volume.
     */
    void onSyncChanged() {
        // Switching to "开仓" while "全部" is shown resets the volume type to "指定" through the
        // quantity listener.
        if (isOpen() && "全部".contentEquals(binding.tvVolumeType.getText()))
            new ConditionOrderQuantityListener(this).onSelect(0, "指定");
    }

    /** A named price type or "全部" was chosen: nothing is left to type. */
    void refreshOrder() {
        hideKeyboard();
    }

    void requestInput(EditText editText) {
        showKeyboard(editText);
    }

    private boolean isOpen() {
        return "开仓".contentEquals(binding.tvSync.getText());
    }

    private void setInstrument(String id) {
        // An empty or null id keeps the current instrument unchanged.
        if (TextUtils.isEmpty(id)) return;
        instrumentId = id;
        binding.tvInstrument.setText(InstrumentUtils.getInsName(id));
        refreshQuote();
    }

    private QuoteEntity quote() {
        // Never returns null: a missing instrument or quote gives a fresh empty QuoteEntity, so
        // bindings and formatPrice get empty prices rather than a null.
        QuoteEntity quote = instrumentId == null ? null : dataModel.getRtnData().getQuotes().get(instrumentId);
        return quote == null ? new QuoteEntity() : quote;
    }

    private void refreshQuote() {
        QuoteEntity quote = quote();
        binding.setQuoteEntity(quote);
        binding.tvUpperLimit.setText(InstrumentUtils.formatPrice(quote.getUpper_limit(), instrumentId));
        binding.tvLowerLimit.setText(InstrumentUtils.formatPrice(quote.getLower_limit(), instrumentId));
    }

    private void setTriggerWay(String way) {
        binding.tvTriggerWay.setText(way);
        // A label not in TRIGGER_WAYS gives -1 and hides all three input groups, the same layout
        // as "开盘触发".
        int index = TRIGGER_WAYS.indexOf(way);
        ((View) binding.tvTriggerPriceLabel.getParent()).setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        binding.tvQuickPrice.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ((View) binding.tvRangeLabel.getParent()).setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        binding.tvTriggerTime.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
    }

    /** "最新价大于等于", "最新价大于", "最新价小于等于", "最新价小于", in the order of RELATIONS. */
    private List<String> relationLabels() {
        return Arrays.asList("最新价" + getString(R.string.trigger_larger_equal), "最新价" + getString(R.string.trigger_larger),
                "最新价" + getString(R.string.trigger_lower_equal), "最新价" + getString(R.string.trigger_lower));
    }

    private void openSearch() {
        // The search screen receives the "自选" page's comma list and title; when that page cannot
        // be found only a toast is shown.
        MarketRepositoryProvider.getRepository().findByTitle("自选", new MarketCallback() {
            @Override
            public void onSuccess(MarketEntity market) {
                Intent intent = new Intent(ConditionOrderActivity.this, SearchActivity.class);
                intent.putExtra("ins", market.insList);
                intent.putExtra("title", market.pageTitle);
                intent.putExtra("source_activity", "source_activity_condition");
                startActivityForResult(intent, 1);
            }

            @Override
            public void onEmpty() {
                ToastUtils.showToast("无法获取自选列表");
            }
        });
    }

    private void submit() {
        if (TextUtils.isEmpty(instrumentId)) {
            ToastUtils.showToast("请选择合约");
            return;
        }
        // A main contract is sent as the contract it currently follows, every other symbol as
        // itself.
        String symbol = InstrumentUtils.toTradeSymbol(instrumentId);
        ReqConditionEntity condition = newCondition(symbol);
        // A trigger check that fails shows a toast and returns before anything is built or sent.
        switch (TRIGGER_WAYS.indexOf(binding.tvTriggerWay.getText().toString())) {
            case 0:
                Double price = parse(binding.etTriggerPrice.getText().toString());
                if (price == null) {
                    ToastUtils.showToast("请输入触发价格");
                    return;
                }
                condition.setContingent_type("price");
                // The relation code is the entry of RELATIONS at the shown label's position; for
                // example "最新价" plus the trigger_lower string is the fourth label and sends "L".
                condition.setPrice_relation(RELATIONS[relationLabels().indexOf(binding.tvPriceRelation.getText().toString())]);
                condition.setContingent_price(price);
                break;
            case 1:
                Double lower = parse(binding.etRangeLower.getText().toString());
                Double upper = parse(binding.etRangeUpper.getText().toString());
                if (lower == null || upper == null) {
                    ToastUtils.showToast("请输入价格区间");
                    return;
                }
                // Equal bounds are rejected too: 3500 to 3500 fails, 3500 to 3510 passes.
                if (lower >= upper) {
                    ToastUtils.showToast("区间下限须小于上限");
                    return;
                }
                condition.setContingent_type("price_range");
                condition.setContingent_price_range_left(lower);
                condition.setContingent_price_range_right(upper);
                break;
            case 2:
                Object time = binding.tvTriggerTime.getTag();
                // The tag holds the picked time as epoch seconds; no pick leaves it null and fails
                // the instanceof test. pickTime only picks today, so a time already past today is
                // refused rather than moved to tomorrow.
                if (!(time instanceof Long) || (Long) time <= System.currentTimeMillis() / 1000) {
                    ToastUtils.showToast("请选择晚于现在的触发时间");
                    return;
                }
                condition.setContingent_type("time");
                condition.setContingent_time((Long) time);
                break;
            // Also reached when the shown label is not in TRIGGER_WAYS (index -1).
            default:
                condition.setContingent_type("market_open");
        }
        // buildOrder may still refuse the price or volume with its own toast, in which case
        // nothing is sent and submitted stays false.
        ReqConditionOrderEntity order = buildOrder(symbol, "买".contentEquals(binding.tvDirection.getText()) ? "BUY" : "SELL",
                isOpen() ? "OPEN" : "CLOSE", binding.tvPriceType.getText().toString(), binding.etPrice,
                "全部".contentEquals(binding.tvVolumeType.getText()), binding.etVolume);
        if (order == null) return;
        // Set before sending so that a reply arriving straight after the send is still recognised
        // by tradeReceiver.
        submitted = true;
        // One condition and one order are sent; the validity label becomes "GTC" or "GFD" through
        // timeCondition.
        WebSocketManager.INSTANCE.getTDWebSocketTraded().insertConditionOrder(new ReqConditionEntity[]{condition},
                new ReqConditionOrderEntity[]{order}, timeCondition(binding.tvValidity), 0, false, "OR");
    }

    /**
     * Splits the trade symbol at its first dot: "SHFE.cu2405" gives exchange "SHFE" and instrument
     * "cu2405".
     */
    static ReqConditionEntity newCondition(String symbol) {
        ReqConditionEntity condition = new ReqConditionEntity();
        condition.setExchange_id(InstrumentUtils.getExchangeId(symbol));
        condition.setInstrument_id(InstrumentUtils.getInstrumentId(symbol));
        return condition;
    }

    /**
     * The order a condition sends, or null after a toast when the typed price or volume is not
     * valid. closeAll sends the whole position (volume_type CLOSE_ALL) instead of a volume.
     */
    static ReqConditionOrderEntity buildOrder(String symbol, String direction, String offset, String priceType,
                                              EditText price, boolean closeAll, EditText volume) {
        ReqConditionOrderEntity order = new ReqConditionOrderEntity();
        order.setExchange_id(InstrumentUtils.getExchangeId(symbol));
        order.setInstrument_id(InstrumentUtils.getInstrumentId(symbol));
        order.setDirection(direction);
        order.setOffset(offset);
        // Index 0 ("指定") and an unknown label (-1) both send LIMIT with the typed price; the named
        // types send their code with no limit price.
        int type = PRICE_TYPES.indexOf(priceType);
        order.setPrice_type(PRICE_TYPE_CODES[Math.max(type, 0)]);
        if (type <= 0) {
            Double limitPrice = parse(price.getText().toString());
            if (limitPrice == null) {
                ToastUtils.showToast("请输入委托价格");
                return null;
            }
            order.setLimit_price(limitPrice);
        }
        if (closeAll) {
            order.setVolume_type("CLOSE_ALL");
        } else {
            Double lots = parse(volume.getText().toString());
            // Only whole numbers of at least 1 pass: "2" is accepted, while "0", "1.5" and
            // non-numeric text are refused.
            if (lots == null || lots < 1 || lots != Math.floor(lots)) {
                ToastUtils.showToast("请输入正确的手数");
                return null;
            }
            order.setVolume_type("NUM");
            // The volume is sent as an int, so a value like "3.0" is sent as 3.
            order.setVolume(lots.intValue());
        }
        return order;
    }

    static String timeCondition(TextView validity) {
        // Every label other than "永久有效" maps to "GFD".
        return "永久有效".contentEquals(validity.getText()) ? "GTC" : "GFD";
    }

    /**
     * Returns null instead of throwing for text Double.parseDouble rejects, including an empty
     * field, so callers can toast and stop.
     */
    static Double parse(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static void showList(View anchor, List<String> items, OnItemSelectListener listener) {
        // The popup is attached to the anchor view through Popup.Builder before its items and
        // listener are set and it is shown.
        ListPopupView popup = new ListPopupView(anchor.getContext());
        new Popup.Builder(anchor.getContext()).atView(anchor).asCustom(popup);
        popup.setData(items);
        popup.setOnSelectListener(listener).show();
    }

    /** Picks a time today; the view shows it and keeps it in its tag as epoch seconds. */
    static void pickTime(TextView target) {
        Calendar now = Calendar.getInstance();
        // Opens a 24-hour picker starting at the current time; the chosen hour and minute are
        // applied to today's date with seconds zeroed, so 14:30 becomes today at 14:30:00.
        new TimePickerDialog(target.getContext(), (view, hour, minute) -> {
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, hour);
            time.set(Calendar.MINUTE, minute);
            time.set(Calendar.SECOND, 0);
            // Dividing the long milliseconds by 1000 boxes to a Long, the type submit checks for
            // with instanceof.
            target.setTag(time.getTimeInMillis() / 1000);
            target.setText(TimeUtils.formatDate(time.getTime(), "触发时间 HH:mm"));
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    static void openDisclaimer(Context context) {
        Intent intent = new Intent(context, SelteFenActivity.class);
        intent.putExtra("url", "https://www.futures-app.example/severorder-disclaimer/");
        intent.putExtra("title", "条件单免责条款");
        context.startActivity(intent);
    }

    /**
     * Adapts a Runnable into a TextWatcher that runs it after each edit; the two other callbacks
     * do nothing.
     */
    static TextWatcher afterTextChanged(Runnable action) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                action.run();
            }
        };
    }
}
