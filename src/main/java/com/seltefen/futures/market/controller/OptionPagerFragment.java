/*
 * Builds the option tab pager. After the inherited adapter setup, it attaches the pager adapter to
 * the view pager and asks the market repository for all stored pages. Rows whose pageType is
 * OPTION each become an OptionFragment tab through onListLoaded. When no such row exists, a
 * default OPTION entity is built and saved through onEntityLoaded, and that insert's callback adds
 * the tab. Both paths append to the inherited fragments list and hand the whole list back to the
 * pager adapter, while the refresh hooks record the pager's current item before delegating to the
 * base class.
 */
package com.seltefen.futures.market.controller;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seltefen.futures.databinding.ViewPagerBinding2;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketListCallback;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futureslib.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class OptionPagerFragment extends BaseTabFragment {
    private ViewPagerBinding2 pagerBinding;

    @Override
    protected void initPagerAdapter() {
        super.initPagerAdapter();
        // The cast assumes the inherited binding is a ViewPagerBinding2. The view pager gets its
        // adapter before any tab is added by the repository callbacks below.
        pagerBinding = (ViewPagerBinding2) binding;
        pagerBinding.viewPager.setAdapter(pagerAdapter);
        // Tabs are created only inside this callback, so the pager has no pages until the
        // repository answers.
        MarketRepositoryProvider.getRepository().findAll(new MarketListCallback() {
            @Override
            public void onSuccess(List<MarketEntity> data) {
                // Only OPTION rows become tabs. If none match, the default option entity is
                // inserted as in onEmpty.
                List<MarketEntity> filteredData = new ArrayList<>();
                for (MarketEntity item : data) {
                    if ("OPTION".equals(item.pageType)) {
                        filteredData.add(item);
                    }
                }
                if (filteredData.isEmpty()) {
                    onEmpty();
                    return;
                }
                onListLoaded(filteredData);
            }

            @Override
            public void onEmpty() {
                // Used when the repository holds no OPTION rows. A default option entity is
                // inserted, and its tab appears only once the insert succeeds.
                MarketEntity entity = new MarketEntity();
                entity.pageType = "OPTION";
                entity.pageTitle = "期权";
                entity.insList = "KQ.m@DCE.m";

                // The callback passed here does nothing. The tab itself is added by
                // onEntityLoaded's own insert callback before it forwards the result.
                onEntityLoaded(entity, new MarketCallback() {
                    @Override
                    public void onSuccess(MarketEntity data) {

                    }

                    @Override
                    public void onEmpty() {

                    }
                });
            }
        });
    }

    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        // Passing false switches pages without the smooth scroll animation.
        pagerBinding.viewPager.setCurrentItem(position, false);
    }

    @Override
    protected void onListLoaded(List<MarketEntity> data) {
        super.onListLoaded(data);
        for (MarketEntity entity : data) {
            // Each entity becomes one tab, in list order, built from its title and instrument
            // list.
            fragments.add(OptionFragment.newInstance(entity.pageTitle, entity.insList));
        }
        // Tabs are appended to whatever fragments already holds, and the complete list is handed
        // to the adapter each time.
        pagerAdapter.setFragments(fragments);
    }

    @Override
    protected void onEntityLoaded(MarketEntity entity, MarketCallback callback) {
        super.onEntityLoaded(entity, callback);
        // The tab is built from the entity the repository returns, and only when the insert
        // succeeds. On onEmpty no tab is added and only the caller is told.
        MarketRepositoryProvider.getRepository().insert(entity, new MarketCallback() {
            @Override
            public void onSuccess(MarketEntity data) {
                fragments.add(OptionFragment.newInstance(data.pageTitle, data.insList));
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Selects the pager layout; the binding cast in initPagerAdapter depends on this choice.
        layoutId = R.layout.fragment_option_pager;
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
        // Saves the page the user is on before the base class refresh runs.
        currentPosition = pagerBinding.viewPager.getCurrentItem();
        super.onSymbolsUpdated();
    }

    @Override
    public void onAccountRefreshed() {
        // Same as onSymbolsUpdated: the current page is recorded before delegating.
        currentPosition = pagerBinding.viewPager.getCurrentItem();
        super.onAccountRefreshed();
    }

    @Override
    public void resumeUpdates() {
        // Only logs; nothing is refreshed here.
        Logger.log("OptionPagerFragment");
    }
}
