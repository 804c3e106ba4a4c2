/*
 * A centred dialog that asks for a page name and hands it to a confirm listener along with the
 * stored title. setmTitle and setmClickListener only store values in fields. The n() override
 * looks up the name field and the confirm button, then wires the clicks. The p() override puts the
 * title into the field, places the cursor at its end and focuses it, and o() empties the field.
 * The confirm click forwards the field's text without any checks, so an empty name reaches the
 * listener as "".
 */
package com.seltefen.futures.market.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

public class AddPagePopupView extends CenterPopupView {
    private OnAddPageConfirmListener listener;
    private String title;
    private EditText nameEdit;
    private Button confirmButton;

    public AddPagePopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Reads nameEdit and confirmButton, so n() calls it only after both lookups; if it ran
     * earlier, confirmButton would still be null.
     */
    private void setListeners() {
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only calls c(); the listener is not told.
                c();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so it includes any edits made after p() put the
                // title into the field.
                String name = nameEdit.getText().toString();
                if (listener != null) {
                    // The first argument is whatever setmTitle last stored, and it stays null if
                    // setmTitle was never called.
                    listener.onConfirm(title, name);
                }
            }
        });
    }

    @Override
    protected void n() {
        super.n();
        nameEdit = findViewById(R.id.name);
        confirmButton = findViewById(R.id.confirm);
        setListeners();
    }

    @Override
    protected void o() {
        super.o();
        // Clears the field; p() writes the title back in, so the field shows either nothing or the
        // current title.
        nameEdit.setText("");
    }

    @Override
    protected void p() {
        super.p();
        // title must be non-null here because its length is read; for example, a title "Main" puts
        // the cursor at position 4, after the last character.
        nameEdit.setText(title);
        nameEdit.setSelection(title.length());
        nameEdit.requestFocus();
    }

    public void setmClickListener(OnAddPageConfirmListener listener) {
        this.listener = listener;
    }

    public void setmTitle(String title) {
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_add_page;
    }

    public interface OnAddPageConfirmListener {
        /**
         * Receives the stored title first and the typed name second.
         */
        void onConfirm(String ttitle, String name);
    }
}
