/*
 * Shows one futures quote's figures in a popup placed below popupInfo's atView. onCreate looks up
 * the text views and colours from the layout named by getImplLayoutId, then binds whatever quote
 * bindQuote stored earlier. Later bindQuote calls refresh the same views in place. Prices are
 * formatted for the quote's instrument and coloured against the previous settlement price.
 * doAttach sizes the content and places it under atView, and onTouchEvent closes the popup when a
 * touch lands on or above that view.
 */
package com.seltefen.futures.chart.ui.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.widget.util.ScreenUtils;
import com.seltefen.futureslib.ui.popup.impl.PartShadowPopupView;
import com.seltefen.futureslib.util.DecimalUtils;
import com.seltefen.futureslib.util.DisplayUtils;

public class MarketDetailPopupView extends PartShadowPopupView {

    /**
     * Last quote passed to bindQuote, kept so onCreate can bind it once the views exist; may be
     * null.
     */
    private QuoteEntity quote;
    /**
     * Colour for any value that DecimalUtils.isInvalid flags, unlike colorWhiteReal, which is for
     * valid values that are neither above nor below the reference.
     */
    private int colorWhite;
    private int colorWhiteReal;

    private TextView lowerLimitView; // 跌停板
    private TextView upperLimitView; // 涨停板
    private TextView settlementView;  // 结算价
    private TextView oiDeltaView;   // 持仓改变
    private TextView oiView; // 持仓量
    private TextView volumeView;    // 成交量
    private TextView changeView; // 涨跌
    private TextView bidVolumeView; // 买量
    private TextView askVolumeView; // 卖量
    private TextView preSettlementView; // 昨结
    private TextView preCloseView;  // 昨收
    private TextView averageView;   // 均价
    private TextView lowView;   // 最低
    private TextView highView;  // 最高
    private TextView openView;  // 开盘
    private TextView lastView;  // 最新
    private TextView bidView;   // 买价
    private TextView askView;   // 卖价

    /**
     * Colours for prices above (red) and below (green) the previous settlement; onCreate loads all
     * four colours before its first bind.
     */
    private int colorRed;
    private int colorGreen;

