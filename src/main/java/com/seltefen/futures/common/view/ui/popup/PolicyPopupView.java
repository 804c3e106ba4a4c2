/*
 * Shows a centered policy popup whose hint text contains document names in 《 brackets, and turns
 * those names into tappable links. Each link opens SelteFenActivity with url and title extras.
 * isCondition switches both the title resource and the hint source. In condition mode the hint
 * comes from a string resource and gets one link. Otherwise the layout's own hint text is kept and
 * gets two links, at the first and last 《. OK and Cancel forward to the PolicyClickListener, and
 * setIsCondition must be called before n() because the flag shapes the text only there.
 */
package com.seltefen.futures.common.view.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.setting.controller.SelteFenActivity;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

public class PolicyPopupView extends CenterPopupView {

    protected PolicyClickListener confirmListener;
    private boolean isCondition;

    public PolicyPopupView(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void n() {
        super.n();
        TextView textView = findViewById(androidx.media.R.id.title);
        textView.setText(isCondition ? getResources().getString(R.string.policy_popup_view_condition_title) : getResources().getString(R.string.policy_popup_view_title));
        TextView hint = findViewById(R.id.hint);
        // In the default mode the text already in the hint view from the layout is reused, so the
        // link positions depend on that layout string.
        String str = isCondition ? getResources().getString(R.string.policy_popup_view_condition_hint) : hint.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(str);
        // The text must contain 《 with at least 6 characters from it (9 in condition mode).
        // Otherwise indexOf gives -1 or the end passes the length, and setSpan rejects the range.
        // For example, 《 at index 10 gives a link over 10 to 16 in default mode.
        int index = str.indexOf("《");
        // Clickable span over the first 《...》 document title
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), SelteFenActivity.class);
                // isCondition is read when the link is tapped, so it chooses the target and title
                // at that time.
                if (isCondition){
                    intent.putExtra("url", "https://www.futures-app.example/severorder-disclaimer/");
                    intent.putExtra("title", "条件单免责条款");
                }
                else {
                    intent.putExtra("url", "https://www.futures-app.example/app-disclaimer/");
                    intent.putExtra("title", "用户协议");
                }
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link colour comes from a colour resource and the underline is removed; super
                // runs first so the rest of the draw state is kept.
                ds.setColor(getResources().getColor(R.color.account_fragment_item_switch_trade));
                ds.setUnderlineText(false);
            }
        }, index, isCondition? index + 9 : index + 6, 0);
        if (!isCondition) {
            // If the text holds only one 《, index1 equals index and both spans cover the same
            // range.
            int index1 = str.lastIndexOf("《");
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(getContext(), SelteFenActivity.class);
                    intent.putExtra("url", "https://www.futures-app.example/privacynotice/");
                    intent.putExtra("title", "隐私政策");
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.account_fragment_item_switch_trade));
                    ds.setUnderlineText(false);
                }
            }, index1, index1 + 6, 0);
        }
        // LinkMovementMethod is what makes the ClickableSpans react to taps; without it the links
        // would only be coloured.
        hint.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the spans on the text shown by the view.
        hint.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        findViewById(R.id.ok).setOnClickListener(v -> {
            // With no listener set, OK and Cancel do nothing; the check happens at click time,
            // before a(...) is reached.
            if (confirmListener != null) {
                a(() -> {
                    confirmListener.onConfirm();
                });
            }
        });
        findViewById(R.id.cancel).setOnClickListener(v -> {
            if (confirmListener != null) {
                a(() -> {
                    confirmListener.onCancel();
                });
            }
        });
    }

    public void setIsCondition(boolean isCondition) {
        this.isCondition = isCondition;
    }

    public interface PolicyClickListener {

        void onConfirm();

        void onCancel();
    }

    public void setOnConfirmListener(PolicyClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_policy;
    }
}
