/*
 * Shows a row of child page fragments through a FragmentTabAdapter and passes app-wide update
 * events to the page the user is on. A subclass sets layoutId before onCreateView runs.
 * onCreateView inflates that layout, builds the adapter over the shared fragments list, and then
 * calls the initViews hook. Symbol and account updates reach only the page at currentPosition, and
 * only while it is visible. Deleting a favorites page removes its fragment only after the
 * repository confirms the delete, while renaming leaves the fragment list unchanged.
 */
package com.seltefen.futures.market.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seltefen.futures.chart.adapter.FragmentTabAdapter;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketRepositoryProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseTabFragment extends BaseControllerFragment {


    /**
     * Layout resource inflated in onCreateView; it must be set before that call or inflation has
     * no layout to use.
     */
    protected int layoutId;
    /**
     * The same list object is handed to the pager adapter and edited by deleteFavorite, so it must
     * stay in step with the pages on screen.
     */
    protected List<Fragment> fragments = new ArrayList<>();
    protected FragmentTabAdapter pagerAdapter;
    /**
     * A growable copy, so that pages can be added and removed.
     */
    protected List<String> tabTitles = new ArrayList<>(Arrays.asList(
            "主力", "上期", "能源", "大商", "郑商", "中金", "大连组合", "郑州组合"
    ));
    /**
     * Index of the shown page; the update handlers cast the page at this index to
     * BaseControllerFragment, so every page must be one.
     */
    protected int currentPosition;
    protected ViewDataBinding binding;

    protected void deleteFavorite(String pageTitle, int position, MarketCallback callback) {
        MarketRepositoryProvider.getRepository().delete(pageTitle, new MarketCallback() {
            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(MarketEntity marketEntity) {
                // Uses the int overload, so it removes by index. The position must still match the
                // page when the repository callback arrives.
                fragments.remove(position);
                pagerAdapter.setFragments(fragments);
                callback.onSuccess(marketEntity);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // The adapter is built before initViews, so subclasses can attach it to their pager there.
        initPagerAdapter();
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onSymbolsUpdated() {
        // With no pages there is nothing to forward to.
        if (fragments.size() == 0) return;
        BaseControllerFragment fragment = (BaseControllerFragment) pagerAdapter
                .getItem(currentPosition);
        if (fragment.isVisible()) {
            fragment.onSymbolsUpdated();
        }
    }

    @Override
    public void onAccountRefreshed() {
        if (fragments.size() == 0) return;
        BaseControllerFragment fragment = (BaseControllerFragment) pagerAdapter
                .getItem(currentPosition);
        if (fragment.isVisible()) {
            fragment.onAccountRefreshed();
        }
    }

    @Override
    public void onTick() {

    }

    protected void initViews() {

    }

    protected void initPagerAdapter() {
        // With this behaviour only the current page reaches the resumed state, and the other pages
        // stop at started.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
    }

    protected void renameFavorite(String oldTitle, String newTitle, MarketCallback callback) {
        MarketRepositoryProvider.getRepository().updateTitle(oldTitle, newTitle, new MarketCallback() {
            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(MarketEntity marketEntity) {
                callback.onSuccess(marketEntity);
            }
        });
    }

    protected void onListLoaded(List<MarketEntity> entityList) {
    }

    protected void onEntityLoaded(MarketEntity marketEntity, MarketCallback callback) {
    }

    protected void onPageSelected(int position) {
    }

    @Override
    public void pauseUpdates() {

    }

    @Override
    public void resumeUpdates() {

    }
}
