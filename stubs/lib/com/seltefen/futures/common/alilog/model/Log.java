// Stand-in for the Aliyun log-service (SLS) Android client that the app bundles under a renamed
// package: one log line, its key/value contents plus __time__ (seconds) taken when it is made.
package com.seltefen.futures.common.alilog.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {

    final Map<String, Object> content = new LinkedHashMap<>();

    public Log() {
        content.put("__time__", System.currentTimeMillis() / 1000);
    }

    public void PutContent(String key, String value) {
        content.put(key, value);
    }
}
