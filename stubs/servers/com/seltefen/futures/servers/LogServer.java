package com.seltefen.futures.servers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the Aliyun log service (SLS) endpoint the app's LOGClient uploads to (host 7 of
 * HOSTS.md): every POST /logstores/<logstore>/shards/lb is answered 200 and its body, the log
 * group JSON, kept in memory for received().
 */
public class LogServer {
    private final List<String> received = new ArrayList<>();

    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    synchronized MockResponse handle(RecordedRequest request) {
        received.add(request.getBody().readUtf8());
        return new MockResponse().addHeader("x-log-requestid", String.valueOf(received.size()));
    }
}
