/*
 * Popup list of strings attached to an anchor view, drawn with its own background and layout.
 * setData can be called before or after the content is built: before, the list is held in items
 * and handed to the adapter in initContent; after, the adapter is updated and redrawn. A tap
 * dismisses the popup and then reports the tapped position and string to the listener set through
 * setOnSelectListener.
 */
package com.seltefen.futures.condition.ui.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.base.adapter.BaseRecyclerAdapter;
import com.seltefen.futureslib.ui.base.adapter.RecyclerViewHolder;
import com.seltefen.futureslib.ui.base.adapter.SimpleListAdapter;
import com.seltefen.futureslib.ui.base.listener.OnItemSelectListener;
import com.seltefen.futureslib.ui.popup.core.AttachPopupView;
import com.seltefen.futureslib.ui.popup.widget.VerticalRecyclerView;

import java.util.List;

public class ListPopupView extends AttachPopupView {
    VerticalRecyclerView recyclerView;
    List<String> items;
    private OnItemSelectListener listener;

    private SimpleListAdapter<String> adapter;

    public ListPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.drawable.popup_view_list_background);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_list;
    }

    @Override
    protected void initContent() {
        super.initContent();
        recyclerView = (VerticalRecyclerView) findViewById(R.id.recyclerView);

        adapter = new SimpleListAdapter<String>(items
                , R.layout.view_popup_list_item) {
            @Override
            protected void bind(@NonNull RecyclerViewHolder holder, @NonNull String item, int position) {
                holder.setText(R.id.tv_text, item);
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // With no listener set, a tap does nothing, not even dismissing the popup.
                if (listener != null) {
                    // Deliver the selection once the popup has been dismissed
                    dismissWith(new Runnable() {
                        @Override
                        public void run() {
                            // The string is read from the adapter's current data, so it reflects
                            // the latest setData call rather than the list the adapter was built
                            // with.
                            listener.onSelect(position, adapter.getData().get(position));
                        }
                    });
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<String> l) {
        this.items = l;
        // Before initContent has run the adapter is null, so the list is only stored and picked up
        // when the content is built.
        if (adapter != null) {
            adapter.setData(l);
            adapter.notifyDataSetChanged();
        }
    }

    public ListPopupView setOnSelectListener(OnItemSelectListener onSelectListener) {
        this.listener = onSelectListener;
        // Returns this so the call can be chained on the popup.
        return this;
    }
}
