// Stand-in for the toast library that the app bundles under a renamed package: a toast's looks,
// and the text view built from them.
package com.seltefen.futureslib.ui.toast.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public abstract class BaseToastStyle {

    private final Context context;

    public BaseToastStyle(Context context) {
        this.context = context;
    }

    public abstract float getTextSize();

    public abstract int getBackgroundColor();

    public abstract int getTextColor();

    public abstract int getPaddingStart();

    public abstract int getPaddingTop();

    public abstract int getPaddingEnd();

    public abstract int getPaddingBottom();

    public abstract int getCornerRadius();

    protected int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    protected int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public View createView(CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        view.setTextColor(getTextColor());
        view.setPaddingRelative(getPaddingStart(), getPaddingTop(), getPaddingEnd(), getPaddingBottom());
        GradientDrawable background = new GradientDrawable();
        background.setColor(getBackgroundColor());
        background.setCornerRadius(getCornerRadius());
        view.setBackground(background);
        return view;
    }
}
