package com.seltefen.futures.servers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * One websocket link of the market-data or trade stand-in, paced by peek_message as the real
 * servers are: a peek is answered by one rtn_data holding the notify entries queued since the last
 * one and a JSON merge patch of what changed in state() since then, or held until something
 * changes. Pings are answered by okhttp's websocket.
 */
abstract class PeekSession extends WebSocketListener {
    private final Set<PeekSession> sessions;
    WebSocket socket;
    private JSONObject sent = new JSONObject();
    private boolean peeked;
    private final List<JSONObject> notes = new ArrayList<>();
    private int noteId;

    PeekSession(Set<PeekSession> sessions) {
        this.sessions = sessions;
    }

    /** The whole data this link shows now. */
    abstract JSONObject state();

    /** A request other than peek_message. */
    abstract void handle(JSONObject request);

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        sessions.add(this);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JSONObject request = JSON.parseObject(text);
        synchronized (this) {
            if ("peek_message".equals(request.getString("aid"))) peeked = true;
            else handle(request);
        }
        flush();
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        sessions.remove(this);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        sessions.remove(this);
    }

    synchronized void note(String type, String level, int code, String content) {
        JSONObject note = new JSONObject(true);
        note.put("type", type);
        note.put("level", level);
        note.put("code", code);
        note.put("content", content);
        notes.add(note);
    }

    /** Sends one rtn_data when a peek waits and something changed; true when it did. */
    synchronized boolean flush() {
        if (!peeked) return false;
        JSONObject now = state();
        JSONObject patch = diff(sent, now);
        JSONArray data = new JSONArray();
        if (!notes.isEmpty()) {
            JSONObject notify = new JSONObject(true);
            for (JSONObject note : notes) notify.put(String.valueOf(++noteId), note);
            data.add(new JSONObject().fluentPut("notify", notify));
            notes.clear();
        }
        if (!patch.isEmpty()) data.add(patch);
        if (data.isEmpty()) return false;
        socket.send(new JSONObject(true).fluentPut("aid", "rtn_data").fluentPut("data", data).toJSONString());
        sent = now;
        peeked = false;
        return true;
    }

    /** The keys of now whose values differ from old; objects compared key by key. */
    private static JSONObject diff(JSONObject old, JSONObject now) {
        JSONObject patch = new JSONObject(true);
        for (Map.Entry<String, Object> e : now.entrySet()) {
            Object was = old.get(e.getKey());
            if (e.getValue() instanceof JSONObject && was instanceof JSONObject) {
                JSONObject sub = diff((JSONObject) was, (JSONObject) e.getValue());
                if (!sub.isEmpty()) patch.put(e.getKey(), sub);
            } else if (!Objects.equals(was, e.getValue())) {
                patch.put(e.getKey(), e.getValue());
            }
        }
        return patch;
    }
}
