/*
 * Builds the quote tab pager. After the inherited adapter setup, it attaches the pager adapter to
 * the view pager. Once the market repository's findAll answers, it adds one QuoteFragment per
 * inherited tab title, each with an empty instrument list. Both findAll callbacks do the same
 * thing, so the returned rows do not decide the tabs. Entities saved through onEntityLoaded add a
 * further QuoteFragment once the insert succeeds.
 */
package com.seltefen.futures.market.controller;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seltefen.futures.databinding.ViewPagerBinding4;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketListCallback;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futureslib.logging.Logger;

import java.util.List;

public class QuotePagerFragment extends BaseTabFragment {
    private ViewPagerBinding4 pagerBinding;

    @Override
    protected void onEntityLoaded(MarketEntity entity, MarketCallback callback) {
        super.onEntityLoaded(entity, callback);
        // The tab is built from the entity the repository returns, and then the caller's callback
        // runs. onEmpty only forwards to the caller.
        MarketRepositoryProvider.getRepository().insert(entity, new MarketCallback() {
            @Override
            public void onSuccess(MarketEntity data) {
                fragments.add(QuoteFragment.newInstance(data.pageTitle, data.insList));
                pagerAdapter.setFragments(fragments);
                callback.onSuccess(data);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }
        });
    }

    @Override
    protected void initPagerAdapter() {
        super.initPagerAdapter();
        // The cast assumes the inherited binding is a ViewPagerBinding4, matching the layout
        // chosen in onCreate.
        pagerBinding = (ViewPagerBinding4) binding;
        pagerBinding.viewPager.setAdapter(pagerAdapter);
        MarketRepositoryProvider.getRepository().findAll(new MarketListCallback() {
            @Override
            public void onSuccess(List<MarketEntity> data) {
                addQuoteFragments(tabTitles);
            }

            @Override
            public void onEmpty() {
                addQuoteFragments(tabTitles);
            }
        });
    }


    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        // Passing false switches pages without the smooth scroll animation.
        pagerBinding.viewPager.setCurrentItem(position, false);
    }

    /**
     * Appends one tab per title in list order and passes the whole fragments list to the adapter.
     * Each QuoteFragment picks its seed instruments from its title.
     */
    public void addQuoteFragments(List<String> list) {
        for (String item : list) {
            fragments.add(QuoteFragment.newInstance(item, ""));
        }
        pagerAdapter.setFragments(fragments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_quote_pager;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void pauseUpdates() {

    }

    @Override
    public void onSymbolsUpdated() {
        // Records the visible page before the base class refresh.
        currentPosition = pagerBinding.viewPager.getCurrentItem();
        super.onSymbolsUpdated();
    }

    @Override
    public void onAccountRefreshed() {
        currentPosition = pagerBinding.viewPager.getCurrentItem();
        super.onAccountRefreshed();
    }

    @Override
    public void resumeUpdates() {
        // Only logs; no refresh happens here.
        Logger.log("QuotePagerFragment");
    }
}
