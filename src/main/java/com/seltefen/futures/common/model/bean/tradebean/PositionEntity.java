/*
 * Holds one instrument's position as strings for the long and short sides: total, today and
 * historical volumes, the frozen share of each, open prices and floating profit.
 * DataManager.mergeMap builds each instance through fastjson. It turns the old bean into JSON
 * through its getters, applies a patch, reads the result back through the setters, then writes the
 * map key into key. cloneLong and cloneShort derive one-sided rows from a shallow copy. compareTo
 * sorts rows by exchange and instrument, so both halves of one position stay next to each other.
 */
package com.seltefen.futures.common.model.bean.tradebean;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * One instrument's position, from trade.<user>.positions, keyed there by "EXCHANGE.instrument".
 * Volumes are integer strings (Integer.parseInt is applied to them).
 */
public class PositionEntity implements Serializable, Cloneable, Comparable<PositionEntity> {

    /**
     * Fixed at 1, so serialized instances stay readable with this class while the id is unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Not taken from the patch body: mergeMap writes the map key into it after each merge, and
     * cloneShort gives the short row a different value.
     */
    private String key;
    private String exchange_id;
    private String instrument_id;
    /**
     * Each volume is read with Integer.parseInt, so a null or non-integer value makes that parse
     * throw; the clone methods write "0" instead, which parses to 0.
     */
    private String volume_long;
    private String volume_long_today;
    private String volume_long_his;
    private String volume_long_frozen;
    private String volume_long_frozen_today;
    private String volume_long_frozen_his;
    private String volume_short;
    private String volume_short_today;
    private String volume_short_his;
    private String volume_short_frozen;
    private String volume_short_frozen_today;
    private String volume_short_frozen_his;
    /**
     * Prices and profits are strings too; the clone methods zero the unused side with "0" like the
     * volumes.
     */
    private String open_price_long;
    private String open_price_short;
    private String float_profit_long;
    private String float_profit_short;

    /**
     * fastjson maps each getter and setter pair to the JSON key of the same name, for example
     * getVolume_long to "volume_long". mergeMap reads the old bean back into JSON only through the
     * getters, so a field without a getter would drop out at the next merge.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getExchange_id() {
        return exchange_id;
    }

    public void setExchange_id(String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public String getInstrument_id() {
        return instrument_id;
    }

    public void setInstrument_id(String instrument_id) {
        this.instrument_id = instrument_id;
    }

    public String getVolume_long() {
        return volume_long;
    }

    public void setVolume_long(String volume_long) {
        this.volume_long = volume_long;
    }

    public String getVolume_long_today() {
        return volume_long_today;
    }

    public void setVolume_long_today(String volume_long_today) {
        this.volume_long_today = volume_long_today;
    }

    public String getVolume_long_his() {
        return volume_long_his;
    }

    public void setVolume_long_his(String volume_long_his) {
        this.volume_long_his = volume_long_his;
    }

    public String getVolume_long_frozen() {
        return volume_long_frozen;
    }

    public void setVolume_long_frozen(String volume_long_frozen) {
        this.volume_long_frozen = volume_long_frozen;
    }

    public String getVolume_long_frozen_today() {
        return volume_long_frozen_today;
    }

    public void setVolume_long_frozen_today(String volume_long_frozen_today) {
        this.volume_long_frozen_today = volume_long_frozen_today;
    }

    public String getVolume_long_frozen_his() {
        return volume_long_frozen_his;
    }

    public void setVolume_long_frozen_his(String volume_long_frozen_his) {
        this.volume_long_frozen_his = volume_long_frozen_his;
    }

    public String getVolume_short() {
        return volume_short;
    }

    public void setVolume_short(String volume_short) {
        this.volume_short = volume_short;
    }

    public String getVolume_short_today() {
        return volume_short_today;
    }

    public void setVolume_short_today(String volume_short_today) {
        this.volume_short_today = volume_short_today;
    }

    public String getVolume_short_his() {
        return volume_short_his;
    }

    public void setVolume_short_his(String volume_short_his) {
        this.volume_short_his = volume_short_his;
    }

    public String getVolume_short_frozen() {
        return volume_short_frozen;
    }

    public void setVolume_short_frozen(String volume_short_frozen) {
        this.volume_short_frozen = volume_short_frozen;
    }

    public String getVolume_short_frozen_today() {
        return volume_short_frozen_today;
    }

    public void setVolume_short_frozen_today(String volume_short_frozen_today) {
        this.volume_short_frozen_today = volume_short_frozen_today;
    }

    public String getVolume_short_frozen_his() {
        return volume_short_frozen_his;
    }

    public void setVolume_short_frozen_his(String volume_short_frozen_his) {
        this.volume_short_frozen_his = volume_short_frozen_his;
    }

    public String getOpen_price_long() {
        return open_price_long;
    }

    public void setOpen_price_long(String open_price_long) {
        this.open_price_long = open_price_long;
    }

    public String getOpen_price_short() {
        return open_price_short;
    }

    public void setOpen_price_short(String open_price_short) {
        this.open_price_short = open_price_short;
    }

    public String getFloat_profit_long() {
        return float_profit_long;
    }

    public void setFloat_profit_long(String float_profit_long) {
        this.float_profit_long = float_profit_long;
    }

    public String getFloat_profit_short() {
        return float_profit_short;
    }

    public void setFloat_profit_short(String float_profit_short) {
        this.float_profit_short = float_profit_short;
    }

    /**
     * Copy that keeps only the long side (short side "0"), as its own list row. It keeps the key,
     * as the row of a one-sided position does, so the list's diff keeps the long row in place when
     * a short side is added (taken for a new row, it was laid out above the list's top).
     */
    public PositionEntity cloneLong() {
        // Object.clone gives a shallow copy. Each field is a String, so a later change to one row
        // replaces that row's reference and never reaches the other row.
        PositionEntity p = copy();
        // Chained assignment sets all three short volumes to "0". For a position of 5 long and 2
        // short, the long row then shows volume_long "5" and volume_short "0".
        p.volume_short = p.volume_short_today = p.volume_short_his = "0";
        p.volume_short_frozen = p.volume_short_frozen_today = p.volume_short_frozen_his = "0";
        p.open_price_short = p.float_profit_short = "0";
        return p;
    }

    /**
     * Copy that keeps only the short side (long side "0"); the key gets "_short" appended, so it
     * differs from the long row's.
     */
    public PositionEntity cloneShort() {
        PositionEntity p = copy();
        // A key of "SHFE.cu" becomes "SHFE.cu_short"; the long row keeps "SHFE.cu", so the two
        // rows never share a key.
        p.key = key + "_short";
        p.volume_long = p.volume_long_today = p.volume_long_his = "0";
        p.volume_long_frozen = p.volume_long_frozen_today = p.volume_long_frozen_his = "0";
        p.open_price_long = p.float_profit_long = "0";
        return p;
    }

    private PositionEntity copy() {
        try {
            // The class implements Cloneable, so this cannot throw; the AssertionError marks that
            // case as impossible rather than returning null.
            return (PositionEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ordered by "EXCHANGE.instrument", so a split position's long and short rows stay together.
     */
    @Override
    public int compareTo(@NonNull PositionEntity o) {
        // The long and short rows of one position compare equal, so a stable sort such as
        // Collections.sort keeps them in their input order. Comparison is case-sensitive and
        // lexicographic, so "SHFE.au" sorts before "SHFE.cu", and a null id concatenates as "null"
        // rather than throwing.
        return (exchange_id + "." + instrument_id).compareTo(o.exchange_id + "." + o.instrument_id);
    }
}
