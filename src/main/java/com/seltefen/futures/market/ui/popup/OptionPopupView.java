/*
 * A centred picker with a vertical product list and a two-column instrument grid. updateOptions
 * stores the selected product and both lists; once n() has built the adapters, it also pushes the
 * data into them. Before that, the stored values seed the adapters. A product click calls
 * onProductSelected directly, while an instrument click delivers onInstrumentSelected inside a
 * Runnable passed to a(). A next button scrolls the product list forward by one item.
 */
package com.seltefen.futures.market.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.option.InstrumentAdapter;
import com.seltefen.futures.option.ProductAdapter;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class OptionPopupView extends CenterPopupView {
    private RecyclerView productList;
    private RecyclerView instrumentList;
    private ProductAdapter productAdapter;
    private InstrumentAdapter instrumentAdapter;

    private List<String> products;
    private List<String> instruments;
    /**
     * Starts as "" so ProductAdapter gets a non-null selection when n() runs before updateOptions.
     */
    private String selectedProduct = "";
    private OnOptionSelectListener listener;


    public OptionPopupView(@NonNull Context context) {
        super(context);
        // Empty lists, so the adapters created in n() get lists rather than null when
        // updateOptions has not been called yet.
        products = new ArrayList<>();
        instruments = new ArrayList<>();
    }

    @Override
    protected void n() {
        super.n();
        productList = findViewById(R.id.rv_product);
        instrumentList = findViewById(R.id.rv_instrument);

        productList.setLayoutManager(new LinearLayoutManager(getContext()));
        productList.setItemAnimator(null);

        productAdapter = new ProductAdapter(getContext(), products, selectedProduct);
        productList.setAdapter(productAdapter);

        // Two columns, so instruments fill rows of two.
        instrumentList.setLayoutManager(new GridLayoutManager(getContext(),
                2));
        instrumentList.setItemAnimator(null);

        instrumentAdapter = new InstrumentAdapter(getContext(), instruments);
        instrumentList.setAdapter(instrumentAdapter);

        productAdapter.setOnItemClickListener(new ProductAdapter.ProductClickListener() {
            @Override
            public void onItemClick(String product) {
                if (listener != null) {
                    // Product clicks go to the listener directly, not through a().
                    listener.onProductSelected(product);
                }
            }
        });
        instrumentAdapter.setmOnItemClickListener(new InstrumentAdapter.InstrumentClickListener() {
            @Override
            public void onItemClick(final String item) {
                // item is final so the Runnable can capture it; listener is checked inside run(),
                // at the moment the Runnable executes.
                a(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onInstrumentSelected(item);
                        }
                    }
                });
            }

        });

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c();
            }
        });

        // Scroll the product list one item past the last visible one
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on the LinearLayoutManager set in n(); for example, if items 0
                // to 4 are visible, this gives 4 and the list scrolls to position 5.
                int lastVisibleItemPosition = ((LinearLayoutManager) productList.getLayoutManager()).findLastVisibleItemPosition();
                int position = lastVisibleItemPosition + 1;
                productList.smoothScrollToPosition(position);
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


    public void setmClickListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    public void updateOptions(String product, List<String> products, List<String> instruments) {
        this.selectedProduct = product;
        this.products = products;
        this.instruments = instruments;
        // Both adapters are created together in n(), so checking productAdapter covers
        // instrumentAdapter too; before n(), the new values only stay in the fields.
        if (productAdapter != null) {
            productAdapter.updateProducts(products, product);
            instrumentAdapter.updateInstruments(this.instruments);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_option;
    }

    public interface OnOptionSelectListener {
        void onProductSelected(String product);

        void onInstrumentSelected(String instrument);
    }
}
