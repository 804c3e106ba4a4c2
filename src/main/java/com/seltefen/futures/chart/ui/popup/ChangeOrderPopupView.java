/*
 * Edits the price and volume of one working order in a dialog built on KeyboardPopupView. The base
 * class supplies priceInput, volumeInput, instrumentCode, dataManager, tradedAccount, getQuote and
 * the keyboards. setOrderEntity fills the fields, and the step buttons move the price by the
 * instrument's tick and the volume by one. Confirming, whether by the button or by closing either
 * keyboard, dismisses the dialog first. It then parses the inputs, turning price labels into quote
 * prices through getRealPrice, and passes the result to ChangeOrderListener.onConfirm.
 */
package com.seltefen.futures.chart.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.model.bean.tradebean.OrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DecimalUtils;

import java.util.Map;

public class ChangeOrderPopupView extends KeyboardPopupView {
    private OrderEntity order;
    private ChangeOrderListener changeOrderListener;
    private TextView titleView;
    private TextView insNameView;
    private TextView directionView;
    private int greenColor;
    private int redColor;

    public ChangeOrderPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_change_order;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(androidx.media.R.id.title);
        insNameView = findViewById(R.id.ins_name);
        directionView = findViewById(R.id.direction);

        greenColor = getResources().getColor(R.color.chart_activity_green);
        redColor = getResources().getColor(R.color.chart_activity_red);

