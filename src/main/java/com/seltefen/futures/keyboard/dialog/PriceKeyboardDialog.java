/*
 * Provides a custom price keypad in a dialog pinned to the bottom-end of the screen at full screen
 * width, which edits a given EditText directly. Every button routes to onClick. onClick reads the
 * field's text, length and selection, then sends digits, dot, minus and four word keys to
 * inputKey, delete to backspace, and hide or done to dismiss. A word key ("挂价", "对价", "市价", "最新价")
 * replaces the whole field, and any later key press clears that word first. The window lets
 * outside touches through and closes when one occurs.
 */
package com.seltefen.futures.keyboard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DisplayUtils;

public class PriceKeyboardDialog implements View.OnClickListener {

    private EditText editText;
    private Dialog dialog;

    public PriceKeyboardDialog(Context context, Activity activity, EditText editText) {
        this.editText = editText;
        // The activity owns the dialog and inflates its layout, while context is only used to read
        // the screen width.
        dialog = new Dialog(activity, R.style.Theme_Light_No_Dim_Dialog);

        View view = View.inflate(activity, R.layout.view_dialog_price_keyboard, null);

        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.END | Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DisplayUtils.getScreenWidth(context);
            // Assigning the flags replaces any existing ones. FLAG_NOT_TOUCH_MODAL passes outside
            // touches to the windows behind, and FLAG_WATCH_OUTSIDE_TOUCH delivers the
            // ACTION_OUTSIDE event that the listener below uses to dismiss.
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
                            // Returning false leaves the touch unconsumed, so the decor view still
                            // handles it normally.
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
        view.findViewById(R.id.button_dot).setOnClickListener(this);
        view.findViewById(R.id.button_delete).setOnClickListener(this);
        view.findViewById(R.id.button_hide).setOnClickListener(this);
        view.findViewById(R.id.button_negative).setOnClickListener(this);
        view.findViewById(R.id.button_done).setOnClickListener(this);
        view.findViewById(R.id.button_opponent).setOnClickListener(this);
        view.findViewById(R.id.button_queued).setOnClickListener(this);
        view.findViewById(R.id.button_market).setOnClickListener(this);
        view.findViewById(R.id.button_last).setOnClickListener(this);

        // All nineteen buttons share this object as their click listener, and onClick tells them
        // apart by view id.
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
        // start is the text length, not the cursor position, so keys always append at the end and
        // delete always removes the last character. textLength is the selection width, which
        // equals the full length when everything is selected and also when the field is empty (0
        // == 0).
        int start = editText.length();

        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        int textLength = selectionEnd - selectionStart;

        switch (view.getId()) {
            case R.id.button0:
                inputKey("0", editable, text, start, textLength);
                break;
            case R.id.button1:
                inputKey("1", editable, text, start, textLength);
                break;
            case R.id.button2:
                inputKey("2", editable, text, start, textLength);
                break;
            case R.id.button3:
                inputKey("3", editable, text, start, textLength);
                break;
            case R.id.button4:
                inputKey("4", editable, text, start, textLength);
                break;
            case R.id.button5:
                inputKey("5", editable, text, start, textLength);
                break;
            case R.id.button6:
                inputKey("6", editable, text, start, textLength);
                break;
            case R.id.button7:
                inputKey("7", editable, text, start, textLength);
                break;
            case R.id.button8:
                inputKey("8", editable, text, start, textLength);
                break;
            case R.id.button9:
                inputKey("9", editable, text, start, textLength);
                break;
            case R.id.button_dot:
                inputKey(".", editable, text, start, textLength);
                break;
            case R.id.button_delete:
                backspace(editable, text, start);
                break;
            case R.id.button_hide:
            case R.id.button_done:
                dialog.dismiss();
                break;
            case R.id.button_negative:
                inputKey("-", editable, text, start, textLength);
                break;
            case R.id.button_queued:
                // The word is passed as text as well as key, so inputKey's first branch always
                // runs and the field ends up holding exactly that word.
                inputKey("挂价", editable, "挂价", start, textLength);
                break;
            case R.id.button_opponent:
                inputKey("对价", editable, "对价", start, textLength);
                break;
            case R.id.button_market:
                inputKey("市价", editable, "市价", start, textLength);
                break;
            case R.id.button_last:
                inputKey("最新价", editable, "最新价", start, textLength);
                break;
        }
    }

    private void backspace(Editable editable, String text, int start) {
        // Does nothing on an empty field. The whole field is cleared when it holds a word key or
        // has any selection; otherwise the last character is removed, for example "12.5" becomes
        // "12.".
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

    /**
     * A dot is ignored once the text already has one. An empty or fully selected field is replaced
     * by the key; for example, pressing "-" on an empty field gives "-". Otherwise "-" flips the
     * sign through toggleSign, and any other key is appended.
     */
    private void inputKey(String key, Editable editable, String text, int start, int textLength) {
        if ("挂价".equals(text)
                || "对价".equals(text)
                || "市价".equals(text)
                || "最新价".equals(text)) {
            editable.clear();
            editable.insert(0, key);
        } else if (!(".".equals(key) && text.contains("."))) {
            if (textLength == editable.length()) {
                editable.clear();
                editable.insert(0, key);
            } else if ("-".equals(key)) {
                text = toggleSign(text);
                editable.clear();
                editable.insert(0, text);
            } else {
                editable.insert(start, key);
            }
        }
    }

    /**
     * “-”按键，text取反
     * 0 不变，>0 前加“-”，<0 去掉“-”
     *
     * @param text 原始值。
     */
    private String toggleSign(String text) {
        try {
            // If the text cannot be parsed, such as a lone "-", the text is returned unchanged. A
            // value of zero also stays as it is. For a negative value, replace removes every "-",
            // so "-3.5" becomes "3.5".
            float number = Float.parseFloat(text);
            if (number < 0) {
                text = text.replace("-", "");
            } else if (number > 0) {
                text = "-" + text;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Lets callers close the keypad outside the hide, done and outside-touch paths.
     */
    public void dismiss(){
        dialog.dismiss();
    }
}
