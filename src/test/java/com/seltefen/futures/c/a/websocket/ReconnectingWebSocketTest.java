/*
 * Runs ReconnectingWebSocket against a MockWebServer that upgrades two connections in turn. The
 * first request must carry the bearer token and the DataManager identity headers. The link must
 * then hold through twelve seconds of heartbeat, and a server-side close must bring a second
 * request to the same url. Messages the client receives are copied into a queue, and the server
 * ends of the links are kept so the test and tearDown can close them.
 */
package com.seltefen.futures.c.a.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futureslib.task.Connection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReconnectingWebSocketTest {
    private final MockWebServer server = new MockWebServer();
    private final BlockingQueue<WebSocket> serverSockets = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    /**
     * Each server end sends "hello" as soon as it opens, so the client's first message proves that
     * a link is up.
     */
    private MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                serverSockets.add(webSocket);
                webSocket.send("hello");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        for (WebSocket webSocket : serverSockets) {
            webSocket.close(1001, null);
        }
        server.shutdown();
    }

    @Test
    public void connectsWithHeadersKeepsTheLinkAndReconnectsAfterServerClose() throws Exception {
        // One upgrade serves the first link and one serves the reconnect; the request count
        // checked later covers only the first.
        server.enqueue(upgrade());
        server.enqueue(upgrade());
        server.start(0);
        // The socket reads these values into its User-Agent, SA-Machine and SA-Session headers, as
        // the asserts below check.
        DataManager.INSTANCE.USER_AGENT = "kuaiqixiaoq-Android test";
        DataManager.INSTANCE.ANALYSE_ID = "analyse-1";
        String url = "ws://127.0.0.1:" + server.getPort() + "/t/md/front/mobile";
        ReconnectingWebSocket socket = new ReconnectingWebSocket(Collections.singletonList(url), 0) {
            {
                // The token is set in an instance initializer, so it is in place before
                // reconnectNow builds the first request, which then carries "Bearer t0".
                token = "t0";
            }

            @Override
            public void onMessage(Connection ws, String msg) {
                // super still runs, so the socket's own message handling is kept and the queue
                // only records.
                super.onMessage(ws, msg);
                received.add(msg);
            }
        };
        socket.reconnectNow();

        // takeRequest returns null after the timeout, which makes the next line fail.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/t/md/front/mobile", request.getPath());
        assertEquals("Bearer t0", request.getHeader("Authorization"));
        assertEquals("kuaiqixiaoq-Android test", request.getHeader("User-Agent"));
        assertEquals("analyse-1", request.getHeader("SA-Machine"));
        assertEquals("analyse-1", request.getHeader("SA-Session"));
        assertTrue(request.getHeader("Sec-WebSocket-Extensions").contains("permessage-deflate"));
        assertEquals("hello", received.poll(10, TimeUnit.SECONDS));

        // Pings every 5 s are answered with pongs, so the heartbeat keeps this one link.
        Thread.sleep(12_000);
        assertTrue(socket.isConnected());
        // A second request at this point would mean the link had dropped and reconnected.
        assertEquals(1, server.getRequestCount());

        WebSocket first = serverSockets.take();
        // Code 1000 with a reason is a normal close, yet the client must reconnect all the same,
        // which takes the second queued upgrade.
        first.close(1000, "bye");
        assertTrue(server.takeRequest(20, TimeUnit.SECONDS) != null);
        assertEquals("hello", received.poll(10, TimeUnit.SECONDS));
        // With one url in the list, the reconnect stays on that url.
        assertEquals(url, socket.getUri());
        socket.closeAndRelease();
    }
}
