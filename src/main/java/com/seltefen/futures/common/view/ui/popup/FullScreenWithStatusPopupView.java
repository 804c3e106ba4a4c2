/*
 * Pads a full-screen popup's content so it starts below the top inset and, in portrait, can leave
 * room at the bottom. a(isFold) takes one of two paths. The unfolded path calls b() and sets only
 * top padding. The folded path calls b(true), which pins the content to the top and picks padding
 * by screen rotation. The padding heights come from b_2.b() and b_2.a(). The confirmListener field
 * is only stored here and is never called in this class.
 */
package com.seltefen.futures.common.view.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.seltefen.futureslib.ui.b.f.b_2;
import com.seltefen.futureslib.ui.popup.impl.FullScreenPopupView;

public class FullScreenWithStatusPopupView extends FullScreenPopupView {

    protected ConfirmListener confirmListener;

    public FullScreenWithStatusPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void a(boolean isFold) {
        // When not folded, the left, right and bottom padding are zeroed and the top is set to
        // b_2.b().
        if (!isFold) {
            b();
            getPopupContentView().setPadding(0, b_2.b(), 0, 0);
        } else {
            b(true);
        }
    }

    @Override
    protected void b(boolean isFold) {
        int statusHeight = b_2.b();
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        View contentView = getPopupContentView();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.gravity = Gravity.TOP;
        contentView.setLayoutParams(layoutParams);
        // Bottom padding is b_2.a() if isFold is true or b_2.c(context) holds, otherwise 0; a(...)
        // in this class only ever passes true.
        int navBarHeight = isFold || b_2.c(getContext()) ? b_2.a() : 0;
        // Only the listed rotations set padding; ROTATION_180 leaves the content's padding as it
        // was.
        switch (rotation) {
            // 正常竖直
            case Surface.ROTATION_0:
                contentView.setPadding(contentView.getPaddingLeft(), statusHeight, contentView.getPaddingRight(), navBarHeight);
                break;
            // In landscape the bottom padding is 0 whatever navBarHeight is.
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                contentView.setPadding(contentView.getPaddingLeft(), statusHeight, contentView.getPaddingRight(), 0);
                break;
        }
    }

    public interface ConfirmListener {

        void onConfirm();
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
