/*
 * Shows the long side (the bid row) and the short side (the ask row) of one position in a bottom
 * sheet. The position is looked up by positionKey in the traded account's user data in
 * DataManager. setPosition stores the key and a direction label that becomes the title. If the
 * label equals the close-position title string, the actions read as closing the long or short
 * side; otherwise both read "反手". Tapping a row dismisses the sheet and then reports onBidClicked
 * or onAskClicked, and setTradedAccount must be called before the views update.
 */
package com.seltefen.futures.chart.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.model.bean.tradebean.PositionEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.ui.popup.core.BottomPopupView;
import com.seltefen.futureslib.util.DecimalUtils;

import java.util.Map;

public class ClosePositionPopupView extends BottomPopupView {
    private Account tradedAccount;
    private ClosePositionListener closePositionListener;

    /**
     * This is the shared DataManager instance, the same one the other trade views read positions
     * from.
     */
    private DataManager dataManager = DataManager.INSTANCE;

    private String positionKey;
    private String direction;
    private String closeLabel;

    private TextView titleView;
    private View bidView;
    private TextView bidNameView;
    private TextView bidDirectionView;
    private TextView bidVolumeView;
    private TextView bidPriceView;
    private TextView bidProfitView;
    private TextView bidActionView;

    private View askView;
    private TextView askNameView;
    private TextView askDirectionView;
    private TextView askVolumeView;
    private TextView askPriceView;
    private TextView askProfitView;
    private TextView askActionView;

    private int zeroColor;
    private int greenColor;
    private int redColor;

    public ClosePositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_close_position;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(androidx.media.R.id.title);

        bidView = findViewById(R.id.bid_view);
        bidNameView = findViewById(R.id.name_bid);
        bidDirectionView = findViewById(R.id.direction_bid);
        bidVolumeView = findViewById(R.id.volume_bid);
        bidPriceView = findViewById(R.id.price_bid);
        bidProfitView = findViewById(R.id.profit_bid);
        bidActionView = findViewById(R.id.action_bid);

        askView = findViewById(R.id.ask_view);
        askNameView = findViewById(R.id.name_ask);
        askDirectionView = findViewById(R.id.direction_ask);
        askVolumeView = findViewById(R.id.volume_ask);
        askPriceView = findViewById(R.id.price_ask);
        askProfitView = findViewById(R.id.profit_ask);
        askActionView = findViewById(R.id.action_ask);

        zeroColor = getResources().getColor(R.color.chart_activity_white);
        greenColor = getResources().getColor(R.color.chart_activity_green);
        redColor = getResources().getColor(R.color.chart_activity_red);
        // Loaded here so that updateViews can compare the direction label with it when choosing
        // the action text.
        closeLabel = getResources().getString(R.string.chart_activity_close_position_title);

        // The listener is checked inside the dismiss callback, so a listener set before the
        // dismissal finishes is still used.
        bidView.setOnClickListener(v -> dismissWith(() -> {
            if (closePositionListener != null) {
                closePositionListener.onBidClicked();
            }
        }));
        askView.setOnClickListener(v -> dismissWith(() -> {
            if (closePositionListener != null) {
                closePositionListener.onAskClicked();
            }
        }));

        updateViews();
    }

    public void setClosePositionListener(ClosePositionListener listener) {
        closePositionListener = listener;
    }

    public void setTradedAccount(Account account) {
        tradedAccount = account;
    }

    private void updateViews() {
        // The title is set first, so it still shows if the lookup fails. Any exception, such as
        // one from a missing account or a non-numeric profit, is printed, and the remaining views
        // keep their earlier text.
        try {
            titleView.setText(direction);

            UserEntity userEntity = dataManager.getTradeBean().getUsers().get(tradedAccount.getAccountId());
            // A missing user or position stops the update here, so the rows are left unfilled.
            if (userEntity == null) return;
            PositionEntity positionEntity = userEntity.getPositions().get(positionKey);
            if (positionEntity == null) return;

            SearchEntity instrumentEntity;
            Map<String, SearchEntity> instrumentMap = InstrumentUtils.getSearchEntities();
            String instrumentId = positionEntity.getExchange_id() + "." + positionEntity.getInstrument_id();
            // When the instrument is not in the search map, both rows fall back to the bare
            // instrument id as the name.
            instrumentEntity = instrumentMap.get(instrumentId);
            if (instrumentEntity == null) {
                bidNameView.setText(positionEntity.getInstrument_id());
            } else {
                bidNameView.setText(instrumentEntity.getIns_name());
            }

            if (instrumentEntity == null) {
                askNameView.setText(positionEntity.getInstrument_id());
            } else {
                askNameView.setText(instrumentEntity.getIns_name());
            }

            bidDirectionView.setText("多");
            bidVolumeView.setText(positionEntity.getVolume_long());
            bidPriceView.setText(InstrumentUtils.formatOpenPrice(positionEntity.getOpen_price_long(), instrumentId));
            // The floating profit is shown scaled to zero decimal places.
            bidProfitView.setText(DecimalUtils.scale(positionEntity.getFloat_profit_long(), 0));

            if (closeLabel.equals(direction)) {
                bidActionView.setText("平多");
            } else {
                bidActionView.setText("反手");
            }

            // The color is chosen from the unscaled value: losses are green, gains red and zero
            // uses zeroColor. A loss of -0.4 is therefore still green, even though its text has no
            // decimals.
            float profit = Float.parseFloat(positionEntity.getFloat_profit_long());
            if (profit < 0) {
                bidProfitView.setTextColor(greenColor);
            } else if (profit > 0) {
                bidProfitView.setTextColor(redColor);
            } else {
                bidProfitView.setTextColor(zeroColor);
            }

            askDirectionView.setText("空");
            askVolumeView.setText(positionEntity.getVolume_short());
            askPriceView.setText(InstrumentUtils.formatOpenPrice(positionEntity.getOpen_price_short(), instrumentId));
            askProfitView.setText(DecimalUtils.scale(positionEntity.getFloat_profit_short(), 0));
            if (closeLabel.equals(direction)) {
                askActionView.setText("平空");
            } else {
                askActionView.setText("反手");
            }

            profit = Float.parseFloat(positionEntity.getFloat_profit_short());
            if (profit < 0) {
                askProfitView.setTextColor(greenColor);
            } else if (profit > 0) {
                askProfitView.setTextColor(redColor);
            } else {
                askProfitView.setTextColor(zeroColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before onCreate only the fields are stored, and onCreate's call to updateViews uses them
     * later.
     */
    public void setPosition(String positionKey, String direction) {
        this.positionKey = positionKey;
        this.direction = direction;

        // A null bidNameView means onCreate has not run yet.
        if (bidNameView != null) {
            updateViews();
        }
    }

    /**
     * Implemented by the caller and called only after the sheet has been dismissed.
     */
    interface ClosePositionListener {
        void onBidClicked();
        void onAskClicked();
    }
}
