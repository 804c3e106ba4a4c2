/*
 * A partial-shadow dropdown that lists page names, with per-row select, delete and edit actions
 * and a footer for adding a page. Each action is forwarded to an OnMarketActionListener.
 * updatePages stores the list and the selected index, and pushes them into the adapter once it
 * exists. The n() override builds the adapter from whatever those fields hold at that moment, so
 * pages given before n() still appear. Select, edit and add reach the listener inside a Runnable
 * passed to a(); delete calls the listener directly and is refused while only one page remains.
 */
package com.seltefen.futures.market.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.option.MarketPopupAdapter;
import com.seltefen.futureslib.ui.popup.impl.PartShadowPopupView;

import java.util.List;

public class MarketPopupView extends PartShadowPopupView {
    private OnMarketActionListener listener;

    private RecyclerView recyclerView;
    private MarketPopupAdapter adapter;
    private List<String> pages;
    private int selectedIndex;

    public MarketPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void n() {
        super.n();

        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, rows change without animation when updateMarkets refreshes them.
        recyclerView.setItemAnimator(null);
        // Built from the pages and selectedIndex fields as they are at this point; later changes
        // arrive through updatePages.
        adapter = new MarketPopupAdapter(getContext(), pages, selectedIndex);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MarketPopupAdapter.OnMarketClickListener() {
            @Override
            public void onMarketClick(int index) {
                // The name is read and captured as final before the Runnable, so the value
                // delivered is the one at this index at click time.
                final String market = adapter.getMarkets().get(index);
                if (listener != null) {
                    a(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPageSelected(market);
                        }
                    });
                }
            }

            @Override
            public void onMarketDeleteClick(int index) {
                // With exactly one page, the delete action is refused with a toast. Unlike the other
                // handlers, this one indexes the pages field rather than adapter.getMarkets().
                if (pages.size() == 1){
                    ToastUtils.showToast("必须保留一页");
                    return;
                }
                final String page = pages.get(index);
                if (listener != null) {
                    // Passes both the name and its position, and is called directly rather than
                    // through a().
                    listener.onPageDelete(page, index);
                }
            }

            @Override
            public void onMarketSettingClick(int index) {
                final String market = adapter.getMarkets().get(index);
                if (listener != null) {
                    a(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPageEdit(market);
                        }
                    });
                }
            }

            @Override
            public void onFooterClick() {
                if (listener != null) {
                    a(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAddPage();
                        }
                    });
                }
            }
        });

        // Touching the background view only calls c().
        findViewById(R.id.background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c();
            }
        });
    }

    @Override
    protected void o() {
        super.o();
    }

    @Override
    protected void p() {
        super.p();
    }

    public void setmClickListener(OnMarketActionListener listener) {
        this.listener = listener;
    }


    /**
     * Stores the values even while the adapter is null, so n() can use them later. After n(), the
     * same list reference goes to updateMarkets. The delete guard reads this stored list.
     */
    public void updatePages(List<String> pages, int selectedIndex) {
        this.pages = pages;
        this.selectedIndex = selectedIndex;

        if (adapter != null) {
            adapter.updateMarkets(pages, selectedIndex);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_market;
    }

    public interface OnMarketActionListener {
        void onPageSelected(String page);

        void onPageDelete(String page, int index);

        void onPageEdit(String page);

        void onAddPage();
    }
}
