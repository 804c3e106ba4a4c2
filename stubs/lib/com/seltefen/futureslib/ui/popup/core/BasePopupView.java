// Stand-in for the popup library that the app bundles under a renamed package (ui.popup, also named
// ui.dialog): a popup is a view laid over the activity's content, built on first show.
package com.seltefen.futureslib.ui.popup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.seltefen.futureslib.ui.popup.callback.PopupCallback;

/**
 * The popup fills the activity's content frame: its background is the shadow, and its only child,
 * the content view, holds the layout of getImplLayoutId(). Subclasses hook in through initContent()
 * / l(), onCreate() / n(), onShow() / p() and onDismiss() / o(): the two names of each hook are one
 * step (the second is the library's obfuscated name), so either may be overridden.
 */
public abstract class BasePopupView extends FrameLayout {

    /** The view that counts as "inside" for touch-outside dismissal; no animation here. */
    public static class ContentAnimator {
        public View targetView;
    }

    public PopupInfo popupInfo = new PopupInfo();
    protected final ContentAnimator popupContentAnimator = new ContentAnimator();
    private final FrameLayout contentView;
    private boolean created;
    private Runnable afterDismiss;

    public BasePopupView(Context context) {
        super(context);
        contentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int max = popupInfo.maxHeight;
                if (max > 0 && (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
                        || MeasureSpec.getSize(heightSpec) > max)) {
                    heightSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        addView(contentView);
        popupContentAnimator.targetView = contentView;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content view sits in the popup; each kind of popup gives its own. */
    protected abstract FrameLayout.LayoutParams getContentLayoutParams();

    public View getPopupContentView() {
        return contentView;
    }

    public View getPopupImplView() {
        return contentView.getChildAt(0);
    }

    public int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected void initContent() {
        l();
    }

    protected void l() {
        contentView.setLayoutParams(getContentLayoutParams());
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, true);
    }

    protected void onCreate() {
        n();
    }

    protected void n() {
    }

    protected void onShow() {
        p();
    }

    protected void o() {
    }

    protected void onDismiss() {
        o();
    }

    protected void p() {
    }

    /** Places the content once the popup has been laid out; attached popups override it. */
    protected void doAttach() {
    }

    public void show() {
        if (isShow()) return;
        if (!created) {
            created = true;
            initContent();
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        ViewGroup root = findActivity(getContext()).findViewById(android.R.id.content);
        root.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (isShow()) doAttach();
            }
        });
        if (popupInfo.requestFocus) {
            // Holding the focus lets dispatchKeyEvent see the back key before the activity does.
            setFocusableInTouchMode(true);
            requestFocus();
        }
        onShow();
        if (popupInfo.callback instanceof PopupCallback) ((PopupCallback) popupInfo.callback).onShow();
    }

    public void dismiss() {
        if (!isShow()) return;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.callback != null) popupInfo.callback.onDismiss();
        Runnable r = afterDismiss;
        afterDismiss = null;
        if (r != null) r.run();
    }

    /** Dismisses, then runs r; does nothing while the popup is not showing. */
    public void dismissWith(Runnable r) {
        if (!isShow()) return;
        afterDismiss = r;
        dismiss();
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public boolean isShowing() {
        return isShow();
    }

    public boolean isDismissed() {
        return !isShow();
    }

    public void display() {
        show();
    }

    public void q() {
        show();
    }

    public void c() {
        dismiss();
    }

    public void a(Runnable r) {
        dismissWith(r);
    }

    public boolean m() {
        return isShow();
    }

    public void setDismissOnOutsideTouch(boolean dismiss) {
        popupInfo.dismissOnTouchOutside = dismiss;
    }

    /** Only the library's own list popups dismiss by themselves on a pick; none exists here. */
    public void setAutoDismiss(boolean autoDismiss) {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && popupInfo.dismissOnTouchOutside) {
            View target = popupContentAnimator.targetView;
            Rect rect = new Rect();
            target.getDrawingRect(rect);
            offsetDescendantRectToMyCoords(target, rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return popupInfo.interceptTouch;
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }
}
