/*
 * Shows a centered popup with a hint text and a single OK button that notifies a ConfirmListener.
 * The hint is copied into its TextView only inside n(), so setHint must be called before n() runs.
 */
package com.seltefen.futures.common.view.ui.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

public class OneButtonPopupView extends CenterPopupView {

    private TextView hintView;
    private TextView okButton;
    private String hint;
    private ConfirmListener confirmListener;

    public OneButtonPopupView(@NonNull Context context) {
        super(context);
    }

    private void initViews() {
        okButton = findViewById(R.id.ok);
        hintView = findViewById(R.id.hint);
        hintView.setText(hint);
    }

    private void initListeners() {
        // The confirm call is passed to a(...) as a Runnable, and confirmListener is read when it
        // runs, so a listener set after n() still takes effect.
        okButton.setOnClickListener(v -> a(() -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }));
    }

    @Override
    protected void n() {
        super.n();
        initViews();
        initListeners();
    }

    /**
     * Only the field changes here; hintView is not updated, so a call after n() has no visible
     * effect.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {

        void onConfirm();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_one_button;
    }
}
