/*
 * Hosts the three market categories (favorite, main and option), each as its own pager fragment in
 * a ViewPager under a custom tab strip. It keeps one list of page titles per category:
 * favoriteTitles, the inherited tabTitles and optionTitles. The favorite and option lists are
 * filled from the market repository when the adapter is set up. Tapping a category tab opens a
 * popup of that category's titles for selecting, adding, renaming or deleting pages. Add, rename
 * and delete go through the category's pager fragment to the repository, and their callbacks then
 * update the title list, the tab label and the popup. currentTab, set on each tab tap, decides
 * which category each of these actions applies to.
 */
package com.seltefen.futures.market.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.chart.adapter.FragmentTabAdapter;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.databinding.ViewPagerTabBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketListCallback;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.market.ui.popup.AddPagePopupView;
import com.seltefen.futures.market.ui.popup.EditPagePopupView;
import com.seltefen.futures.market.ui.popup.MarketPopupView;
import com.seltefen.futures.trade.bean.TabEntity;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.ui.popup.Popup.PopupBuilder;
import com.seltefen.futureslib.ui.tablayout.listener.ITabEntity;
import com.seltefen.futureslib.ui.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 行情翻页界面，包含自选、主力、期权三个分类
 */
public class MarketPagerFragment extends BaseTabFragment {
    /**
     * Inflated in onCreateView. Every method that touches the tabs or the pager needs it set.
     */
    ViewPagerTabBinding tabPagerBinding;
    /**
     * Holds the category pagers at fixed positions: 0 favorite, 1 quote, 2 option. The getItem
     * casts throughout this class rely on this order.
     */
    private FragmentTabAdapter categoryPagerAdapter;
    /**
     * Tab entries that updateTabs builds from categoryTitles.
     */
    private ArrayList<ITabEntity> tabEntities = new ArrayList<>();
    /**
     * Default tab labels. Entries 0 and 2 are replaced by the first favorite and option titles
     * once stored records load.
     */
    private String[] categoryTitles = new String[]{"自选", "主力", "期权"};
    /**
     * Favorite page titles in load order. selectTabTitle passes a title's index in this list to
     * the favorite pager as the page position.
     */
    List<String> favoriteTitles = new ArrayList<>();
    List<String> optionTitles = new ArrayList<>();

    /**
     * Created on first use in showAddPagePopup and reused afterwards. The add callbacks dismiss it
     * before applying the new page.
     */
    AddPagePopupView addPagePopup;
    EditPagePopupView editPagePopup;
    /**
     * Index of the last tapped category tab. It picks the title list and the pager for selection,
     * add, edit and delete.
     */
    int currentTab;
    /**
     * Created on the first tab tap and shared by all three categories.
     */
    MarketPopupView marketPopup;

    @Override
    public void pauseUpdates() {

    }

    /**
     * Builds one tab per category label, all with the same selected and unselected icons, then
     * selects the first tab. It runs only after the repository answers, so the labels already
     * reflect stored titles.
     */
    private void updateTabs() {
        for (int index = 0; index < categoryTitles.length; index++) {
            tabEntities.add(new TabEntity(categoryTitles[index], R.drawable.fragment_quote_tab_expand_selected_icon, R.drawable.fragment_quote_tab_expand_unselected_icon));
        }
        tabPagerBinding.tabLayout.setTabData(tabEntities);
        tabPagerBinding.tabLayout.setCurrentTab(0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        tabPagerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_market_pager, container, false);
        // initPagerAdapter must run before initViews, and both need tabPagerBinding to be inflated first.
        initPagerAdapter();
        initViews();
        return tabPagerBinding.getRoot();
    }

    @Override
    public void onSymbolsUpdated() {
        // Forwards the update only to the category pager at the current pager position, and only
        // while that pager is visible.
        int currentPage = tabPagerBinding.viewPager.getCurrentItem();
        BaseControllerFragment fragment = (BaseControllerFragment) categoryPagerAdapter.getItem(currentPage);
        if (fragment.isVisible()) fragment.onSymbolsUpdated();
    }

