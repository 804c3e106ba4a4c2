/*
 * Times out a history query: when the timer fires it posts to the main thread, cancels and clears
 * the activity's timer, shows a "查询超时" toast and dismisses the progress dialog.
 */
package com.seltefen.futures.condition.controller;

import android.os.Handler;
import android.os.Looper;

import com.seltefen.futures.c.util.ToastUtils;

import java.util.TimerTask;

class HistoryQueryTimeoutTask extends TimerTask {

    final HistoryConditionActivity activity;

    HistoryQueryTimeoutTask(HistoryConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        // TimerTask runs on the timer's own thread, hence the post to the main looper before
        // touching the dialog and toast.
        handler.post(() -> {
            if (activity.timeoutTimer != null) {
                activity.timeoutTimer.cancel();
                activity.timeoutTimer = null;
            }

            ToastUtils.showToast("查询超时");

            activity.progressDialog.dismiss();
        });
    }
}
