/*
 * Edits one favourites group: the first list shows its instrument ids in saved order for dragging
 * and deleting, and the second list shows search results with add and remove toggles, filtered by
 * the search text. The ordered list `favorites` mirrors the inherited comma-joined `instruments`
 * string, and every change is saved through the repository's updateInsList under the group title,
 * with local state updated only from the repository's reply. initData runs after the inherited one
 * so the intent values exist, and initEvents builds the drag helper last because it needs the
 * binding and adapter.
 */
package com.seltefen.futures.market.controller;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.databinding.ListLayoutBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.market.ui.popup.EditPagePopupView;
import com.seltefen.futures.option.FavoriteAdapter;
import com.seltefen.futures.option.SearchResultAdapter;
import com.seltefen.futures.option.SearchResultEvents;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class AddFavoriteActivity extends BaseSearchActivity {

    private List<String> favorites = new ArrayList<>();

    private FavoriteAdapter favoriteAdapter;
    private SearchResultAdapter searchAdapter;
    ListLayoutBinding listBinding;
    EditPagePopupView editPopup;
    private ItemTouchHelper itemTouchHelper;


    /**
     * Attaches a drag-only ItemTouchHelper to the favourites list; the swipe flags are zero, so
     * onSwiped is never reached. Reordering edits `favorites` in memory during the drag, and the
     * new order is saved once the drag ends.
     */
    private void getInitialDensity() {
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {  //设置滑动类.
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }  //长按选中Item的时候开始拖动

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                //首先回调的方法 返回int表示是否监听该方向
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;   //拖拽
                return makeMovementFlags(dragFlags, 0);  //将方向参数设置进去
            }

            @Override
            public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //滑动事件
                if (favorites.size() == 1) return true;
                // Despite the names, `from` holds the target's position and `to` the dragged
                // item's; with [A, B, C] and A dragged onto C, A is removed from 0 giving [B, C]
                // and reinserted at 2 giving [B, C, A].
                int from = target.getAdapterPosition();
                int to = viewHolder.getAdapterPosition();
                // A target at a position equal to the list size lies past the last favourite and
                // is ignored.
                if (from == favorites.size()) {
                    return true;
                }
                String temp = favorites.remove(to);
                favorites.add(from, temp);
                favoriteAdapter.moveItem(to, from, favorites);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                //侧滑事件
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState){
                super.onSelectedChanged(viewHolder, actionState);
                if(actionState==2){//ACTION_STATE_DRAG 用户开始拖拽
                    // 震动反馈
                    Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                }
                //松开手指的时候调用
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    // The idle state follows every drop, so the full current order is joined and
                    // saved each time, even if the order did not change; on success `instruments`
                    // takes the saved string so later toggles and deletions start from the
                    // reordered list.
                    String str_insList = TextUtils.join(",", favorites);
                    MarketRepositoryProvider.getRepository().updateInsList(groupTitle, str_insList, new MarketCallback() {
                        @Override
                        public void onSuccess(MarketEntity entity) {
                            instruments = str_insList;
                        }

                        @Override
                        public void onEmpty() {
                            ToastUtils.showToast("拖动失败");
                        }
                    });
                }
            }


        });
        //将RecyclerView和ItemTouchHelper绑定
        itemTouchHelper.attachToRecyclerView(listBinding.firstList);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        layoutId = R.layout.activity_add_favorite;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // super.initData fills groupTitle and instruments from the intent, so it must run first.
        super.initData();
        //初始化头部文本
        listBinding = (ListLayoutBinding) binding;
        listBinding.titleText.setText(groupTitle);
        // An empty string is skipped because splitting it would yield one empty entry; "A,B"
        // yields [A, B].
        if (!instruments.isEmpty())
            favorites.addAll(Arrays.asList(instruments.split(",")));

        //初始化列表数据
        listBinding.firstList.setLayoutManager(new LinearLayoutManager(this));
        listBinding.firstList.setItemAnimator(new DefaultItemAnimator());
        favoriteAdapter = new FavoriteAdapter(this, favorites);
        listBinding.firstList.setAdapter(favoriteAdapter);
        listBinding.secondList.setLayoutManager(new LinearLayoutManager(this));
        listBinding.secondList.setItemAnimator(new DefaultItemAnimator());
        // The search adapter receives the current list string here and again after each change
        // through updateFavorites.
        searchAdapter = new SearchResultAdapter(this, instruments);
        listBinding.secondList.setAdapter(searchAdapter);
        //初始化图标
        clearButton = listBinding.thirdImage;
        searchEdit = listBinding.searchInput;
        searchEdit.clearFocus();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        //编辑自选组
        listBinding.secondImage.setOnClickListener(view -> {
            // The popup is built once and reused; only its title is refreshed on each show.
            if (editPopup == null) {
                AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(appContext);
                builder.setDismissOnTouchOutside(true);
                editPopup = new EditPagePopupView(this);
                builder.setCustomView(editPopup);
                editPopup.setmClickListener(new EditFavoriteListener(this));
            }
            editPopup.setmTitle(groupTitle);
            editPopup.show();
        });

        //返回自选界面
        listBinding.firstImage.setOnClickListener(view -> clearCurrentActivity());
        favoriteAdapter.setOnItemClickListener(new FavoriteAdapter.FavoriteItemListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                startDrag(viewHolder);
            }

            @Override
            public void onDelete(int position) {
                removeFavorite(position);
            }
        });

        searchAdapter.setOnItemClickListener(new SearchResultEvents.SearchItemListener() {
            @Override
            public void onFavoriteClick(View addIcon, String instrumentId) {
                // The callback runs only after the repository confirms the change, by which point
                // `instruments` already holds the new list; `favorites` is then toggled to match,
                // removing the id if present or appending it at the end.
                toggleFavorite(addIcon, instrumentId, symbol -> {
                    searchAdapter.updateFavorites(instruments);
                    if (favorites.contains(symbol))
                        favorites.remove(symbol);
                    else favorites.add(symbol);
                    favoriteAdapter.updateData(favorites);
                });
            }

            @Override
            public void onItemClick(SearchEntity direction, String b) {
            }

            @Override
            public void onSelect(String instrumentId) {
                // Setting the text fires the inherited text watcher, so the search results are
                // filtered to the chosen id; the cursor is placed after it.
                listBinding.searchInput.setText(instrumentId);
                listBinding.searchInput.setSelection(instrumentId.length());
            }
        });

        // Runs last because it needs listBinding and favoriteAdapter, which are set by this point.
        getInitialDensity();
    }

    /**
     * Called from the favourites adapter's drag callback to start a drag without a long press.
     */
    public void startDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    /**
     * 删除自选合约
     */
    private void removeFavorite(int index) {
        // The id is read by position before the request and later removed by value, so the removal
        // does not depend on the index still being valid when the reply arrives.
        String instrument_id = favorites.get(index);
        if (TextUtils.isEmpty(instrument_id)) return;

        String s_ins_list = InstrumentUtils.updateInsList(instruments, instrument_id, true);
        MarketRepositoryProvider.getRepository().updateInsList(groupTitle, s_ins_list, new MarketCallback() {
            @Override
            public void onSuccess(MarketEntity entity) {
                try {
                    // `isActive` is true when the returned list no longer holds the id, meaning
                    // the removal took effect; only then are both adapters refreshed.
                    boolean isActive = !InstrumentUtils.insListContains(entity.insList, instrument_id);
                    if (isActive) {
                        favorites.remove(instrument_id);
                        instruments = entity.insList;
                        favoriteAdapter.updateData(favorites);
                        searchAdapter.updateFavorites(instruments);
                    }
                    try {
                        // Counts the ids in the saved list, 0 for an empty string and 3 for
                        // "A,B,C"; the inner catch keeps an analytics failure from reaching the
                        // outer handler after the lists are updated.
                        int quoteCounts = entity.insList.isEmpty() ? 0 : entity.insList.split(",").length;
                        JSONObject data = new JSONObject();
                        data.put("self_quote_number", quoteCounts);
                        Analytics.trackEvent("edit_self_quote", data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEmpty() {
            }
        });
    }

    @Override
    protected void onSearchTextChanged(String str) {
        super.onSearchTextChanged(str);
        // Runs for every edit, including clearing the field to an empty string.
        searchAdapter.filter(str);
    }
}
