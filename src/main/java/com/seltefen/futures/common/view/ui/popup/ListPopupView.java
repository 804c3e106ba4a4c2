/*
 * Shows strings in a VerticalRecyclerView inside a popup attached to an anchor, one row per
 * string, and reports the chosen index and string to an f_2 listener. The adapter is built in l().
 * Calling setStringData before that only stores the list. Calling it later also pushes the list to
 * the adapter and redraws every row. setItemSelectListener returns this so calls can be chained.
 */
package com.seltefen.futures.common.view.ui.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.b.b.a_2;
import com.seltefen.futureslib.ui.b.b.d_2;
import com.seltefen.futureslib.ui.b.b.e_2;
import com.seltefen.futureslib.ui.b.e.f_2;
import com.seltefen.futureslib.ui.popup.core.AttachPopupView;
import com.seltefen.futureslib.ui.popup.widget.VerticalRecyclerView;

import java.util.List;

public class ListPopupView extends AttachPopupView {

    VerticalRecyclerView recyclerView;
    List<String> data;
    private f_2 itemSelectListener;
    private a_2<String> adapter;

    public ListPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.drawable.popup_view_list_background);
    }

    @Override
    protected void l() {
        super.l();
        recyclerView = findViewById(R.id.recyclerView);
        // Each row is inflated from view_popup_list_item, and its string is placed into tv_text.
        adapter = new a_2<String>(data, R.layout.view_popup_list_item) {
            @Override
            protected void a(@NonNull e_2 holder, @NonNull String s, int position) {
                holder.a(R.id.tv_text, s);
            }
        };
        adapter.setOnItemClickListener(new d_2.c_2() {
            @Override
            public void a(View view, RecyclerView.ViewHolder holder, int position) {
                // The listener is checked at tap time; with none set, taps do nothing.
                if (itemSelectListener != null) {
                    // The item comes from adapter.a() at the tapped position rather than from the
                    // data field, and the call is wrapped in a Runnable passed to this popup's
                    // a(...).
                    ListPopupView.this.a(() -> itemSelectListener.a(position, adapter.a().get(position)));
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setStringData(List<String> data) {
        this.data = data;
        if (adapter != null) {
            adapter.a(data);
            // notifyDataSetChanged rebinds every row, because no per-item change is computed.
            adapter.notifyDataSetChanged();
        }
    }

    public ListPopupView setItemSelectListener(f_2 l) {
        this.itemSelectListener = l;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_list;
    }
}
