/*
 * Centered yes/no dialog that confirms deleting an account. onCreate finds the cancel and OK views
 * and binds them: cancel only closes, and OK closes and then calls OnDeleteListener. It carries no
 * data, so the listener decides what gets deleted.
 */
package com.seltefen.futures.trade.ui.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

/**
 * 删除账户确认弹出框
 */
public class DeleteAccountPopupView extends CenterPopupView {
    private TextView cancelView;
    private TextView okView;

    private OnDeleteListener deleteListener;

    public DeleteAccountPopupView(@NonNull Context context) {
        super(context);
    }

    private void initViews() {
        cancelView = findViewById(R.id.cancel);
        okView = findViewById(R.id.ok);
    }

    private void bindListeners() {
        cancelView.setOnClickListener(v -> dismiss());

        okView.setOnClickListener(v -> {
            // With no listener, OK does nothing and the dialog stays open. With one, onConfirm
            // runs after the dismiss finishes.
            if (deleteListener != null) {
                dismissWith(() -> deleteListener.onConfirm());
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        bindListeners();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_delete_account;
    }

    public interface OnDeleteListener {
        void onConfirm();
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
