// Stand-in for the Aliyun log-service (SLS) Android client that the app bundles under a renamed
// package: its debug switch; when on, LOGClient writes failed uploads to logcat.
package com.seltefen.futures.common.alilog;

public class SLSLog {

    static boolean enabled;

    public static void enableLog() {
        enabled = true;
    }
}