    @Override
    public void onAccountRefreshed() {
        int currentPage = tabPagerBinding.viewPager.getCurrentItem();
        BaseControllerFragment fragment = (BaseControllerFragment) categoryPagerAdapter.getItem(currentPage);
        if (fragment.isVisible()) fragment.onAccountRefreshed();
    }

    @Override
    public void onTick() {

    }

    @Override
    public void resumeUpdates() {
        Logger.log("MarketPagerFragment");
        try {
            // Sends a page-switch analytics event each time updates resume. Any exception while
            // building or sending it is printed and ignored.
            JSONObject extra = new JSONObject();
            extra.put("page_id", "quote");
            Analytics.trackEvent("switch_page", extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAddPagePopup() {
        // The popup and its listener are built once. Later calls only reset the title field and
        // show the popup again.
        if (addPagePopup == null) {
            PopupBuilder popupBuilder = new PopupBuilder(getContext());
            popupBuilder.setFocusable(true);

            AddPagePopupView view = new AddPagePopupView(getActivity());
            popupBuilder.setView(view);
            addPagePopup = view;

            addPagePopup.setmClickListener(new AddPagePopupView.OnAddPageConfirmListener() {
                @Override
                public void onConfirm(String category, String title) {
                    // A title must be non-empty and unique across all three categories. For
                    // example, a favorite page named X blocks an option page named X.
                    if (title.isEmpty()) {
                        ToastUtils.showToast("名称不能为空");
                        return;
                    }
                    if (favoriteTitles.contains(title) || tabTitles.contains(title) || optionTitles.contains(title)) {
                        ToastUtils.showToast("页面名称已存在");
                        return;
                    }
                    // addPage reads currentTab, so the page goes to the category whose tab was
                    // tapped last.
                    addPage(title);
                }
            });
        }
        // Clears any text left from a previous use of the popup.
        addPagePopup.setmTitle("");
        addPagePopup.show();
    }

    @Override
    protected void initPagerAdapter() {
        context = BaseApplication.getAppContext();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FavoritePagerFragment());
        fragmentList.add(new QuotePagerFragment());
        fragmentList.add(new OptionPagerFragment());
        // Only the visible category is resumed. An offscreen limit of 2 keeps all three category
        // fragments alive, because from any position the other two are within two pages.
        categoryPagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        tabPagerBinding.viewPager.setAdapter(categoryPagerAdapter);
        tabPagerBinding.viewPager.setOffscreenPageLimit(2);

        // Builds the favorite and option title lists and the tab labels from the stored records.
        // Quote titles are not touched here.
        MarketRepositoryProvider.getRepository().findAll(new MarketListCallback() {
            @Override
            public void onEmpty() {
                // With nothing stored, the favorite and option categories each get their default
                // label as their only page title.
                favoriteTitles.add(categoryTitles[0]);
                optionTitles.add(categoryTitles[2]);
                updateTabs();
            }

            @Override
            public void onSuccess(List<MarketEntity> result) {
                List<MarketEntity> favoriteRecords = new ArrayList<>();
                List<MarketEntity> optionRecords = new ArrayList<>();
                for (MarketEntity marketEntity : result) {
                    // 只收集自选与期权分类，主力分类的记录在此忽略
                    switch (marketEntity.pageType) {
                        case "FAVORITE":
                            favoriteTitles.add(marketEntity.pageTitle);
                            favoriteRecords.add(marketEntity);
                            break;
                        case "OPTION":
                            optionTitles.add(marketEntity.pageTitle);
                            optionRecords.add(marketEntity);
                            break;
                    }
                }

                // A category with no stored record falls back to its default tab label.
                if (favoriteTitles.isEmpty()) favoriteTitles.add(categoryTitles[0]);
                if (optionTitles.isEmpty()) optionTitles.add(categoryTitles[2]);
                // The first title in each list becomes that category's tab label. For example,
                // stored favorite pages [Metals, Energy] label tab 0 as Metals.
                categoryTitles[0] = favoriteTitles.get(0);
                categoryTitles[2] = optionTitles.get(0);
                updateTabs();
            }
        });
    }

    @Override
    protected void initViews() {
        // The page icon always launches search from the favorite pager's current page, whichever
        // category is selected.
        tabPagerBinding.pageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoritePagerFragment fragment = (FavoritePagerFragment) categoryPagerAdapter.getItem(0);
                fragment.launchFromCurrentPage(SearchActivity.class, 1);
            }
        });

        tabPagerBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stored before the popup is shown, so the popup's select, add, edit and delete
                // actions apply to this category.
                currentTab = position;
                // A position other than 0, 1 or 2 leaves this empty list in place.
                List<String> tabs = new ArrayList<>();
                switch (position) {
                    case 0:
                        tabs = favoriteTitles;
                        break;
                    case 1:
                        tabs = tabTitles;
                        break;
                    case 2:
                        tabs = optionTitles;
                        break;
                }
                // The popup and its action listener are created once. Later taps only refresh its
                // page list.
                if (marketPopup == null) {
                    PopupBuilder popupBuilder = new PopupBuilder(getContext());
                    popupBuilder.setAnchor(tabPagerBinding.tabLayout);
                    popupBuilder.setFocusable(true);
                    MarketPopupView view = new MarketPopupView(getActivity());
                    popupBuilder.setView(view);
                    marketPopup = view;
                    marketPopup.setmClickListener(new MarketPopupView.OnMarketActionListener() {
                        @Override
                        public void onPageSelected(String title) {
                            selectTabTitle(title);
                        }

                        @Override
                        public void onPageDelete(String title, int position) {
                            deletePage(title, position);
                        }

                        @Override
                        public void onPageEdit(String title) {
                            editPage(title);
                        }

                        @Override
                        public void onAddPage() {
                            showAddPagePopup();
                        }

                    });
                }
                // Shows the chosen category's live title list, together with the tab index.
                marketPopup.updatePages(tabs, currentTab);
                marketPopup.show();
            }

            @Override
            public void onTabReselect(int position) {
                // A repeated tap on a tab switches the pager to that category without animation.
                tabPagerBinding.viewPager.setCurrentItem(position, false);
            }
        });
    }

    public String getCurrentTabTitle() {
        try {
            // Always reads tab 0, the favorite category label. Any exception while reading it
            // returns an empty string.
            TextView titleView = tabPagerBinding.tabLayout.getTitleView(0);
            return titleView.getText().toString();
        } catch (Exception e) {
            return "";
        }
    }

    final void selectTabTitle(String title) {
        // Relabels the current category tab with the title and shows that category. It then passes
        // the title's position in that category's list to the category pager as the page to show.
        tabPagerBinding.tabLayout.getTitleView(currentTab).setText(title);
        tabPagerBinding.viewPager.setCurrentItem(currentTab, false);
        int index = 0;
        switch (currentTab) {
            case 0:
                index = favoriteTitles.indexOf(title);
                ((FavoritePagerFragment) categoryPagerAdapter.getItem(0)).onPageSelected(index);
                break;
            case 1:
                index = tabTitles.indexOf(title);
                ((QuotePagerFragment) categoryPagerAdapter.getItem(1)).onPageSelected(index);
                break;
            case 2:
                index = optionTitles.indexOf(title);
                ((OptionPagerFragment) categoryPagerAdapter.getItem(2)).onPageSelected(index);
                break;
        }
    }

    /**
     * Builds a record for the current category and hands it to that category's pager. The matching
     * Add callback later updates the title list and selects the page. Option pages start with a
     * fixed instrument list; the others start with an empty one.
     */
    private void addPage(String title) {
        switch (currentTab) {
            case 0:
                saveRecord("FAVORITE", title, "", (FavoritePagerFragment) categoryPagerAdapter.getItem(0), new AddFavoriteCallback(this, title));
                break;
            case 1:
                saveRecord("QUOTE", title, "", (QuotePagerFragment) categoryPagerAdapter.getItem(1), new AddQuoteCallback(this, title));
                break;
            case 2:
                saveRecord("OPTION", title, "KQ.m@DCE.m", (OptionPagerFragment) categoryPagerAdapter.getItem(2), new AddOptionCallback(this, title));
                break;
        }
    }

    private void editPage(String title) {
        // Favorite pages are edited in AddFavoriteActivity, launched from the favorite pager's
        // current page, instead of through the rename popup.
        if (currentTab == 0) {
            ((FavoritePagerFragment) categoryPagerAdapter.getItem(0)).launchFromCurrentPage(AddFavoriteActivity.class, 3);
            return;
        }

        if (editPagePopup == null) {
            PopupBuilder popupBuilder = new PopupBuilder(getContext());
            popupBuilder.setFocusable(true);

            EditPagePopupView view = new EditPagePopupView(getActivity());
            popupBuilder.setView(view);
            editPagePopup = view;

            editPagePopup.setmClickListener(new EditPagePopupView.OnEditPageConfirmListener() {
                @Override
                public void onConfirm(String oldTitle, String newTitle) {
                    // Only the quote and option categories reach this popup, because editPage
                    // returns early for the favorite tab.
                    switch (currentTab) {
                        case 1:
                            QuotePagerFragment quotePager = (QuotePagerFragment) categoryPagerAdapter.getItem(1);
                            renamePage(oldTitle, newTitle, tabTitles, quotePager);
                            break;
                        case 2:
                            OptionPagerFragment optionPager = (OptionPagerFragment) categoryPagerAdapter.getItem(2);
                            renamePage(oldTitle, newTitle, optionTitles, optionPager);
                            break;
                    }
                }
            });
        }
        // Prefills the popup with the title of the page being edited.
        editPagePopup.setmTitle(title);
        editPagePopup.show();
    }

    /**
     * Nothing is stored here. The category pager's onEntityLoaded does the insert, as the favorite
     * pager shows, and reports back through callback.
     */
    private void saveRecord(String pageType, String pageTitle, String insList, BaseTabFragment fragment, MarketCallback callback) {
        MarketEntity marketEntity = new MarketEntity();
        marketEntity.pageType = pageType;
        marketEntity.pageTitle = pageTitle;
        marketEntity.insList = insList;
        fragment.onEntityLoaded(marketEntity, callback);
    }

    private void deletePage(String title, int index) {
        switch (currentTab) {
            case 0:
                FavoritePagerFragment favoritePager = (FavoritePagerFragment) categoryPagerAdapter.getItem(0);
                removeRecord(title, index, favoriteTitles, favoritePager);
                break;
            case 1:
                QuotePagerFragment quotePager = (QuotePagerFragment) categoryPagerAdapter.getItem(1);
                removeRecord(title, index, tabTitles, quotePager);
                break;
            case 2:
                OptionPagerFragment optionPager = (OptionPagerFragment) categoryPagerAdapter.getItem(2);
                removeRecord(title, index, optionTitles, optionPager);
                break;
        }
    }

    private void removeRecord(String title, int index, List<String> titles, BaseTabFragment fragment) {
        // The delete goes through the category pager, and its callback updates the UI only on
        // success.
        fragment.deleteFavorite(title, index, new MarketCallback() {
            @Override
            public void onEmpty() {
                ToastUtils.showToast("删除失败");
            }

            @Override
            public void onSuccess(MarketEntity marketEntity) {
                // If the tab was showing the deleted title, the first remaining title is selected.
                // For example, deleting A from [A, B] while A is shown switches to B. The popup
                // list is refreshed in both cases.
                titles.remove(title);
                TextView titleView = tabPagerBinding.tabLayout.getTitleView(currentTab);
                String currentTitle = titleView.getText().toString();
                if (currentTitle.equals(title)) {
                    String newTitle = titles.get(0);
                    selectTabTitle(newTitle);
                }
                marketPopup.updatePages(titles, currentTab);
            }
        });
    }

    private void renamePage(String oldTitle, String newTitle, List<String> titles, BaseTabFragment fragment) {
        // EditPageCallback receives this same list object, so its runnable edits the category's
        // live title list in place.
        fragment.renameFavorite(oldTitle, newTitle, new EditPageCallback(this, titles, oldTitle, newTitle));
    }

    /**
     * Renames a favorite title in place and relabels tab 0 directly. It does not use currentTab,
     * the popup or the repository.
     */
    public void replaceFavoriteTitle(String oldTitle, String newTitle) {
        int index = favoriteTitles.indexOf(oldTitle);
        favoriteTitles.remove(index);
        favoriteTitles.add(index, newTitle);
        TextView titleView = tabPagerBinding.tabLayout.getTitleView(0);
        titleView.setText(newTitle);
    }

}
