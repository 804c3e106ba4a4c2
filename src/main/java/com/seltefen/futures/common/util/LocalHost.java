package com.seltefen.futures.common.util;

import java.util.Collections;
import java.util.List;

/**
 * Points the app at local stand-in servers: with the system property futures.local.host
 * ("127.0.0.1:PORT") set, each of the code's own addresses becomes the same path on that host over
 * plain http/ws; unset, the code's addresses stand.
 */
public class LocalHost {

    public static String url(String own) {
        String host = System.getProperty("futures.local.host");
        return host == null ? own : own.replaceFirst("^(http|ws)s?://[^/]*", "$1://" + host);
    }

    /** The code's URL list, or only the first of them moved to the local host. */
    public static List<String> urls(List<String> own) {
        return System.getProperty("futures.local.host") == null ? own : Collections.singletonList(url(own.get(0)));
    }
}
