/*
 * Keeps one WebSocket connection alive by cycling through a list of URLs and reconnecting after
 * connect errors, disconnects or missed heartbeats. Those callbacks call scheduleReconnect, which
 * delays an attempt by five seconds when the previous one started five or fewer seconds ago, and
 * then calls connect. connect tears down the previous client and its heartbeat, builds a new
 * client for the current URL and advances the index. Once the socket is open, a timer pings every
 * five seconds and counts unanswered pings, which onPong decrements; the count and connect both
 * run under this object's lock.
 */
package com.seltefen.futures.c.a.websocket;

import com.alibaba.fastjson.JSON;
import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.model.bean.reqbean.ReqPeekMessageEntity;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.task.Connection;
import com.seltefen.futureslib.task.ConnectionAdapter;
import com.seltefen.futureslib.task.ConnectionException;
import com.seltefen.futureslib.task.ConnectionFactory;
import com.seltefen.futureslib.task.Packet;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ReconnectingWebSocket extends ConnectionAdapter {
    protected DataManager appConstants = DataManager.INSTANCE;
    /**
     * Start time of the latest connect attempt in whole seconds since the epoch, read by
     * scheduleReconnect; zero lets the next attempt run at once.
     */
    private long lastConnectTime = 0;
    protected android.content.Context context;
    protected ConnectionListener listener;

    protected Connection client;
    protected String token;
    protected List<String> urls;
    protected int urlIndex;
    protected int failCount;
    /**
     * Pings sent without a matching pong since the connection opened; the heartbeat task raises it
     * and onPong lowers it, both under this object's lock.
     */
    private int retryCount;
    private Timer heartbeatTimer;
    private TimerTask heartbeatTask;

    public interface ConnectionListener {
        void onConnected();

        void onError(String msg);
    }

    public ReconnectingWebSocket(List<String> urls, int urlIndex) {
        context = BaseApplication.getAppContext();
        this.failCount = 0;
        this.urlIndex = urlIndex;
        this.urls = urls;
    }

    public String getReadyState() {
        return client == null ? "NULL" : client.getState().name();
    }

    public String getUri() {
        return client == null ? "NULL" : client.getUri().toString();
    }

    public boolean isConnected() {
        return client != null && client.isOpen();
    }

    /**
     * Example: last attempt at 1000 s and now 1003 s gives a gap of 3, so connect runs on a
     * one-shot timer 5000 ms later, still passing 1003 as its start time; a gap of 6 connects at
     * once on the calling thread.
     */
    protected void scheduleReconnect() {
        long now = System.currentTimeMillis() / 1000;
        if (now - lastConnectTime <= 5) {
            final Timer retryTimer = new Timer();
            retryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancels the throwaway timer from inside its own task so its background
                    // thread can end after this single run.
                    retryTimer.cancel();
                    connect(now);
                }
            }, 5000);
        } else {
            connect(now);
        }
    }

    void sendPeekMessage() {
        ReqPeekMessageEntity reqPeekMessageEntity = new ReqPeekMessageEntity();

        reqPeekMessageEntity.setAid("peek_message");

        String message = JSON.toJSONString(reqPeekMessageEntity);
        client.sendText(message);
    }

    @Override
    public void onPong(Connection websocket, Packet packet) {
        super.onPong(websocket, packet);
        // 收到 Pong，未响应的心跳次数减一
        synchronized (this) {
            retryCount--;
        }
    }

    @Override
    public void onConnectError(Connection websocket, ConnectionException exception) {
        super.onConnectError(websocket, exception);

        if (listener != null) {
            listener.onError(exception.getMessage());
        }
        Logger.log("onConnectError:" + exception.getMessage());
        scheduleReconnect();
    }

    @Override
    public void onOpen(Connection ws, Map<String, List<String>> headers) {
        super.onOpen(ws, headers);

        if (listener != null) {
            listener.onConnected();
        }
        Logger.log("onConnected");

        // Reset before the heartbeat starts so misses left over from a previous connection cannot
        // trigger an early reconnect.
        retryCount = 0;

        //启动定时心跳检测
        heartbeatTimer = new Timer();
        heartbeatTask = new TimerTask() {
            @Override
            public void run() {
                // While the app is in the background no ping is sent and the miss count stays as
                // it is.
                if (BaseApplication.isInBackground())
                    return;

                synchronized (ReconnectingWebSocket.this) {
                    // With no pongs, ticks at 0, 5, 10 and 15 s raise the count to 4, so the tick
                    // at 20 s reconnects instead of pinging.
                    if (retryCount > 3) {
                        scheduleReconnect();
                    } else {
                        client.sendPing();
                        retryCount++;
                    }
                }
            }
        };

        heartbeatTimer.schedule(heartbeatTask, 0, 5000);
    }

    protected void closeAndRelease() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }

        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }

        // Listeners are removed before disconnecting so the old client's disconnect callback does
        // not reach this adapter and schedule another reconnect.
        if (client != null) {
            client.clearListeners();
            client.disconnect();
        }
    }

    @Override
    public void onDisconnected(Connection ws, Packet serverCloseFrame, Packet clientCloseFrame, boolean flag) {
        super.onDisconnected(ws, serverCloseFrame, clientCloseFrame, flag);

        if (listener != null) {
            listener.onError("isClosedByServer: " + flag + ":" + token);
        }
        Logger.log("onDisconnected");
        scheduleReconnect();
    }

    @Override
    public void onMessage(Connection ws, String msg) {
        super.onMessage(ws, msg);
        failCount = 0;
    }

    /**
     * Synchronized so the retry timer, the heartbeat task and the callbacks cannot build two
     * clients at once; the lock is reentrant, so a call from the heartbeat's synchronized block
     * still proceeds.
     */
    private synchronized void connect(long connectTime) {
        lastConnectTime = connectTime;

        closeAndRelease();
        try {
            if (urls == null || urls.isEmpty())
                return;

            String url = urls.get(urlIndex);

            final ConnectionFactory factory = new ConnectionFactory();
            factory.setConnectionTimeout(5000);
            factory.setVerifyHostname(true);
            final Connection newClient = factory.createConnection(url);
            newClient.setAutoFlush(false);
            newClient.addListener(this);
            newClient.addHeader("Authorization", "Bearer " + token);
            newClient.addHeader("User-Agent", appConstants.USER_AGENT);
            newClient.addHeader("SA-Machine", appConstants.ANALYSE_ID);
            newClient.addHeader("SA-Session", appConstants.ANALYSE_ID);

            newClient.addExtension("permessage-deflate");
            client = newClient;
        } catch (IOException e) {
            e.printStackTrace();
            // When the client cannot be created, the next URL is tried through the same throttle.
            urlIndex = (urlIndex + 1) % urls.size();
            scheduleReconnect();
            return;
        }

        // Moves to the next URL for the following attempt, wrapping to 0: with three URLs, index 2
        // becomes 3 and resets to 0.
        urlIndex++;
        if (urlIndex == urls.size())
            urlIndex = 0;

        client.connectAsync();
    }

    /**
     * An open connection only gets a peek message; otherwise zeroing lastConnectTime clears the
     * throttle so the reconnect starts immediately.
     */
    public void reconnectNow() {
        lastConnectTime = 0;
        failCount = 0;
        if (client != null && client.isOpen()) {
            sendPeekMessage();
        } else {
            scheduleReconnect();
        }
    }
}
