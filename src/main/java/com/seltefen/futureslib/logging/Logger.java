package com.seltefen.futureslib.logging;

import android.util.Log;

/** The app's debug log. With a LogForwarder installed, it decides what is written. */
public class Logger {
    private static final String TAG = "futures";
    private static LogForwarder controller;

    public static void setController(LogForwarder forwarder) {
        controller = forwarder;
    }

    public static void log(String message) {
        if (controller == null || controller.isLoggable(Log.DEBUG, TAG)) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