    public MarketDetailPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Stores the quote, then fills every field view, but only if the views have been looked up.
     * When called before onCreate it only stores, and onCreate binds later. Passing null keeps the
     * views' current text. Each price is formatted for the quote's instrument first, so
     * comparisons and the change value work on the formatted strings.
     */
    public void bindQuote(QuoteEntity quoteEntity) {
        this.quote = quoteEntity;
        // lowerLimitView stands in for all the views: onCreate assigns them together, so null
        // means the layout is not created yet.
        if(lowerLimitView == null) {
            return;
        }
        if(quoteEntity == null) {
            return;
        }

        // Reference for all price colours: below it is green, above it is red, equal is
        // colorWhiteReal. E.g. a previous settlement of 3500 with a lower limit of 3325 gives
        // green, and an upper limit of 3675 gives red.
        String preSettlement = InstrumentUtils.formatPrice(quote.getPre_settlement(), quote.getInstrument_id()); //  昨结, 变动值参考
        String lastPrice = InstrumentUtils.formatPrice(quote.getLast_price(), quote.getInstrument_id());  // 最新价参考
        // 跌停板
        String lowerLimit = InstrumentUtils.formatPrice(quoteEntity.getLower_limit(), quoteEntity.getInstrument_id());
        lowerLimitView.setText(lowerLimit);
        // An invalid formatted value gets colorWhite with no comparison; every field below follows
        // the same pattern.
        if (DecimalUtils.isInvalid(lowerLimit)) {
            lowerLimitView.setTextColor(colorWhite);
        } else {
            lowerLimitView.setTextColor(DecimalUtils.isLessThan(lowerLimit, preSettlement) ? colorGreen :
                    DecimalUtils.isGreaterThan(lowerLimit, preSettlement) ? colorRed : colorWhiteReal);
        }

        // 涨停板
        String upperLimit = InstrumentUtils.formatPrice(quoteEntity.getUpper_limit(), quoteEntity.getInstrument_id());
        upperLimitView.setText(upperLimit);
        if (DecimalUtils.isInvalid(upperLimit)) {
            upperLimitView.setTextColor(colorWhite);
        } else {
            upperLimitView.setTextColor(DecimalUtils.isLessThan(upperLimit, preSettlement) ? colorGreen :
                    DecimalUtils.isGreaterThan(upperLimit, preSettlement) ? colorRed : colorWhiteReal);
        }

        // 结算价
        String settlement = InstrumentUtils.formatPrice(quoteEntity.getSettlement(), quoteEntity.getInstrument_id());
        settlementView.setText(settlement);
        if (DecimalUtils.isInvalid(settlement)) {
            settlementView.setTextColor(colorWhite);
        } else {
            settlementView.setTextColor(DecimalUtils.isLessThan(settlement, preSettlement) ? colorGreen :
                    DecimalUtils.isGreaterThan(settlement, preSettlement) ? colorRed : colorWhiteReal);
        }

        // 日增仓
        String open_interest_change = DecimalUtils.subtract2(quote.getOpen_interest(), quote.getPre_open_interest());
        // Daily open interest change is open interest minus previous open interest, e.g. 120500
        // and 118000 give 2500. Quantities here are not compared, so valid values stay
        // colorWhiteReal.
        oiDeltaView.setText(open_interest_change);
        if (DecimalUtils.isInvalid(open_interest_change)) {
            oiDeltaView.setTextColor(colorWhite);
        } else {
            oiDeltaView.setTextColor(colorWhiteReal); // 日增仓始终为白色
        }

        // 持仓量
        String open_interest = quote.getOpen_interest();
        // Quantities such as this are shown as received, without formatPrice.
        oiView.setText(open_interest);
        if (DecimalUtils.isInvalid(open_interest)) {
            oiView.setTextColor(colorWhite);
        } else {
            oiView.setTextColor(colorWhiteReal); // 持仓量始终为白色
        }

        // 成交量
        String volume = quote.getVolume();
        volumeView.setText(volume);
        if (DecimalUtils.isInvalid(volume)) {
            volumeView.setTextColor(colorWhite);
        } else {
            volumeView.setTextColor(colorWhiteReal);
        }


        // 涨跌值
        String changeValue = DecimalUtils.subtract2(lastPrice, preSettlement);
        // Change is last price minus previous settlement, e.g. 3520 - 3500 = 20, shown in red. Its
        // colour comes from comparing the two prices directly, not from the sign of the result.
        changeView.setText(changeValue);
        if (DecimalUtils.isInvalid(changeValue)) {
            changeView.setTextColor(colorWhite);
        } else {
            changeView.setTextColor(DecimalUtils.isLessThan(lastPrice, preSettlement) ? colorGreen :
                    DecimalUtils.isGreaterThan(lastPrice, preSettlement) ? colorRed : colorWhiteReal);
        }


        // 买量
        String bid_volume = quoteEntity.getBid_volume1(),
                ask_volume = quoteEntity.getAsk_volume1();
        // Bid and ask volumes come from getBid_volume1 and getAsk_volume1 and, like the other
        // quantities, are only checked for validity.
        bidVolumeView.setText(bid_volume);
        if (DecimalUtils.isInvalid(bid_volume)) {
            bidVolumeView.setTextColor(colorWhite);
        } else {
            bidVolumeView.setTextColor(colorWhiteReal);
        }

        // 卖量
        askVolumeView.setText(ask_volume);
        if (DecimalUtils.isInvalid(ask_volume)) {
            askVolumeView.setTextColor(colorWhite);
        } else {
            askVolumeView.setTextColor(colorWhiteReal);
        }

        // 昨结
        preSettlementView.setText(preSettlement);
        // The previous settlement is the reference itself, so it is never coloured red or green.
        if (DecimalUtils.isInvalid(preSettlement)) {
            preSettlementView.setTextColor(colorWhite);
        } else {
            preSettlementView.setTextColor(colorWhiteReal);
        }

        // 昨收
        String pre_close = InstrumentUtils.formatPrice(quoteEntity.getPre_close(), quoteEntity.getInstrument_id());
        // The previous close is formatted like a price but, unlike the other prices, is not
        // compared with the previous settlement.
        preCloseView.setText(pre_close);
        if (DecimalUtils.isInvalid(pre_close)) {
            preCloseView.setTextColor(colorWhite);
        } else {
            preCloseView.setTextColor(colorWhiteReal);
        }


        // 均价
        String average = InstrumentUtils.formatPrice(quoteEntity.getAverage(), quoteEntity.getInstrument_id());
        averageView.setText(average);
        if (DecimalUtils.isInvalid(average)) {
            averageView.setTextColor(colorWhite);
        } else {
            averageView.setTextColor(DecimalUtils.isLessThan(average, preSettlement) ? colorGreen :
                    DecimalUtils.isGreaterThan(average, preSettlement) ? colorRed : colorWhiteReal);
        }


        // 最低
        String lowest = InstrumentUtils.formatPrice(quoteEntity.getLowest(), quoteEntity.getInstrument_id());
        lowView.setText(lowest);
        if (DecimalUtils.isInvalid(lowest)) {
            lowView.setTextColor(colorWhite);
        } else {
            lowView.setTextColor(DecimalUtils.isLessThan(lowest, preSettlement) ? colorGreen :
                    DecimalUtils.isGreaterThan(lowest, preSettlement) ? colorRed : colorWhiteReal);
        }


        // 最高
        String highest = InstrumentUtils.formatPrice(quoteEntity.getHighest(), quoteEntity.getInstrument_id());
        highView.setText(highest);
        if (DecimalUtils.isInvalid(highest)) {
            highView.setTextColor(colorWhite);
        } else {
            highView.setTextColor(DecimalUtils.isLessThan(highest, preSettlement) ? colorGreen :
                    DecimalUtils.isGreaterThan(highest, preSettlement) ? colorRed : colorWhiteReal);
        }


        // 开盘
        String open = InstrumentUtils.formatPrice(quoteEntity.getOpen(), quoteEntity.getInstrument_id());
        openView.setText(open);
        if (DecimalUtils.isInvalid(open)) {
            openView.setTextColor(colorWhite);
        } else {
            openView.setTextColor(DecimalUtils.isLessThan(open, preSettlement) ? colorGreen :
                    DecimalUtils.isGreaterThan(open, preSettlement) ? colorRed : colorWhiteReal);
        }


        // 最新
        lastView.setText(lastPrice);
        // The last price uses the same comparison as the change value, so both show the same
        // colour when both are valid.
        if (DecimalUtils.isInvalid(lastPrice)) {
            lastView.setTextColor(colorWhite);
        } else {
            lastView.setTextColor(DecimalUtils.isLessThan(lastPrice, preSettlement) ? colorGreen :
                    DecimalUtils.isGreaterThan(lastPrice, preSettlement) ? colorRed : colorWhiteReal);
        }


        // 买价
        String bid = InstrumentUtils.formatPrice(quoteEntity.getBid_price1(), quoteEntity.getInstrument_id());
        bidView.setText(bid);
        if (DecimalUtils.isInvalid(bid)) {
            bidView.setTextColor(colorWhite);
        } else {
            bidView.setTextColor(DecimalUtils.isLessThan(bid, preSettlement) ? colorGreen :
                    DecimalUtils.isGreaterThan(bid, preSettlement) ? colorRed : colorWhiteReal);
        }


        // 卖价
        String ask = InstrumentUtils.formatPrice(quoteEntity.getAsk_price1(), quoteEntity.getInstrument_id());
        askView.setText(ask);
        if (DecimalUtils.isInvalid(ask)) {
            askView.setTextColor(colorWhite);
        } else {
            askView.setTextColor(DecimalUtils.isLessThan(ask, preSettlement) ? colorGreen :
                    DecimalUtils.isGreaterThan(ask, preSettlement) ? colorRed : colorWhiteReal);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Every view must be assigned here before bindQuote runs, since bindQuote checks only
        // lowerLimitView before writing to all of them.
        lowerLimitView = findViewById(R.id.lower_limit);
        upperLimitView = findViewById(R.id.upper_limit);
        settlementView = findViewById(R.id.settlement);
        oiDeltaView = findViewById(R.id.oi_delta);
        oiView = findViewById(R.id.oi);
        volumeView = findViewById(R.id.volume);
        changeView = findViewById(R.id.change);
        bidVolumeView = findViewById(R.id.bid_volume);
        askVolumeView = findViewById(R.id.ask_volume);
        preSettlementView = findViewById(R.id.pre_settlement);
        preCloseView = findViewById(R.id.pre_close);
        averageView = findViewById(R.id.average);
        lowView = findViewById(R.id.low);
        highView = findViewById(R.id.high);
        openView = findViewById(R.id.open);
        lastView = findViewById(R.id.last);
        bidView = findViewById(R.id.bid);
        askView = findViewById(R.id.ask);

        // Colours are loaded before the bind below because bindQuote reads them.
        colorWhite = getContext().getResources().getColor(R.color.chart_activity_white);
        colorWhiteReal = getContext().getResources().getColor(R.color.chart_activity_white_real );
        colorRed = getContext().getResources().getColor(R.color.chart_activity_red);
        colorGreen = getContext().getResources().getColor(R.color.chart_activity_green);

        // Applies any quote stored before the views existed; with none stored, bindQuote returns
        // at its null check.
        bindQuote(quote);
    }

    /**
     * Closes the popup and consumes the touch when it falls in a screen rectangle running from the
     * left edge, 60dp below the top, down to atView's bottom-right corner. Other touches return
     * popupInfo.interceptTouch. Raw coordinates match getLocationOnScreen. E.g. atView at (0, 200)
     * sized 1080x100, with dpToPx giving 180 for 60dp, yields the rectangle (0, 180)-(1080, 300).
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 触摸点落在atView及其上方区域时关闭弹窗
        int[] location = new  int[2];
        popupInfo.getAtView().getLocationOnScreen(location);
        Rect rect = new Rect(0, DisplayUtils.dpToPx(getContext(), 60.0F), location[0] + popupInfo.getAtView().getMeasuredWidth(),
                 location[1] + popupInfo.getAtView().getMeasuredHeight());
        if (ScreenUtils.isPointInRect(event.getRawX(), event.getRawY(), rect)) {
            dismiss();
            return true;
        }
        return popupInfo.interceptTouch;
    }

    /**
     * Lays out the content before it is shown. It sizes the content for the current rotation,
     * optionally centres it horizontally, and puts it directly below atView with its child pinned
     * to the top and capped at getMaxHeight. Throws IllegalArgumentException when no atView is
     * set.
     */
    @Override
    protected void doAttach() {
        if (popupInfo.getAtView() == null) {
            throw new IllegalArgumentException("atView must not be null for PartShadowPopupView！");
        }
        popupContentAnimator.targetView = getPopupContentView();

        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getRotation();

        // 1. 初始化contentView的大小
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getPopupContentView().getLayoutParams();
        // Portrait uses the full measured width, and landscape subtracts the navigation bar height
        // when one exists. ROTATION_180 matches neither branch and keeps the width already in the
        // layout params.
        if (rotation == Surface.ROTATION_0) {
            layoutParams.width = getMeasuredWidth(); //竖屏状态，默认宽度全屏
        } else if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            // 横屏状态，减去导航栏的高度
            layoutParams.width = getMeasuredWidth() - (ScreenUtils.hasNavigationBar(getContext()) ? ScreenUtils.getNavigationBarHeight() : 0);
        }
        // 水平居中
        if (popupInfo.isCenterHorizontal && getPopupImplView() != null) {
            // Shifts the impl view so its centre sits at the screen centre, e.g. a screen of 1080
            // and content of 1000 give 40.
            getPopupImplView().setTranslationX(ScreenUtils.getScreenWidth(getContext()) / 2f - getPopupContentView().getMeasuredWidth() / 2f);
        }

        // 2. 判断下Location
        int[] location = new  int[2];
        popupInfo.getAtView().getLocationOnScreen(location);
        Rect rect = new Rect(location[0],
                location[1],
                location[0] + popupInfo.getAtView().getMeasuredWidth(),
                 location[1] + popupInfo.getAtView().getMeasuredHeight());

        // 始终显示在atView下方
        showAbove = false;
        // topMargin is atView's screen bottom plus verticalOffset, e.g. a bottom of 300 and an
        // offset of 10 give 310. showAbove is forced false, so the popup never flips above the
        // view.
        layoutParams.topMargin = rect.bottom + verticalOffset;
        // Assumes the content view is a ViewGroup whose first child uses FrameLayout params;
        // another layout would fail these casts.
        View child = ((ViewGroup) getPopupContentView()).getChildAt(0);
        FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) child.getLayoutParams());

        // 4. 判断是否有限制最大高度
        lp.gravity = Gravity.TOP;
        // A max height of 0 means no cap; otherwise the child height is the smaller of its
        // measured height and the cap, e.g. 900 and 600 give 600.
        if (getMaxHeight() != 0) {
            lp.height = Math.min(child.getMeasuredHeight(), getMaxHeight());
        }
        // Both params objects are set back so the changed values take effect.
        child.setLayoutParams(lp);
        getPopupContentView().setLayoutParams(layoutParams);
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain every id looked up in onCreate.
        return R.layout.view_popup_market_detail;
    }
}
