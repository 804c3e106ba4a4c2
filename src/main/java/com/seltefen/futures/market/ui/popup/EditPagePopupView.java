/*
 * A centred dialog for renaming a page. It stores a title and a listener, fills the name field
 * with the title in the p() override and clears it in o(). The confirm click checks the typed name
 * before anything reaches the listener: an empty name or one longer than four chars shows a toast
 * and returns. The listener therefore only ever receives names of one to four chars, together with
 * the stored title. The n() override finds the views before wiring the clicks, because
 * setListeners uses confirmButton.
 */
package com.seltefen.futures.market.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

public class EditPagePopupView extends CenterPopupView {
    private OnEditPageConfirmListener listener;
    private String title;
    private EditText nameEdit;
    private Button confirmButton;

    public EditPagePopupView(@NonNull Context context) {
        super(context);
    }

    private void setListeners() {
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString();
                // TextUtils.isEmpty is true for null or zero length; the text is not trimmed, so a
                // name made only of spaces passes this check.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("名称不为空");
                    return;
                }
                // The limit counts Java chars: "ABCD" (4) passes and "ABCDE" (5) is refused.
                if (name.length() > 4) {
                    ToastUtils.showToast("名称过长");
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(title, name);
                }
            }
        });
    }

    @Override
    protected void n() {
        super.n();
        nameEdit = findViewById(R.id.name);
        // Must be assigned before setListeners runs on the next line.
        confirmButton = findViewById(R.id.confirm);
        setListeners();
    }

    @Override
    protected void o() {
        super.o();
        nameEdit.setText("");
    }

    @Override
    protected void p() {
        super.p();
        nameEdit.setText(title);
        // title must be non-null; the cursor goes after its last char, so "Main" gives position 4.
        nameEdit.setSelection(title.length());
        nameEdit.requestFocus();
    }

    public void setmClickListener(OnEditPageConfirmListener listener) {
        this.listener = listener;
    }

    public void setmTitle(String title) {
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_edit_page;
    }

    public interface OnEditPageConfirmListener {
        void onConfirm(String title, String name);
    }
}
