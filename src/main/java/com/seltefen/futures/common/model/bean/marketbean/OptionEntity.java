/*
 * Extends QuoteEntity with the contract data an option row needs and two computed values, and
 * defines equality over only the fields the row shows. equals and hashCode ignore quote fields
 * such as settlement, highest, lowest and depth levels 2 to 5. Two options that differ only in
 * those fields therefore compare equal, and a diff treats them as unchanged. A field added to the
 * row must be added to both equals and hashCode to keep them consistent.
 */
package com.seltefen.futures.common.model.bean.marketbean;

import java.util.Objects;

/**
 * One option contract: the quote fields it shows (copied from the option's QuoteEntity), plus
 * option_class ("CALL" or put), strike_price and expire_datetime (epoch s) from the contract file,
 * and the computed intrinsic value and time value.
 */
public class OptionEntity extends QuoteEntity {

    /**
     * Declared here as well because each Serializable class in a hierarchy carries its own version
     * id.
     */
    private static final long serialVersionUID = 1L;
    private String option_class;
    private String strike_price;
    /**
     * Epoch seconds as a primitive long, so an unset value is 0, and two unset options compare
     * equal on this field.
     */
    private long expire_datetime;
    private String value;
    private String time_value;

    public String getOption_class() {
        return option_class;
    }

    public void setOption_class(String option_class) {
        this.option_class = option_class;
    }

    public String getStrike_price() {
        return strike_price;
    }

    public void setStrike_price(String strike_price) {
        this.strike_price = strike_price;
    }

    public long getExpire_datetime() {
        return expire_datetime;
    }

    public void setExpire_datetime(long expire_datetime) {
        this.expire_datetime = expire_datetime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime_value() {
        return time_value;
    }

    public void setTime_value(String time_value) {
        this.time_value = time_value;
    }

    /**
     * Field by field over what the option rows show, for OptionDiffCallback.areContentsTheSame.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof also accepts subclasses. A plain QuoteEntity never equals an OptionEntity,
        // because QuoteEntity is not an OptionEntity.
        if (!(obj instanceof OptionEntity)) return false;
        OptionEntity o = (OptionEntity) obj;
        // Objects.equals treats two nulls as equal, so an option whose last_price is still null
        // matches another whose last_price is null. Text is compared exactly, so "3456.0" and
        // "3456" differ.
        return Objects.equals(getInstrument_id(), o.getInstrument_id()) &&
                Objects.equals(getLast_price(), o.getLast_price()) &&
                Objects.equals(getBid_price1(), o.getBid_price1()) &&
                Objects.equals(getAsk_price1(), o.getAsk_price1()) &&
                Objects.equals(getPre_settlement(), o.getPre_settlement()) &&
                Objects.equals(getVolume(), o.getVolume()) &&
                Objects.equals(getOpen_interest(), o.getOpen_interest()) &&
                Objects.equals(option_class, o.option_class) &&
                Objects.equals(strike_price, o.strike_price) &&
                expire_datetime == o.expire_datetime &&
                Objects.equals(value, o.value) &&
                Objects.equals(time_value, o.time_value);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal options always give equal
        // hashes. Keep the two field lists in step.
        return Objects.hash(getInstrument_id(), getLast_price(), getBid_price1(), getAsk_price1(),
                getPre_settlement(), getVolume(), getOpen_interest(), option_class, strike_price,
                expire_datetime, value, time_value);
    }
}
