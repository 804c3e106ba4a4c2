/*
 * Centered dialog that confirms cancelling one order. The caller supplies data with setData and a
 * callback with setOnCancelListener, and onCreate finds the views and binds the clicks. Data may
 * arrive before or after the views exist: setData redraws only once the views have been found, and
 * initViews draws whatever was stored earlier. Confirming first dismisses the dialog, then hands
 * the stored orderId to the listener.
 */
package com.seltefen.futures.trade.ui.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

/**
 * 撤单提示弹框
 */
public class CancelOrderPopupView extends CenterPopupView {
    private String orderId;
    private String instrumentId;
    private String price;
    private String direction;
    /**
     * The raw direction code is used only to pick the text colour; direction holds the text that
     * is displayed.
     */
    private String directionCode;
    private String volume;
    private TextView instrumentView;
    private TextView priceView;
    private TextView directionView;
    private TextView commaView;
    private TextView volumeView;
    /**
     * Application context used for the colour lookups; it is set in initViews, so it is null until
     * onCreate.
     */
    private Context appContext;

    private TextView cancelView;
    private TextView okView;

    private OnCancelListener cancelListener;

    public CancelOrderPopupView(@NonNull Context context) {
        super(context);
    }

    private void initViews() {
        appContext = BaseApplication.getAppContext();
        instrumentView = findViewById(R.id.ins);
        priceView = findViewById(R.id.price);
        directionView = findViewById(R.id.direction);
        commaView = findViewById(R.id.comma);
        volumeView = findViewById(R.id.volume);
        cancelView = findViewById(R.id.cancel);
        okView = findViewById(R.id.ok);

        // Draws any data that setData stored before the view was created.
        refreshViews();
    }

    private void bindListeners() {
        cancelView.setOnClickListener(v -> dismiss());

        okView.setOnClickListener(v -> {
            if (cancelListener != null) {
                // The listener runs only after the dismiss finishes. With no listener set, OK does
                // nothing and the dialog stays open.
                dismissWith(() -> cancelListener.onConfirm(orderId));
            }
        });
    }

    private void refreshViews() {
        instrumentView.setText(instrumentId);
        priceView.setText(price);
        directionView.setText(direction);
        // Appends the lots unit to the volume string, e.g. "3" becomes "3手".
        volumeView.setText(String.format("%s手", volume));
        // Only the exact code "BUY" is drawn red; "SELL", null or any other value falls through to
        // green. The direction, separator and volume share the colour.
        if ("BUY".equals(directionCode)) {
            directionView.setTextColor(ContextCompat.getColor(appContext, R.color.quote_fragment_item_text_red));
            commaView.setTextColor(ContextCompat.getColor(appContext, R.color.quote_fragment_item_text_red));
            volumeView.setTextColor(ContextCompat.getColor(appContext, R.color.quote_fragment_item_text_red));
        } else {
            directionView.setTextColor(ContextCompat.getColor(appContext, R.color.quote_fragment_item_text_green));
            commaView.setTextColor(ContextCompat.getColor(appContext, R.color.quote_fragment_item_text_green));
            volumeView.setTextColor(ContextCompat.getColor(appContext, R.color.quote_fragment_item_text_green));
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        bindListeners();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_cancel_order;
    }

    public interface OnCancelListener {
        void onConfirm(String orderId);
    }

    public void setData(String orderId, String instrumentId, String price, String direction, String directionCode, String volume) {
        this.orderId = orderId;
        this.instrumentId = instrumentId;
        this.price = price;
        this.direction = direction;
        this.directionCode = directionCode;
        this.volume = volume;
        // instrumentView is null until onCreate runs, so earlier calls only store the values and
        // initViews shows them later.
        if (null != instrumentView) {
            refreshViews();
        }
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
