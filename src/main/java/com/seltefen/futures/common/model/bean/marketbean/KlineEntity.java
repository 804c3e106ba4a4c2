/*
 * Holds the bars received for one instrument and duration: last_id, plus a map from bar id to a
 * DataEntity. Each DataEntity holds the bar's start time, open, high, low, close, volume and
 * close_oi. Bar ids are string map keys and a HashMap keeps no order, so putting bars in time
 * order means parsing the keys as numbers and sorting them.
 */
package com.seltefen.futures.common.model.bean.marketbean;

import java.util.HashMap;
import java.util.Map;

/**
 * The bars of one instrument and duration, from klines.<symbol>.<duration ns>; data is keyed by
 * bar id.
 */
public class KlineEntity {

    /**
     * A primitive long, so it reads 0 until a value is set.
     */
    private long last_id;
    /**
     * Starts as an empty HashMap, so getData returns null only after setData(null). Unlike the
     * ConcurrentHashMaps in the condition beans, this map is not thread-safe.
     */
    private Map<String, DataEntity> data = new HashMap<>();

    public long getLast_id() {
        return last_id;
    }

    public void setLast_id(long last_id) {
        this.last_id = last_id;
    }

    public Map<String, DataEntity> getData() {
        return data;
    }

    public void setData(Map<String, DataEntity> data) {
        this.data = data;
    }

    /**
     * One bar, with every value held as a string. The datetime is in nanoseconds, so it is divided
     * by 1000000 for milliseconds. For example, "1000000000" ns is 1000 ms.
     */
    public static class DataEntity {

        /** bar start, ns since the epoch */
        private String datetime;
        private String open;
        private String high;
        private String low;
        private String close;
        private String volume;
        private String close_oi;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getHigh() {
            return high;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public String getLow() {
            return low;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getClose_oi() {
            return close_oi;
        }

        public void setClose_oi(String close_oi) {
            this.close_oi = close_oi;
        }
    }
}
