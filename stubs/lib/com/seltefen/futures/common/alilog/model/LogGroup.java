// Stand-in for the Aliyun log-service (SLS) Android client that the app bundles under a renamed
// package: a topic, a source and their log lines, written as the JSON body that LOGClient posts:
// {"__topic__":…,"__source__":…,"__logs__":[{"__time__":…,"key":"value",…},…]}.
package com.seltefen.futures.common.alilog.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class LogGroup {

    private final String topic;
    private final String source;
    private final JSONArray logs = new JSONArray();

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void PutLog(Log log) {
        logs.add(new JSONObject(log.content));
    }

    public String LogGroupToJsonString() {
        JSONObject group = new JSONObject(true);
        group.put("__topic__", topic);
        group.put("__source__", source);
        group.put("__logs__", logs);
        return group.toJSONString();
    }
}
