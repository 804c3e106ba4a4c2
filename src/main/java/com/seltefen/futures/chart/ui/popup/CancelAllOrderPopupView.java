/*
 * Shows a centered confirmation dialog for cancelling a list of orders. setData stores the list,
 * and pressing ok dismisses the dialog and then passes that list to CancelAllListener.onConfirm.
 * Pressing cancel only dismisses.
 */
package com.seltefen.futures.chart.ui.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.common.model.bean.tradebean.OrderEntity;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

import java.util.List;

public class CancelAllOrderPopupView extends CenterPopupView {
    private List<OrderEntity> orders;
    private CancelAllListener cancelAllListener;
    private TextView cancelView;
    private TextView okView;

    public CancelAllOrderPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_cancel_all_order;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views must be found before the listeners are attached, because setClickListeners
        // dereferences them.
        findViews();
        setClickListeners();
    }

    private void findViews() {
        cancelView = findViewById(R.id.cancel);
        okView = findViewById(R.id.ok);
    }

    private void setClickListeners() {
        cancelView.setOnClickListener(v -> dismiss());
        // With no listener set, the ok button does nothing at all, not even dismiss.
        okView.setOnClickListener(v -> {
            if (cancelAllListener != null) {
                // The orders field is read when the dismiss callback runs, so it reflects the
                // latest setData call made before then.
                dismissWith(() -> cancelAllListener.onConfirm(orders));
            }
        });
    }

    public void setData(List<OrderEntity> orders) {
        this.orders = orders;
    }

    public void setOnCancelAllListener(CancelAllListener listener) {
        cancelAllListener = listener;
    }

    public interface CancelAllListener {
        void onConfirm(List<OrderEntity> orders);
    }
}
