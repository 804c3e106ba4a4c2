/*
 * Each websocket session keeps its last subscribe_quote list and its set_chart requests by chart
 * id. From these it builds a snapshot of quotes and klines, priced at the current second.
 * PeekSession diffs that snapshot against what it last sent.
 */
package com.seltefen.futures.servers;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the market-data websocket (ws://HOST/t/md/front/mobile, host 1 of HOSTS.md):
 * subscribe_quote {"ins_list": csv} replaces the subscription, set_chart {"chart_id", "ins_list",
 * "duration" ns, "view_width"} sets a chart (an empty ins_list deletes it), and each peek_message
 * gets one rtn_data with the echoed ins_list, quotes.<symbol> and klines.<symbol>.<duration> from
 * the price model, as a patch of what changed.
 */
public class MarketServer {
    final Set<PeekSession> sessions = ConcurrentHashMap.newKeySet();
    private final PriceModel prices;

    MarketServer(PriceModel prices) {
        this.prices = prices;
    }

    PeekSession session() {
        return new PeekSession(sessions) {
            private String insList;
            private final Map<String, JSONObject> charts = new ConcurrentHashMap<>();

            @Override
            void handle(JSONObject request) {
                if ("subscribe_quote".equals(request.getString("aid"))) {
                    insList = request.getString("ins_list");
                } else if ("set_chart".equals(request.getString("aid"))) {
                    if (request.getString("ins_list").isEmpty()) charts.remove(request.getString("chart_id"));
                    else charts.put(request.getString("chart_id"), request);
                }
            }

            @Override
            JSONObject state() {
                long now = System.currentTimeMillis() / 1000;
                JSONObject state = new JSONObject(true);
                if (insList == null && charts.isEmpty()) return state;
                JSONObject quotes = new JSONObject(true), klines = new JSONObject(true);
                if (insList != null) {
                    state.put("ins_list", insList);
                    for (String symbol : insList.split(",")) {
                        JSONObject quote = prices.quote(symbol, now);
                        if (quote != null) quotes.put(symbol, quote);
                    }
                }
                for (JSONObject chart : charts.values()) {
                    long duration = chart.getLongValue("duration");
                    if (duration < 1_000_000_000L) continue;
                    for (String symbol : chart.getString("ins_list").split(",")) {
                        JSONObject kline = prices.kline(symbol, duration, chart.getIntValue("view_width"), now);
                        if (kline == null) continue;
                        if (!klines.containsKey(symbol)) klines.put(symbol, new JSONObject(true));
                        klines.getJSONObject(symbol).put(String.valueOf(duration), kline);
                    }
                }
                state.put("quotes", quotes);
                state.put("klines", klines);
                return state;
            }
        };
    }
}
