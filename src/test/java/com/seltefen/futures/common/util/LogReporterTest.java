/*
 * Checks that logs posted through LogReporter reach a loopback MockWebServer that acts as the log
 * endpoint. The server starts once for the class, and its address goes into a system property
 * before the application is built. The dispatcher reads the volatile up flag on each request. It
 * queues each /logstores/ request into refused or received, and it drops the connection while the
 * endpoint is down. The test posts one log while the endpoint is down and waits for that refusal.
 * It then raises the flag, posts a second log and reads uploads through log() until both messages
 * have arrived in order.
 */
package com.seltefen.futures.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seltefen.futures.common.model.bean.logbean.LogLevel;
import com.seltefen.futures.common.model.bean.logbean.LogMsg;
import com.seltefen.futures.common.model.bean.logbean.LogStatus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** Logs go from LogReporter through the log client's cache to the log endpoint (on loopback). */
@RunWith(RobolectricTestRunner.class)
public class LogReporterTest {
    private static final MockWebServer endpoint = new MockWebServer();
    /**
     * Filled on the server's dispatcher thread and drained by the test thread, so a blocking queue
     * lets poll wait with a timeout.
     */
    private static final BlockingQueue<RecordedRequest> refused = new LinkedBlockingQueue<>();
    private static final BlockingQueue<RecordedRequest> received = new LinkedBlockingQueue<>();
    /**
     * Volatile because the test thread writes it and the dispatcher thread reads it; it starts
     * false, so the first uploads are refused.
     */
    private static volatile boolean up;

    @BeforeClass
    public static void startEndpoint() throws Exception {
        endpoint.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path gets a 404 and enters neither queue.
                if (!request.getPath().startsWith("/logstores/")) {
                    return new MockResponse().setResponseCode(404);
                }
                (up ? received : refused).add(request);
                // While down, the connection is cut after the request is read, so the client's
                // upload fails instead of getting an answer; once up, the default response is 200.
                return up ? new MockResponse() : new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        });
        // Port 0 lets the system pick a free port, which getPort then reports.
        endpoint.start(InetAddress.getByName("127.0.0.1"), 0);
        // read by BaseApplication.initAliLog as the application is made
        System.setProperty("futures.local.host", "127.0.0.1:" + endpoint.getPort());
    }

    @AfterClass
    public static void stopEndpoint() throws Exception {
        // Cleared so that classes run later in the same JVM do not see this address.
        System.clearProperty("futures.local.host");
        endpoint.shutdown();
    }

    /**
     * If the caller's poll timed out, request is null and getPath throws, which fails the test.
     */
    private static JSONObject log(RecordedRequest request) {
        assertEquals("/logstores/kq-app-android/shards/lb", request.getPath());
        assertEquals("kq-xq.127.0.0.1", request.getHeader("Host"));
        assertTrue(request.getHeader("Authorization").startsWith("LOG YOUR_ACCESS_KEY_ID:"));
        // Only entry 0 of __logs__ is returned; any further entries in the same upload are
        // ignored.
        return JSON.parseObject(request.getBody().readUtf8()).getJSONArray("__logs__").getJSONObject(0);
    }

    @Test
    public void logsWaitInTheCacheWhileTheEndpointIsDownAndArriveInOrder() throws Exception {
        LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.connect, "交易服务器连接失败", LogStatus.fail, "WIFI", "refused");
        // Proves the client tried to upload while the endpoint was down.
        assertNotNull(refused.poll(10, TimeUnit.SECONDS));
        Thread.sleep(1000);
        up = true;
        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.pack, "WIFI", "req_login");

        // by message, in the order they first arrive (an upload may be repeated)
        Map<String, JSONObject> logs = new LinkedHashMap<>();
        // putIfAbsent keeps the first upload of each message, and LinkedHashMap keeps arrival
        // order; for example, the uploads connect, connect, pack give the keys [connect, pack].
        while (logs.size() < 2) {
            JSONObject log = log(received.poll(10, TimeUnit.SECONDS));
            logs.putIfAbsent(log.getString("msg"), log);
        }
        // Shows that the log cached during the outage arrived before the one posted after
        // recovery.
        assertEquals("[connect, pack]", logs.keySet().toString());
        JSONObject first = logs.get("connect");
        assertEquals("error", first.getString("level"));
        assertEquals("交易服务器连接失败", first.getString("msg_detail"));
        assertEquals("refused", first.getString("error_message"));
        JSONObject second = logs.get("pack");
        assertEquals("req_login", second.getString("pack"));
        assertEquals(DataManager.INSTANCE.USER_AGENT, second.getString("user_agent"));
    }
}
