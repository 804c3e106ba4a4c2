/*
 * Shows a bottom popup with a title and three buttons. bind and change are forwarded to a
 * ThreeButtonListener, while cancel calls c() directly without any listener. The title can be set
 * before or after n(). Before, it is kept in the field and applied once the view is found; after,
 * it is written straight to the view.
 */
package com.seltefen.futures.common.view.ui.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.popup.core.BottomPopupView;

public class ThreePopupView extends BottomPopupView {

    private ThreeButtonListener clickListener;
    private TextView titleView;
    private String title;

    public ThreePopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void n() {
        super.n();
        titleView = findViewById(androidx.media.R.id.title);
        // Each listener call is handed to a(...) as a Runnable, and clickListener is read when
        // that Runnable runs.
        findViewById(R.id.bind).setOnClickListener(v -> a(() -> {
            if (clickListener != null) {
                clickListener.onBind();
            }
        }));
        findViewById(R.id.change).setOnClickListener(v -> a(() -> {
            if (clickListener != null) {
                clickListener.onChange();
            }
        }));
        findViewById(R.id.cancel).setOnClickListener(v -> c());
        // A null title leaves the layout's own text in place.
        if (title != null) {
            titleView.setText(title);
        }
    }

    public void setClickListener(ThreeButtonListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ThreeButtonListener {

        void onBind();

        void onChange();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_three_button;
    }

    public void setTitle(String title) {
        this.title = title;
        // titleView is null until n() has run, so an early call only stores the value.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
