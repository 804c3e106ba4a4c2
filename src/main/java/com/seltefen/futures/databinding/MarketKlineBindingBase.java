/*
 * Abstract base for the chart screen's binding. Its constructor receives the layout's views from a
 * concrete subclass and keeps some of them as public fields, under names that differ from the
 * parameters. Three bindable entities, the current kline bar, the previous bar and the quote, are
 * declared here but written only through abstract setters a subclass implements. The short-named
 * setters at the end just delegate to those.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltefen.futures.common.model.bean.marketbean.KlineEntity;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.view.ui.CustomViewPager;

/**
 * Base of the chart screen binding (activity_chart). The eight bound texts show the kline entity
 * against the previous one, or the quote while no kline entity is set; the titles, dividers and
 * lines are accepted but not kept.
 */
public abstract class MarketKlineBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final TextView changeView;
    @NonNull
    public final TextView durationCurrentDay;
    @NonNull
    public final TextView durationKline1;
    @NonNull
    public final TextView durationKline2;
    @NonNull
    public final TextView durationKline3;
    @NonNull
    public final TextView durationKlineMore;
    /** The "expand market detail" view, anchor of the market detail popup. */
    @NonNull
    public final View marketDetail;
    /** The favorite icon. */
    @NonNull
    public final ImageView selfQuote;
    @NonNull
    public final TextView highView;
    @NonNull
    public final TextView instrumentName;
    @NonNull
    public final TextView lastPriceView;
    @NonNull
    public final TextView lowView;
    @NonNull
    public final TextView oiDeltaView;
    @NonNull
    public final TextView openView;
    @NonNull
    public final TextView openInterestView;
    /** The layout root. */
    @NonNull
    public final ConstraintLayout lastView;
    @NonNull
    public final ImageView search;
    @NonNull
    public final ImageView setting;
    @NonNull
    public final TextView volumeView;
    @NonNull
    public final CustomViewPager viewPager;

    @Bindable
    protected KlineEntity.DataEntity dataEntity;
    @Bindable
    protected QuoteEntity quoteEntity;
    @Bindable
    protected KlineEntity.DataEntity previousDataEntity;

    /**
     * Arguments are positional and many share a type, so order matters. change, insName, last,
     * favorite and expandMarketDetail are stored as changeView, instrumentName, lastPriceView,
     * selfQuote and marketDetail, and most other kept views gain a View suffix.
     */
    protected MarketKlineBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView back, BottomNavigationView bottomNavigation, TextView change
            , View divider3, View divider5, TextView durationCurrentDay, TextView durationKline1
            , TextView durationKline2, TextView durationKline3, TextView durationKlineMore
            , View expandMarketDetail, ImageView favorite, TextView high, TextView highTitle
            , TextView insName, TextView last, View line1, View line2, TextView low
            , TextView lowTitle, TextView oiDelta, TextView open, TextView oiDeltaTitle
            , TextView oiTitle, TextView openInterest, TextView openTitle, ConstraintLayout root
            , ImageView search, ImageView setting, TextView volume, TextView volumeTitle
            , CustomViewPager vpKline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bottomNavigation = bottomNavigation;
        this.changeView = change;
        this.durationCurrentDay = durationCurrentDay;
        this.durationKline1 = durationKline1;
        this.durationKline2 = durationKline2;
        this.durationKline3 = durationKline3;
        this.durationKlineMore = durationKlineMore;
        this.marketDetail = expandMarketDetail;
        this.selfQuote = favorite;
        this.highView = high;
        this.instrumentName = insName;
        this.lastPriceView = last;
        this.lowView = low;
        this.oiDeltaView = oiDelta;
        this.openView = open;
        this.openInterestView = openInterest;
        this.lastView = root;
        this.search = search;
        this.setting = setting;
        this.volumeView = volume;
        this.viewPager = vpKline;
    }

    /**
     * A concrete subclass must implement all three abstract setters; the public aliases below
     * route through them, so overriding a setter changes the behaviour of both names.
     */
    public abstract void setDataEntity(@Nullable KlineEntity.DataEntity dataEntity);

    public abstract void setQuoteEntity(@Nullable QuoteEntity quoteEntity);

    public abstract void setPreviousDataEntity(@Nullable KlineEntity.DataEntity previousDataEntity);

    /**
     * Alias of setQuoteEntity with no logic of its own, so a null quote is passed straight
     * through.
     */
    public void setQuote(@Nullable QuoteEntity quote) {
        setQuoteEntity(quote);
    }

    /**
     * Alias of setDataEntity for the current bar.
     */
    public void setKlineEntity(@Nullable KlineEntity.DataEntity kline) {
        setDataEntity(kline);
    }

    /**
     * Alias of setPreviousDataEntity; updating both bars takes two separate calls.
     */
    public void setKlinePreviousEntity(@Nullable KlineEntity.DataEntity preKline) {
        setPreviousDataEntity(preKline);
    }
}
