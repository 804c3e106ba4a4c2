/*
 * Shows the favorite-instrument pages as a pager, with one FavoriteFragment per stored record of
 * page type FAVORITE. initPagerAdapter sets up the pager and then loads all stored records. If the
 * store is empty, it instead builds a default favorite page from the current favorites and inserts
 * it. onListLoaded and onEntityLoaded both append to the inherited fragments list and then push
 * the whole list into pagerAdapter, so pages appear in load and insert order. MarketPagerFragment
 * calls onPageSelected, launchFromCurrentPage and onEntityLoaded to select, launch from and add
 * favorite pages.
 */
package com.seltefen.futures.market.controller;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.databinding.ViewPagerBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketListCallback;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futureslib.logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选合约翻页界面
 */
public class FavoritePagerFragment extends BaseTabFragment {
    /**
     * Stays null until initPagerAdapter runs, so the update handlers and launchFromCurrentPage
     * depend on that method having run first.
     */
    private ViewPagerBinding pagerBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class is given this layout, and the cast to ViewPagerBinding in
        // initPagerAdapter relies on it.
        layoutId = R.layout.fragment_favorite_pager;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSymbolsUpdated() {
        // Saves the visible page index into the inherited currentPosition before the base class
        // handles the update.
        currentPosition = pagerBinding.viewPager.getCurrentItem();
        super.onSymbolsUpdated();
    }

    @Override
    public void onAccountRefreshed() {
        currentPosition = pagerBinding.viewPager.getCurrentItem();
        super.onAccountRefreshed();
    }

    @Override
    public void pauseUpdates() {
    }

    @Override
    public void resumeUpdates() {
        Logger.log("FavoritePagerFragment");
    }

    @Override
    protected void initPagerAdapter() {
        super.initPagerAdapter();
        // The inherited binding is cast once here and kept for all later pager access.
        pagerBinding = (ViewPagerBinding) binding;
        pagerBinding.viewPager.setAdapter(pagerAdapter);

        // The repository answers through one of two callbacks: onEmpty when nothing is stored, or
        // onSuccess with every stored record of any page type.
        MarketRepositoryProvider.getRepository().findAll(new MarketListCallback() {
            @Override
            public void onEmpty() {
                MarketEntity marketEntity = new MarketEntity();
                marketEntity.pageType = "FAVORITE";
                marketEntity.pageTitle = "自选";
                // The default page lists the current favorites joined by commas; for example,
                // favorites a, b and c give "a,b,c".
                marketEntity.insList = TextUtils.join(",", InstrumentUtils.getFavorites());
                // The result callbacks do nothing because onEntityLoaded itself adds the inserted
                // page to the pager.
                onEntityLoaded(marketEntity, new MarketCallback() {
                    @Override
                    public void onEmpty() {

                    }

                    @Override
                    public void onSuccess(MarketEntity result) {

                    }
                });
            }

            @Override
            public void onSuccess(List<MarketEntity> result) {
                // Only FAVORITE records become pages here. If none match, an empty list is passed
                // on and no page is added.
                List<MarketEntity> favoriteRecords = new ArrayList<>();
                for (MarketEntity marketEntity : result) {
                    if ("FAVORITE".equals(marketEntity.pageType)) {
                        favoriteRecords.add(marketEntity);
                    }
                }

                onListLoaded(favoriteRecords);
            }
        });
    }

    /**
     * Every page added by this fragment is a FavoriteFragment, so the cast holds; pagerBinding must
     * already be set.
     */
    public void launchFromCurrentPage(Class<?> activityClass, int requestCode) {
        int position = pagerBinding.viewPager.getCurrentItem();
        FavoriteFragment fragment = (FavoriteFragment) pagerAdapter.getItem(position);
        fragment.startActivityWithIns(activityClass, requestCode);
    }

    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        // Switches without animation, so a selection from the category popup lands directly on the
        // page.
        pagerBinding.viewPager.setCurrentItem(position, false);
    }

    @Override
    protected void onListLoaded(List<MarketEntity> result) {
        super.onListLoaded(result);
        // Each record becomes a FavoriteFragment built from its title and its comma-separated
        // instrument list, appended after any pages already present.
        for (MarketEntity marketEntity : result)
            fragments.add(FavoriteFragment.newInstance(marketEntity.pageTitle, marketEntity.insList));
        pagerAdapter.setFragments(fragments);
    }

    @Override
    protected void onEntityLoaded(MarketEntity entity, MarketCallback callback) {
        super.onEntityLoaded(entity, callback);
        // The entity is stored first. Only a successful insert adds a page, built from the
        // returned entity, and then the caller's callback is told. A failed insert only forwards
        // onEmpty.
        MarketRepositoryProvider.getRepository().insert(entity, new MarketCallback() {
            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(MarketEntity result) {
                fragments.add(FavoriteFragment.newInstance(result.pageTitle, result.insList));
                pagerAdapter.setFragments(fragments);
                callback.onSuccess(result);
            }
        });
    }
}