        // fillOrderFields needs the views found above. Before this point, setOrderEntity only
        // stores the order.
        fillOrderFields();
        findViewById(R.id.cancel).setOnClickListener(v -> onCancelClick());
        findViewById(R.id.confirm).setOnClickListener(v -> onConfirmClick());
        findViewById(R.id.price_add).setOnClickListener(v -> adjustPrice(true));
        findViewById(R.id.price_subtract).setOnClickListener(v -> adjustPrice(false));
        findViewById(R.id.volume_add).setOnClickListener(v -> adjustVolume(true));
        findViewById(R.id.volume_subtract).setOnClickListener(v -> adjustVolume(false));
    }

    public void setChangeOrderListener(ChangeOrderListener listener) {
        changeOrderListener = listener;
    }

    public void setOrderEntity(OrderEntity order) {
        this.order = order;
        // A non-null titleView shows that onCreate has run and the views can be filled.
        if (titleView != null) {
            fillOrderFields();
        }
    }

    @Override
    protected void hidePriceKeyboard() {
        super.hidePriceKeyboard();
        onConfirmClick();
    }

    @Override
    protected void hideVolumeKeyboard() {
        super.hideVolumeKeyboard();
        onConfirmClick();
    }

    private void onCancelClick() {
        // Inside the dismiss callback, the keyboards are closed first and then the listener is
        // told.
        dismissWith(() -> {
            closeKeyboards();
            if (changeOrderListener != null) {
                changeOrderListener.onCancel();
            }
        });
    }

    private void onConfirmClick() {
        // Parsing happens after the dismiss. A label left in the price field, such as "对价", is
        // resolved to a quote price first. Any exception here, including one from the listener,
        // only shows the toast.
        dismissWith(() -> {
            try {
                double price = Double.parseDouble(getRealPrice());
                int volume = Integer.parseInt(volumeInput.getText().toString());
                if (changeOrderListener != null) {
                    changeOrderListener.onConfirm(order, price, volume);
                }
            } catch (Exception e) {
                ToastUtils.showToast("输入不合法");
            }
        });
    }

    private void fillOrderFields() {
        if (order != null) {
            // Sets the instrumentCode key that adjustPrice and getRealPrice use. Without an order,
            // the previous key is kept.
            instrumentCode = order.getExchange_id() + "." +  order.getInstrument_id();

            insNameView.setText(InstrumentUtils.getInsName(instrumentCode));

            String directionText;
            if ("BUY".equals(order.getDirection())) {
                directionView.setTextColor(redColor);
                directionText = "买";
            } else {
                directionView.setTextColor(greenColor);
                directionText = "卖";
            }
            if ("OPEN".equals(order.getOffset())) {
                directionText += "开";
            } else {
                directionText += "平";
            }
            directionView.setText(directionText);

            // The price field starts with the formatted limit price and the volume field with the
            // remaining volume. The volume text is selected so typing replaces it.
            priceInput.setText(InstrumentUtils.formatPrice(order.getLimit_price(),
                    instrumentCode));

            volumeInput.setText(order.getVolume_left());
            volumeInput.selectAll();
        }

        // This runs even when there is no order and needs tradedAccount to be set, because it
        // reads that account's user data to refresh the volume info.
        UserEntity userEntity = dataManager.getTradeBean().getUsers().get(tradedAccount.getAccountId());
        updateVolumeInfo(userEntity);
    }

    private void adjustPrice(boolean isAdd) {
        String key = instrumentCode;
        if (TextUtils.isEmpty(key)) return;

        String realPrice = getRealPrice();
        String price = priceInput.getText().toString();
        // When the field holds one of the four labels, the label is replaced by its resolved quote
        // price without stepping.
        boolean isSimple = "挂价".equals(price) ||
                "对价".equals(price) ||
                "市价".equals(price) ||
                "最新价".equals(price);

        if (!isSimple) {
            boolean isEmpty = TextUtils.isEmpty(realPrice);

            Map<String, SearchEntity> instrumentMap = InstrumentUtils.getSearchEntities();
            SearchEntity instrumentEntity = instrumentMap.get(key);
            // An instrument missing from the search map steps by "0", which leaves the price
            // unchanged.
            String unit = instrumentEntity == null ? "0" : instrumentEntity.getPrice_tick();
            // With a tick of 0.5, 3500 becomes 3500.5 on add and 3499.5 on subtract. An empty
            // price never takes the add branch; it goes to subtract as well.
            if (isAdd && !isEmpty) {
                realPrice = DecimalUtils.add(realPrice, unit);
            } else {
                realPrice = DecimalUtils.subtract(realPrice, unit);
            }
        }

        priceInput.setText(realPrice);
        priceInput.selectAll();
    }

    private void adjustVolume(boolean isAdd) {
        String text = volumeInput.getText().toString();
        if (TextUtils.isEmpty(text)) return;
        // For example, "3" becomes "4" or "2". At exactly "1", subtract leaves the value as it is,
        // and an empty field is ignored.
        if (isAdd) {
            text = DecimalUtils.add(text, "1");
        } else if (!text.equals("1")) {
            text = DecimalUtils.subtract(text, "1");
        }
        volumeInput.setText(text);
        volumeInput.selectAll();
    }

    /**
     * Returns "" when no instrument key is set. Otherwise it returns either a formatted quote
     * price for a label or the typed text unchanged.
     */
    private String getRealPrice() {
        String key = instrumentCode;
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        QuoteEntity quote = getQuote(key);

        int mode;
        String price = priceInput.getText().toString();
        // These mode numbers only select a branch in the next switch. Any text other than the four
        // labels gets -1 and is treated as a typed price.
        switch (price) {
            case "对价":
                mode = 1;
                break;
            case "市价":
                mode = 3;
                break;
            case "挂价":
                mode = 0;
                break;
            case "最新价":
                mode = 2;
                break;
            default:
                mode = -1;
                break;
        }

        String askPrice;
        String bidPrice;
        switch (mode) {
            case 0:
                askPrice = InstrumentUtils.formatPrice(quote.getAsk_price1(), key);
                bidPrice = InstrumentUtils.formatPrice(quote.getBid_price1(), key);
                // Both sides are formatted. "挂价" is the bid for a buy order and the ask for a
                // sell order.
                return order != null && "BUY".equals(order.getDirection()) ? bidPrice : askPrice;
            case 1:
                askPrice = InstrumentUtils.formatPrice(quote.getAsk_price1(), key);
                bidPrice = InstrumentUtils.formatPrice(quote.getBid_price1(), key);
                // "对价" is the ask for a buy order and the bid for a sell order.
                return order != null && "BUY".equals(order.getDirection()) ? askPrice : bidPrice;
            case 2:
            // "最新价" and "市价" both resolve to the quote's last price.
            case 3:
                return InstrumentUtils.formatPrice(quote.getLast_price(), key);
            default:
                // Typed text is returned as it is. Whether it is a valid number is checked only by
                // parseDouble in onConfirmClick.
                return price;
        }
    }

    interface ChangeOrderListener {
        void onConfirm(OrderEntity order, double price, int volume);
        void onCancel();
    }
}
