/*
 * Shows a centered popup with a hint, a cancel button and an OK button, and both buttons forward
 * to a TwoButtonListener. The hint and OK texts can be overridden. The setters store the text and,
 * once n() has found the views, also write it to them. n() applies any stored text, so either call
 * order works. Null texts set before n() leave the layout defaults.
 */
package com.seltefen.futures.common.view.ui.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

public class TwoButtonPopupView extends CenterPopupView {

    private TextView hintView;
    private TextView cancelButton;
    private TextView okButton;
    private String okTitle;
    private String hintTitle;
    private TwoButtonListener confirmListener;

    public TwoButtonPopupView(@NonNull Context context) {
        super(context);
    }

    private void initViews() {
        hintView = findViewById(R.id.hint);
        cancelButton = findViewById(R.id.cancel);
        okButton = findViewById(R.id.ok);
        if (hintTitle != null) {
            hintView.setText(hintTitle);
        }
        if (okTitle != null) {
            okButton.setText(okTitle);
        }
    }

    private void initListeners() {
        cancelButton.setOnClickListener(v -> {
            // Without a listener, cancel does nothing, and a(...) is not called at all.
            if (confirmListener != null) {
                a(() -> confirmListener.onCancel());
            }
        });
        okButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                // The OK call is wrapped in a Runnable for a(...) rather than being made directly.
                a(() -> confirmListener.onOk());
            }
        });
    }

    @Override
    protected void n() {
        super.n();
        initViews();
        initListeners();
    }

    public void setHintTitle(String hintTitle) {
        this.hintTitle = hintTitle;
        // Unlike initViews, a null hintTitle passed after n() is written to the view rather than
        // skipped.
        if (hintView != null) {
            hintView.setText(hintTitle);
        }
    }

    public void setOkTitle(String okTitle) {
        this.okTitle = okTitle;
        if (okButton != null) {
            okButton.setText(okTitle);
        }
    }

    public interface TwoButtonListener {

        void onOk();

        void onCancel();
    }

    public void setOnConfirmListener(TwoButtonListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_two_button;
    }
}
