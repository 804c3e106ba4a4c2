/*
 * Centered dialog that confirms a new order before it is sent. setData stores every value and must
 * be called before the popup is created, because initViews reads the fields once and nothing
 * redraws them later. Beside the main direction/volume line it shows a today line and a history
 * line, each hidden when its volume is 0. When closeHintHidden is false, it sums the lots left on
 * the given orders into a hint that those lots must be cancelled first. Both buttons dismiss the
 * dialog and then report to OnInsertListener.
 */
package com.seltefen.futures.trade.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.model.bean.tradebean.OrderEntity;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;
import com.seltefen.futureslib.util.DecimalUtils;

import java.util.List;

/**
 * 下单确认弹出框
 */
public class InsertOrderPopupView extends CenterPopupView {
    private String instrumentId;
    private String price;
    private String directionText;
    private String directionCode;
    /**
     * Text for the today line, shown only when volumeToday is non-zero; directionHistory plays the
     * same role for volumeHistory.
     */
    private String directionToday;
    private String directionHistory;
    private int volume;
    private int volumeToday;
    private int volumeHistory;
    /**
     * When false, the info block is shown with the cancel-first hint built from orders.
     */
    private boolean closeHintHidden;
    /**
     * Orders whose remaining volumes are summed for the hint; the list is iterated only when
     * closeHintHidden is false.
     */
    private List<OrderEntity> orders;

    private TextView instrumentView;
    private TextView priceView;
    private TextView directionView;
    private TextView commaView;
    private TextView volumeView;
    private ConstraintLayout infoLayout;
    private TextView closeHintView;
    private TextView directionTodayView;
    private TextView commaTodayView;
    private TextView volumeTodayView;
    private TextView directionHistoryView;
    private TextView commaHistoryView;
    private TextView volumeHistoryView;
    private TextView cancelView;
    private TextView okView;

    private OnInsertListener insertListener;
    private Context appContext;

    public InsertOrderPopupView(@NonNull Context context) {
        super(context);
    }

    private void initViews() {
        appContext = BaseApplication.getAppContext();
        infoLayout = findViewById(androidx.media.R.id.info);
        closeHintView = findViewById(R.id.close_hint);
        instrumentView = findViewById(R.id.ins);
        priceView = findViewById(R.id.price);
        directionView = findViewById(R.id.direction);
        commaView = findViewById(R.id.comma);
        volumeView = findViewById(R.id.volume);
        directionTodayView = findViewById(R.id.direction_today);
        commaTodayView = findViewById(R.id.comma_today);
        volumeTodayView = findViewById(R.id.volume_today);
        directionHistoryView = findViewById(R.id.direction_history);
        commaHistoryView = findViewById(R.id.comma_history);
        volumeHistoryView = findViewById(R.id.volume_history);
        cancelView = findViewById(R.id.cancel);
        okView = findViewById(R.id.ok);

        // Values are drawn once from the fields set by setData; later setData calls do not refresh
        // the views.
        instrumentView.setText(instrumentId);
        priceView.setText(price);
        directionView.setText(directionText);
        // Integer volumes get the lots suffix, e.g. 5 becomes "5手".
        volumeView.setText(volume + "手");
        directionTodayView.setText(directionToday);
        volumeTodayView.setText(volumeToday + "手");
        directionHistoryView.setText(directionHistory);
        volumeHistoryView.setText(volumeHistory + "手");

        // Only the main line is coloured by directionCode, with exact "BUY" red and anything else
        // green; the today and history lines keep the layout's colours.
        if ("BUY".equals(directionCode)) {
            directionView.setTextColor(ContextCompat.getColor(appContext, R.color.quote_fragment_item_text_red));
            commaView.setTextColor(ContextCompat.getColor(appContext, R.color.quote_fragment_item_text_red));
            volumeView.setTextColor(ContextCompat.getColor(appContext, R.color.quote_fragment_item_text_red));
        } else {
            directionView.setTextColor(ContextCompat.getColor(appContext, R.color.quote_fragment_item_text_green));
            commaView.setTextColor(ContextCompat.getColor(appContext, R.color.quote_fragment_item_text_green));
            volumeView.setTextColor(ContextCompat.getColor(appContext, R.color.quote_fragment_item_text_green));
        }

        // A zero volume hides that line's direction, separator and volume together. For example, 3
        // lots today and 0 lots history shows only the today line.
        if (volumeToday == 0) {
            directionTodayView.setVisibility(GONE);
            commaTodayView.setVisibility(GONE);
            volumeTodayView.setVisibility(GONE);
        } else {
            directionTodayView.setVisibility(VISIBLE);
            commaTodayView.setVisibility(VISIBLE);
            volumeTodayView.setVisibility(VISIBLE);
        }

        if (volumeHistory == 0) {
            directionHistoryView.setVisibility(GONE);
            commaHistoryView.setVisibility(GONE);
            volumeHistoryView.setVisibility(GONE);
        } else {
            directionHistoryView.setVisibility(VISIBLE);
            commaHistoryView.setVisibility(VISIBLE);
            volumeHistoryView.setVisibility(VISIBLE);
        }

        // If the hint is hidden, infoLayout's visibility is not touched here and stays as the
        // layout defines it.
        if (!closeHintHidden) {
            infoLayout.setVisibility(VISIBLE);
            // Adds the remaining volumes with DecimalUtils.add2, starting from "0". For example,
            // orders with 2 and 3 lots left sum to 5, and an empty list leaves "0".
            String needCancelVolume = "0";
            for (OrderEntity order : orders) {
                needCancelVolume = DecimalUtils.add2(needCancelVolume, order.getVolume_left());
            }
            closeHintView.setText("可平仓手数不足，撤单" + needCancelVolume + "手后下单");
        }
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons do nothing without a listener. Otherwise the callback runs after
                // the dismiss completes, so cancel reports onCancel instead of only closing.
                if (insertListener != null) {
                    dismissWith(new Runnable() {
                        @Override
                        public void run() {
                            insertListener.onCancel();
                        }
                    });
                }
            }
        });

        okView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insertListener != null) {
                    dismissWith(new Runnable() {
                        @Override
                        public void run() {
                            insertListener.onConfirm();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        bindListeners();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_insert_order;
    }

    public interface OnInsertListener {
        void onConfirm();
        void onCancel();
    }

    public void setmOnInsertListener(OnInsertListener onInsertListener) {
        this.insertListener = onInsertListener;
    }

    /**
     * Must run before the popup is created, since the fields are read only in onCreate.
     */
    public void setData(String instrumentId, String price, String directionCode, String directionText,
                        String directionToday, String directionHistory, int volume, int volumeToday,
                        int volumeHistory, boolean closeHintHidden, List<OrderEntity> orders) {
        this.instrumentId = instrumentId;
        this.price = price;
        this.directionText = directionText;
        this.directionCode = directionCode;
        this.volume = volume;
        this.directionToday = directionToday;
        this.volumeToday = volumeToday;
        this.directionHistory = directionHistory;
        this.volumeHistory = volumeHistory;
        this.closeHintHidden = closeHintHidden;
        this.orders = orders;
    }
}
