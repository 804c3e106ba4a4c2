/*
 * Provides a custom quantity keypad in the same kind of full-width, bottom-end dialog as the price
 * keypad, which edits a given EditText directly. onClick sends digits and "00" to inputKey, delete
 * to backspace, and hide or done to dismiss. Add and subtract do not touch the text; they only
 * call the optional OnAddSubtractListener. inputKey stops an empty field from starting with a
 * zero, and a fully selected field is replaced by the next key.
 */
package com.seltefen.futures.keyboard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DisplayUtils;

public class VolumeKeyboardDialog implements View.OnClickListener {

    private EditText editText;
    private Dialog dialog;
    /**
     * Optional; while it is null, the add and subtract buttons do nothing.
     */
    private OnAddSubtractListener listener;

    public VolumeKeyboardDialog(Context context, Activity activity, EditText editText) {
        this.editText = editText;
        dialog = new Dialog(activity, R.style.Theme_Light_No_Dim_Dialog);

        View view = View.inflate(activity, R.layout.view_dialog_volume_keyboard, null);

        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.END | Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DisplayUtils.getScreenWidth(context);
            // Replaces the window flags so outside touches reach the windows behind and also
            // arrive here as ACTION_OUTSIDE, which dismisses the dialog.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            window.setAttributes(layoutParams);

            window.getDecorView().setOnTouchListener(
                    new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                dialog.dismiss();
                            }
                            return false;
                        }
                    });
        }

        view.findViewById(R.id.button0).setOnClickListener(this);
        view.findViewById(R.id.button1).setOnClickListener(this);
        view.findViewById(R.id.button2).setOnClickListener(this);
        view.findViewById(R.id.button3).setOnClickListener(this);
        view.findViewById(R.id.button4).setOnClickListener(this);
        view.findViewById(R.id.button5).setOnClickListener(this);
        view.findViewById(R.id.button6).setOnClickListener(this);
        view.findViewById(R.id.button7).setOnClickListener(this);
        view.findViewById(R.id.button8).setOnClickListener(this);
        view.findViewById(R.id.button9).setOnClickListener(this);
        view.findViewById(R.id.button_delete).setOnClickListener(this);
        view.findViewById(R.id.button_hide).setOnClickListener(this);
        view.findViewById(R.id.button_double_zero).setOnClickListener(this);
        view.findViewById(R.id.button_done).setOnClickListener(this);
        view.findViewById(R.id.button_add).setOnClickListener(this);
        view.findViewById(R.id.button_subtract).setOnClickListener(this);

        // The sixteen buttons all share this object as their click listener.
        dialog.setContentView(view);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        Editable editable = editText.getText();
        String text = editText.getText().toString();
        // The length is used as the insert and delete point, so input always goes to the end of
        // the field whatever the cursor position.
        int start = editText.length();

        switch (view.getId()) {
            case R.id.button0:
                inputKey("0", editable, text, start);
                break;
            case R.id.button1:
                inputKey("1", editable, text, start);
                break;
            case R.id.button2:
                inputKey("2", editable, text, start);
                break;
            case R.id.button3:
                inputKey("3", editable, text, start);
                break;
            case R.id.button4:
                inputKey("4", editable, text, start);
                break;
            case R.id.button5:
                inputKey("5", editable, text, start);
                break;
            case R.id.button6:
                inputKey("6", editable, text, start);
                break;
            case R.id.button7:
                inputKey("7", editable, text, start);
                break;
            case R.id.button8:
                inputKey("8", editable, text, start);
                break;
            case R.id.button9:
                inputKey("9", editable, text, start);
                break;
            case R.id.button_double_zero:
                inputKey("00", editable, text, start);
                break;
            case R.id.button_delete:
                backspace(editable, text, start);
                break;
            case R.id.button_hide:
            case R.id.button_done:
                dialog.dismiss();
                break;
            // The listener is read at click time, so it can be set or replaced while the keypad is
            // showing.
            case R.id.button_add:
                if (listener != null) {
                    listener.onAdd();
                }
                break;
            case R.id.button_subtract:
                if (listener != null) {
                    listener.onSubtract();
                }
                break;
        }
    }

    public void setmListener(OnAddSubtractListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the same rules as the price keypad: any selection or a field holding one of the four
     * words is cleared completely; otherwise the last character is removed, and an empty field is
     * left alone.
     */
    private void backspace(Editable editable, String text, int start) {
        if (editable.length() > 0) {
            if ("挂价".equals(text)
                    || "对价".equals(text)
                    || "市价".equals(text)
                    || "最新价".equals(text)
                    || editText.hasSelection()) {
                editable.clear();
            } else {
                editable.delete(start - 1, start);
            }
        }
    }

    private void inputKey(String key, Editable editable, String text, int start) {
        // Only an empty field rejects "0" and "00". A non-empty, fully selected field still
        // accepts them; for example, "5" selected and then 0 pressed gives "0".
        if (TextUtils.isEmpty(text) && ("0".equals(key) || "00".equals(key))) {
            return;
        }
        // A selection as wide as the text means everything is selected, so the key replaces the
        // text; otherwise it is appended at the end.
        if (editText.getSelectionEnd() - editText.getSelectionStart() == editable.length()) {
            editable.clear();
            editable.insert(0, key);
        } else {
            editable.insert(start, key);
        }
    }

    //数量键盘加减按键回调
    public interface OnAddSubtractListener {
        /**
         * Called only from the add and subtract buttons, with no argument; the implementer decides
         * how the quantity changes.
         */
        void onAdd();

        void onSubtract();
    }

    /**
     * Lets callers close the keypad outside the hide, done and outside-touch paths.
     */
    public void dismiss(){
        dialog.dismiss();
    }
}
