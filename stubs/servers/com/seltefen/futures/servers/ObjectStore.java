package com.seltefen.futures.servers;

import com.alibaba.sdk.android.oss.common.utils.CRC64;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stands in for the Aliyun OSS bucket example-app-multi-accounts that AccountSyncManager backs
 * accounts up to (host 6 of HOSTS.md). On an IP endpoint the OSS SDK asks path-style: PUT and GET
 * /<bucket>/<object key>. Objects are kept in memory (object(key)); replies carry the
 * x-oss-hash-crc64ecma the SDK checks.
 */
public class ObjectStore {
    static final String BUCKET = "example-app-multi-accounts";
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public byte[] object(String key) {
        return objects.get(key);
    }

    MockResponse handle(RecordedRequest request) {
        List<String> path = request.getRequestUrl().pathSegments();
        String key = String.join("/", path.subList(1, path.size()));
        if ("PUT".equals(request.getMethod())) objects.put(key, request.getBody().readByteArray());
        byte[] object = objects.get(key);
        if (object == null) {
            return new MockResponse().setResponseCode(404).addHeader("Content-Type", "application/xml")
                    .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>");
        }
        CRC64 crc = new CRC64();
        crc.update(object, 0, object.length);
        MockResponse response = new MockResponse().addHeader("x-oss-hash-crc64ecma", Long.toUnsignedString(crc.getValue()))
                .addHeader("ETag", "\"" + Integer.toHexString(Arrays.hashCode(object)) + "\"");
        return "GET".equals(request.getMethod()) ? response.addHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(object)) : response;
    }
}
