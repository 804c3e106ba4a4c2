/*
 * Receives a broadcast with no checks on its intent (the name suggests a notification tap) and
 * asks AppUtils to bring the app's task back to the foreground.
 */
package com.seltefen.futures.common.model.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltefen.futureslib.util.AppUtils;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.bringAppToFront(context);
    }

}
