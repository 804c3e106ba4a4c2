/*
 * Reacts to the two buttons of the policy popup that SplashActivity.checkPolicy shows.
 */
package com.seltefen.futures.login.controller;

import com.seltefen.futures.common.view.ui.popup.FullScreenWithStatusPopupView;
import com.seltefen.futures.common.view.ui.popup.PolicyPopupView;
import com.seltefen.futureslib.util.PreferencesUtils;

class PolicyConfirmListener implements PolicyPopupView.PolicyClickListener {
    final SplashActivity activity;
    final float localVersion;
    final FullScreenWithStatusPopupView.ConfirmListener popup;

    PolicyConfirmListener(SplashActivity splashActivity, float f, FullScreenWithStatusPopupView.ConfirmListener confirmListener) {
        activity = splashActivity;
        localVersion = f;
        popup = confirmListener;
    }

    @Override
    public void onConfirm() {
        // Saving the current version code makes checkPolicy skip the popups on later starts until
        // the version code grows; only then does the deferred navigation run.
        PreferencesUtils.put(activity.appContext, "versionCode", localVersion);
        popup.onConfirm();
    }

    @Override
    public void onCancel() {
        // Message 1 makes SplashHandler exit the app.
        activity.handler.sendEmptyMessage(1);
    }
}
