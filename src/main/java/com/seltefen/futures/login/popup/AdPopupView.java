/*
 * Shows a full-screen popup that pages through two ad images in a ViewPager, each page being the
 * same item layout with a different background drawable. One button steps forward through the
 * pages and, on the last one, dismisses the popup and then notifies the start listener. The
 * popup's own page-scroll callback switches the button label between its next and start texts,
 * while a custom transformer fades and shrinks the page arriving from the right.
 */
package com.seltefen.futures.login.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.view.ui.popup.FullScreenWithStatusPopupView;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import java.util.ArrayList;
import java.util.List;

public class AdPopupView extends FullScreenWithStatusPopupView implements ViewPager.OnPageChangeListener {

    private List<View> adViews;
    private Button nextButton;
    private AdPopupView.OnStartListener startListener;

    public AdPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
        super.initContent();

        Context context = BaseApplication.getAppContext();
        adViews = new ArrayList<>();

        // The two drawables fix the page count at two, which the button's check for index 1 as the
        // last page depends on.
        Drawable[] drawables = new Drawable[2];
        drawables[0] = context.getResources().getDrawable(R.drawable.popup_view_ad_ma);
        drawables[1] = context.getResources().getDrawable(R.drawable.popup_view_ad_change_order);
        for (Drawable drawable : drawables) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_popup_view_ad, null);
            v.setBackground(drawable);
            adViews.add(v);
        }
        ViewPager vp = findViewById(R.id.vp);
        AdPopupView.AdPagerAdapter adPagerAdapter = new AdPopupView.AdPagerAdapter();
        vp.setAdapter(adPagerAdapter);
        vp.setPageTransformer(true, new AdPopupView.AdPageTransformer());
        vp.addOnPageChangeListener(this);

        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(view -> {
            // On the last page the listener runs in the dismiss callback, after the popup has
            // gone; on any other page the pager moves to the next index.
            if (vp.getCurrentItem() == 1) dismissWith(() -> {
                if (startListener != null) {
                    startListener.onStart();
                }
            });
            else {
                vp.setCurrentItem(vp.getCurrentItem()+1);
            }
        });

    }

    static class AdPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            int pageWidth = page.getWidth();

            if (position < -1) { // [-Infinity,-1)
                page.setAlpha(0);

            } else if (position <= 0) { // [-1,0]
                page.setAlpha(1);
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);

            } else if (position <= 1) { // (0,1]
                // For a page on the right, alpha falls and scale shrinks as it moves away, while
                // the negative translation cancels the pager's own slide so it stays in place; at
                // position 0.5 alpha is 0.5 and scale is 0.75 + 0.5 * 0.25 = 0.875.
                page.setAlpha(1 - position);
                page.setTranslationX(pageWidth * -position);
                // 缩放效果 0.75->1
                float scaleFactor = 0.75f + (1 - Math.abs(position)) * 0.25f;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                page.setAlpha(0);
            }
        }
    }

    class AdPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView(adViews.get(position));
        }

        @Override
        public int getCount() {
            return adViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity.
            container.addView(adViews.get(position));
            return adViews.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost visible page, so while swiping from the first page to the
        // second it stays 0 and the label changes only once the second page is the leftmost.
        if (position==1) nextButton.setText(R.string.ad_popup_view_start);
        else nextButton.setText(R.string.ad_popup_view_next);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface OnStartListener {
        void onStart();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_ad;
    }

    public void setOnStartListener(AdPopupView.OnStartListener l) {
        this.startListener = l;
    }
}
