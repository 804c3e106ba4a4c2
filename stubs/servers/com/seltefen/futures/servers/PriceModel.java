package com.seltefen.futures.servers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stands in for the exchanges' prices behind the market-data and trade stand-ins. Each contract of
 * prices.csv moves around its pre-settlement as a fixed function of the time (in seconds), so
 * quotes, bars and fills taken at the same second agree. Main contracts (KQ.m@...) follow their
 * underlying_symbol, combinations are leg1 minus leg2; the rest of contracts.json (the contract
 * file the app downloads) gives ticks, multipliers and margins.
 */
public class PriceModel {
    final JSONObject contracts;
    private final Map<String, BigDecimal> preSettlement = new HashMap<>();
    private final Map<String, Long> preOpenInterest = new HashMap<>();

    PriceModel(Path data) throws IOException {
        contracts = JSON.parseObject(new String(Files.readAllBytes(data.resolve("contracts.json")), StandardCharsets.UTF_8), Feature.OrderedField);
        for (String line : Files.readAllLines(data.resolve("prices.csv"), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(",");
            preSettlement.put(f[0], new BigDecimal(f[1]));
            preOpenInterest.put(f[0], Long.parseLong(f[2]));
        }
    }

    JSONObject contract(String symbol) {
        return contracts.getJSONObject(symbol);
    }

    /** The price at second t, or null for a symbol without one. */
    BigDecimal price(String symbol, long t) {
        return derive(symbol, s -> {
            BigDecimal pre = preSettlement.get(s);
            if (pre == null) return null;
            double p = phase(s);
            double f = 0.5 * Math.sin(2 * Math.PI * t / 777600 + p) + 0.3 * Math.sin(2 * Math.PI * t / 3600 + 2 * p)
                    + 0.15 * Math.sin(2 * Math.PI * t / 300 + 3 * p) + 0.05 * Math.sin(2 * Math.PI * t / 41 + 4 * p);
            return toTick(pre.doubleValue() * (1 + 0.02 * f), contract(s).getBigDecimal("price_tick"));
        });
    }

    BigDecimal preSettlement(String symbol) {
        return derive(symbol, preSettlement::get);
    }

    private BigDecimal derive(String symbol, Function<String, BigDecimal> own) {
        JSONObject c = contract(symbol);
        if (c == null) return null;
        if (symbol.startsWith("KQ.m@")) return derive(c.getString("underlying_symbol"), own);
        if (c.containsKey("leg1_symbol")) {
            BigDecimal leg1 = derive(c.getString("leg1_symbol"), own), leg2 = derive(c.getString("leg2_symbol"), own);
            return leg1 == null || leg2 == null ? null : leg1.subtract(leg2);
        }
        return own.apply(symbol);
    }

    private String own(String symbol) {
        return symbol.startsWith("KQ.m@") ? contract(symbol).getString("underlying_symbol") : symbol;
    }

    private static double phase(String symbol) {
        return (symbol.hashCode() & 0xffff) / 65536.0 * 2 * Math.PI;
    }

    private static BigDecimal toTick(double price, BigDecimal tick) {
        return tick.multiply(BigDecimal.valueOf(Math.round(price / tick.doubleValue())));
    }

    /** The volume traded from the epoch to second t: it only grows. */
    long volume(String symbol, long t) {
        String s = own(symbol);
        return (1 + (s.hashCode() & 3)) * t + Math.round(3 * Math.sin(t / 5.0 + phase(s)));
    }

    long openInterest(String symbol, long t) {
        String s = own(symbol);
        long pre = preOpenInterest.getOrDefault(s, 0L);
        return pre + Math.round(pre * 0.02 * Math.sin(2 * Math.PI * t / 7200 + phase(s)));
    }

    /** The quote at second now, the trading day starting at 0:00 UTC; null without a price. */
    JSONObject quote(String symbol, long now) {
        BigDecimal last = price(symbol, now);
        if (last == null) return null;
        BigDecimal tick = contract(symbol).getBigDecimal("price_tick"), pre = preSettlement(symbol);
        long day = now - Math.floorMod(now, 86400);
        BigDecimal high = last, low = last, sum = last;
        int n = 1;
        for (long t = day; t < now; t += 60, n++) {
            BigDecimal p = price(symbol, t);
            high = high.max(p);
            low = low.min(p);
            sum = sum.add(p);
        }
        JSONObject q = new JSONObject(true);
        q.put("instrument_id", symbol);
        q.put("last_price", last);
        q.put("pre_settlement", pre);
        q.put("pre_close", pre);
        q.put("open", price(symbol, day));
        q.put("highest", high);
        q.put("lowest", low);
        q.put("average", toTick(sum.divide(BigDecimal.valueOf(n), 8, RoundingMode.HALF_UP).doubleValue(), tick));
        // Upper and lower limits are a flat 7% either side of the pre-settlement for every
        // contract in this stub, while real Chinese futures exchanges set the limit percentage per
        // product.
        q.put("upper_limit", toTick(pre.doubleValue() + Math.abs(pre.doubleValue()) * 0.07, tick));
        q.put("lower_limit", toTick(pre.doubleValue() - Math.abs(pre.doubleValue()) * 0.07, tick));
        q.put("volume", volume(symbol, now) - volume(symbol, day));
        q.put("open_interest", openInterest(symbol, now));
        q.put("pre_open_interest", preOpenInterest.getOrDefault(own(symbol), 0L));
        for (int i = 1; i <= 5; i++) {
            q.put("bid_price" + i, last.subtract(tick.multiply(BigDecimal.valueOf(i))));
            q.put("bid_volume" + i, 1 + Math.floorMod(now / 3 + 7 * i, 40));
            q.put("ask_price" + i, last.add(tick.multiply(BigDecimal.valueOf(i))));
            q.put("ask_volume" + i, 1 + Math.floorMod(now / 4 + 11 * i, 40));
        }
        return q;
    }

    /**
     * The last width bars of the duration (ns) up to second now: {"last_id", "data": {id: bar}},
     * bar id = bar start / duration; null without a price.
     */
    JSONObject kline(String symbol, long durationNs, int width, long now) {
        long dur = durationNs / 1_000_000_000L, lastId = now / dur;
        if (price(symbol, now) == null) return null;
        JSONObject data = new JSONObject(true);
        for (long id = lastId - width + 1; id <= lastId; id++) {
            long start = id * dur, end = Math.min(start + dur - 1, now);
            BigDecimal open = price(symbol, start), close = price(symbol, end), high = open.max(close), low = open.min(close);
            for (long t = start; t < end; t += Math.max(1, dur / 60)) {
                high = high.max(price(symbol, t));
                low = low.min(price(symbol, t));
            }
            JSONObject bar = new JSONObject(true);
            bar.put("datetime", start * 1_000_000_000L);
            bar.put("open", open);
            bar.put("high", high);
            bar.put("low", low);
            bar.put("close", close);
            bar.put("volume", volume(symbol, end) - volume(symbol, start));
            bar.put("open_oi", openInterest(symbol, start));
            bar.put("close_oi", openInterest(symbol, end));
            data.put(String.valueOf(id), bar);
        }
        JSONObject kline = new JSONObject(true);
        kline.put("last_id", lastId);
        kline.put("data", data);
        return kline;
    }
}
