/*
 * A bottom sheet of six horizontal tag rows (type, exchange, time, product, month and sort) filled
 * from fixed lists, with cancel and OK actions. setmActivity has to be called before n(), because
 * initLists passes the activity to every layout manager and adapter. n() runs initLists before
 * initListeners, since initListeners uses the cancel and OK views that initLists finds. Each
 * FilterTagAdapter gets its items, an initially selected label and one of the MODE_* values. OK
 * calls onConfirm with an empty key inside a Runnable passed to a().
 */
package com.seltefen.futures.market.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.option.FilterTagAdapter;
import com.seltefen.futureslib.ui.popup.core.BottomPopupView;

import java.util.ArrayList;

public class QuoteFilterPopupView extends BottomPopupView {
    /**
     * Mode values handed to FilterTagAdapter: the type row uses MODE_NONE, the sort row
     * MODE_SINGLE, and the other four rows MODE_MULTIPLE.
     */
    public static int MODE_NONE = 0;
    public static int MODE_MULTIPLE = 1;
    public static int MODE_SINGLE = 2;
    private OnQuoteFilterConfirmListener confirmListener;

    /**
     * Set through setmActivity and used as the context for every layout manager and adapter in
     * initLists.
     */
    private Activity activity;
    private TextView cancelView;
    private TextView okView;
    private RecyclerView typeList;
    private FilterTagAdapter typeAdapter;
    private RecyclerView exchangeList;
    private FilterTagAdapter exchangeAdapter;
    private RecyclerView timeList;
    private FilterTagAdapter timeAdapter;
    private RecyclerView productList;
    private FilterTagAdapter productAdapter;
    private RecyclerView monthList;
    private FilterTagAdapter monthAdapter;
    private RecyclerView sortList;
    private FilterTagAdapter sortAdapter;

    private ArrayList<String> typeItems;
    private ArrayList<String> exchangeItems;
    private ArrayList<String> timeItems;
    private ArrayList<String> productItems;
    private ArrayList<String> monthItems;
    private ArrayList<String> sortItems;

    public QuoteFilterPopupView(@NonNull Context context) {
        super(context);
    }

    private void initLists() {
        typeList = findViewById(R.id.type_list);
        exchangeList = findViewById(R.id.exchange_list);
        timeList = findViewById(R.id.time_list);
        productList = findViewById(R.id.product_list);
        monthList = findViewById(R.id.month_list);
        sortList = findViewById(R.id.sort_list);

        final Switch switchButton = findViewById(R.id.switch_button);
        cancelView = findViewById(R.id.cancel);
        okView = findViewById(R.id.ok);

        // Every row scrolls horizontally, in normal order.
        typeList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        exchangeList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        timeList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        productList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        monthList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        sortList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // Each call to initLists builds fresh lists, so items never pile up from earlier runs.
        typeItems = new ArrayList<>();
        exchangeItems = new ArrayList<>();
        timeItems = new ArrayList<>();
        productItems = new ArrayList<>();
        monthItems = new ArrayList<>();
        sortItems = new ArrayList<>();

        typeItems.add("期货");
        typeItems.add("期权");
        typeItems.add("组合");

        // In every row, the initial label passed to the adapter below is the row's first item.
        exchangeItems.add("全部");
        exchangeItems.add("上期所");
        exchangeItems.add("大商所");
        exchangeItems.add("郑商所");
        exchangeItems.add("中金所");
        exchangeItems.add("上期能源");

        timeItems.add("全部");
        timeItems.add("日盘");
        timeItems.add("夜盘");

        productItems.add("全部");
        productItems.add("铜");
        productItems.add("铝");
        productItems.add("锌");
        productItems.add("铅");
        productItems.add("锡");

        // Thirteen entries: the "all" label followed by twelve months.
        monthItems.add("全部");
        monthItems.add("1月");
        monthItems.add("2月");
        monthItems.add("3月");
        monthItems.add("4月");
        monthItems.add("5月");
        monthItems.add("6月");
        monthItems.add("7月");
        monthItems.add("8月");
        monthItems.add("9月");
        monthItems.add("10月");
        monthItems.add("11月");
        monthItems.add("12月");

        sortItems.add("默认");
        sortItems.add("成交量");
        sortItems.add("持仓量");
        sortItems.add("涨跌");

        // Arguments are the context, the items, the initially selected label and the mode.
        typeAdapter = new FilterTagAdapter(activity, typeItems,
                "期货", MODE_NONE);
        exchangeAdapter = new FilterTagAdapter(activity, exchangeItems,
                "全部", MODE_MULTIPLE);
        timeAdapter = new FilterTagAdapter(activity, timeItems,
                "全部", MODE_MULTIPLE);
        productAdapter = new FilterTagAdapter(activity, productItems,
                "全部", MODE_MULTIPLE);
        monthAdapter = new FilterTagAdapter(activity, monthItems,
                "全部", MODE_MULTIPLE);
        sortAdapter = new FilterTagAdapter(activity, sortItems,
                "默认", MODE_SINGLE);

        typeList.setAdapter(typeAdapter);
        exchangeList.setAdapter(exchangeAdapter);
        timeList.setAdapter(timeAdapter);
        productList.setAdapter(productAdapter);
        monthList.setAdapter(monthAdapter);
        sortList.setAdapter(sortAdapter);
    }

    private void initListeners() {
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                c();
            }
        });
        okView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    a(new Runnable() {
                        @Override
                        public void run() {
                            // The key passed here is the empty string.
                            confirmListener.onConfirm("");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void n() {
        super.n();
        // Must run before initListeners, which reads cancelView and okView.
        initLists();
        initListeners();
    }

    /**
     * Call before n(); otherwise the layout managers and adapters receive a null activity.
     */
    public void setmActivity(Activity activity) {
        this.activity = activity;
    }
    public void setmConfirmListener(OnQuoteFilterConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_quote_filter;
    }

    public interface OnQuoteFilterConfirmListener {
        void onConfirm(String key);
    }
}
