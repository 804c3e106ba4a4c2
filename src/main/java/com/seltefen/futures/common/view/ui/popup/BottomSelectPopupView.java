/*
 * Shows a list of strings in a vertical RecyclerView inside a bottom popup, reports the tapped
 * string to an ItemSelectListener, and has a cancel button. setData may be called before or after
 * n() builds the views. If it is called before, the list is held in data and given to the adapter
 * when the adapter is created. If it is called after, the list is pushed straight into the
 * existing adapter. Taps read the same data list by adapter position, so data and the adapter's
 * items must stay in step.
 */
package com.seltefen.futures.common.view.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.chart.adapter.BottomSelectAdapter;
import com.seltefen.futures.ui.gesture.RecyclerTapListener;
import com.seltefen.futureslib.ui.popup.core.BottomPopupView;

import java.util.List;

public class BottomSelectPopupView extends BottomPopupView {

    private RecyclerView recyclerView;
    private ItemSelectListener clickListener;
    private BottomSelectAdapter adapter;

    private List<String> data;

    public BottomSelectPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void n() {
        super.n();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        // data is still null here if setData was not called first; the adapter gets whatever list
        // is current at this point.
        adapter = new BottomSelectAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTapListener(recyclerView, new RecyclerTapListener.ItemGestureListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener call is handed to a(...) as a Runnable instead of being made
                // directly in the touch callback.
                a(new Runnable() {
                    @Override
                    public void run() {
                        // clickListener is checked when the Runnable runs, not when the tap
                        // happens, and the item is looked up in this view's data list by the
                        // tapped position.
                        if (clickListener != null)
                            clickListener.onItemSelected(data.get(position));
                    }
                });
            }

            // Long presses are ignored.
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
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


    public void setClickListener(ItemSelectListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemSelectListener {
        void onItemSelected(String item);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_select_broker;
    }

    /**
     * Stores the list for a later n() and, once the adapter exists, replaces its items; the same
     * list reference is used for position lookups on tap.
     */
    public void setData(List<String> data) {
        this.data = data;
        if (adapter != null) adapter.setItems(data);
    }
}
