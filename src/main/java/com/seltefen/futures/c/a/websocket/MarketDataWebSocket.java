package com.seltefen.futures.c.a.websocket;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.task.Connection;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The market-data socket: one subscription (a comma-joined ins_list that replaces the previous
 * one), rtn_data merged into DataManager's snapshot and announced as MD_MESSAGE, and a
 * peek_message after each rtn_data to ask for the next. Charts (set_chart) are kept by chart id and
 * set again on a new link like the subscription.
 */
public class MarketDataWebSocket extends ReconnectingWebSocket {
    private String insList = "";
    private final Map<String, String> charts = new ConcurrentHashMap<>();

    public MarketDataWebSocket(List<String> urls, int urlIndex) {
        super(urls, urlIndex);
    }

    public void connect() {
        scheduleReconnect();
    }

    /**
     * Remembered so that a new link subscribes again; sent at once when the link is open.
     */
    public void subscribeQuote(String insList) {
        this.insList = insList == null ? "" : insList;
        if (isConnected()) {
            sendSubscription();
        }
    }

    private void sendSubscription() {
        try {
            client.sendText(new JSONObject().put("aid", "subscribe_quote").put("ins_list", insList).toString());
            Logger.log("subscribe_quote " + insList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the last viewWidth bars of duration (ns) of the instruments in insList under
     * chartId, replacing what that chart showed; an empty insList deletes the chart.
     */
    public void setChart(String chartId, String insList, long duration, int viewWidth) {
        try {
            String request = new JSONObject().put("aid", "set_chart").put("chart_id", chartId)
                    .put("ins_list", insList).put("duration", duration).put("view_width", viewWidth).toString();
            if (insList.isEmpty()) {
                charts.remove(chartId);
            } else {
                charts.put(chartId, request);
            }
            if (isConnected()) {
                client.sendText(request);
                Logger.log(request);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpen(Connection ws, Map<String, List<String>> headers) {
        super.onOpen(ws, headers);
        if (!insList.isEmpty()) {
            sendSubscription();
        }
        for (String request : charts.values()) {
            client.sendText(request);
        }
        sendPeekMessage();
    }

    @Override
    public void onMessage(Connection ws, String msg) {
        super.onMessage(ws, msg);
        try {
            JSONObject message = new JSONObject(msg);
            if (!"rtn_data".equals(message.optString("aid"))) return;
            appConstants.refreshRtnData(message);
            BaseApplication.broadcastMessage("MD_MESSAGE", "MD_BROADCAST");
        } catch (JSONException e) {
            Logger.log("md message: " + e.getMessage());
            return;
        }
        if (!BaseApplication.isInBackground()) {
            sendPeekMessage();
        }
    }
}
