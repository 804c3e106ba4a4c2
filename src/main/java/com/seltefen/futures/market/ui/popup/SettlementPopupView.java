/*
 * A full-screen popup that shows a settlement text and a confirm button. The text can be set
 * before or after the view is built. n() copies the stored settlementInfo into the TextView, and
 * setSettlementInfo writes straight to the TextView once it exists. The confirm click uses the
 * inherited confirmListener and calls onConfirm inside a Runnable passed to a().
 */
package com.seltefen.futures.market.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.common.view.ui.popup.FullScreenWithStatusPopupView;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class SettlementPopupView extends FullScreenWithStatusPopupView {
    private String settlementInfo;

    private TextView settlementInfoView;

    public SettlementPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void n() {
        super.n();
        settlementInfoView = findViewById(R.id.settlement_info);
        // Shows text set before n() ran; null if setSettlementInfo has not been called yet.
        settlementInfoView.setText(settlementInfo);

        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmListener is inherited, since this class declares no field of that name.
                if (confirmListener != null) {
                    a(new Runnable() {
                        @Override
                        public void run() {
                            confirmListener.onConfirm();
                        }
                    });
                }
            }
        });
    }

    public void setSettlementInfo(String settlementInfo) {
        this.settlementInfo = settlementInfo;
        // The TextView is null until n() has run; in that case only the field is set, and n()
        // shows it later.
        if (settlementInfoView != null) {
            settlementInfoView.setText(settlementInfo);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_settlement;
    }
}
