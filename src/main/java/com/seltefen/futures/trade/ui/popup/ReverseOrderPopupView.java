/*
 * Centered dialog that confirms a reverse-position order for one instrument at a given price and
 * volume. setData turns the numbers into display strings and redraws if the views already exist;
 * otherwise initViews draws them during onCreate. Both buttons always dismiss the dialog, then
 * call OnReverseListener if one is set.
 */
package com.seltefen.futures.trade.ui.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

/**
 * 反手弹出框
 */
public class ReverseOrderPopupView extends CenterPopupView {
    private String instrumentId;
    private String price;
    private String volume;
    private TextView instrumentView;
    private TextView priceView;
    private TextView volumeView;

    private TextView cancelView;
    private TextView okView;
    private OnReverseListener reverseListener;

    public ReverseOrderPopupView(@NonNull Context context) {
        super(context);
    }

    private void initViews() {
        instrumentView = findViewById(R.id.ins);
        priceView = findViewById(R.id.price);
        volumeView = findViewById(R.id.volume);
        cancelView = findViewById(R.id.cancel);
        okView = findViewById(R.id.ok);

        refreshViews();
    }

    private void bindListeners() {
        // The dialog closes even when no listener is set; the listener is checked only after
        // dismissal finishes.
        cancelView.setOnClickListener(v -> dismissWith(() -> {
            if (reverseListener != null) {
                reverseListener.onCancel();
            }
        }));

        okView.setOnClickListener(v -> dismissWith(() -> {
            if (reverseListener != null) {
                reverseListener.onConfirm();
            }
        }));
    }

    private void refreshViews() {
        instrumentView.setText(instrumentId);
        priceView.setText(price);
        volumeView.setText(volume);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        bindListeners();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_reverse_order;
    }

    public interface OnReverseListener {
        void onConfirm();
        void onCancel();
    }

    public void setOnReverseListener(OnReverseListener reverseListener) {
        this.reverseListener = reverseListener;
    }

    public void setData(String instrumentId, double price, int volume) {
        this.instrumentId = instrumentId;
        // Uses Java's default double-to-string conversion, e.g. 3500 becomes "3500.0" and values
        // of 10^7 or more use exponent form such as "1.0E7". Volume 2 becomes "2手".
        this.price = price + "";
        this.volume = volume + "手";
        // The views are null before onCreate; in that case initViews draws the stored strings
        // later.
        if (null != instrumentView) {
            refreshViews();
        }
    }
}
