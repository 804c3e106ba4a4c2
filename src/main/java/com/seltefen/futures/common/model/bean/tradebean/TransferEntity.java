/*
 * Holds one funds-transfer record. Its sort order uses an adjusted timestamp, while its equality
 * uses only the key field. Because compareTo and equals read different fields, two records can
 * compare as 0 without being equal.
 */
package com.seltefen.futures.common.model.bean.tradebean;

import androidx.annotation.NonNull;

import com.seltefen.futureslib.util.TimeUtils;

import java.io.Serializable;

public class TransferEntity implements Comparable<TransferEntity>, Serializable {

    private static final long serialVersionUID = 2631590509760908285L;
    /**
     * currency : CNY
     * amount : -10000.0
     * error_id : null
     * error_msg :
     * datetime : 1497687766000000
     */

    private String amount;
    private String currency;
    private String datetime;
    private String error_id;
    private String error_msg;
    private String key; //添加的资金流水中的唯一的键值

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TransferEntity) {
            TransferEntity t = (TransferEntity) obj;
            // Throws NullPointerException if this record's key was never set; a null key on the
            // other record only gives false.
            if (this.key.equals(t.key)) {
                return true;
            }
        }
        return false;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getError_id() {
        return error_id;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getKey() {
        return key;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setError_id(String error_id) {
        this.error_id = error_id;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int compareTo(@NonNull TransferEntity o) {
        // datetime must be a numeric string. For example, "1497687766000000" / 1000000 gives
        // 1497687766. A null or non-numeric value throws NumberFormatException.
        long local = Long.parseLong(datetime) / 1000000;
        long other = Long.parseLong(o.datetime) / 1000000;
        // 86400000 is added to a record's value when TimeUtils.isNightSession returns false for
        // it. Since a positive result makes compareTo return -1, a record that gets the offset
        // sorts ahead of one with the same raw time that does not.
        long result = (TimeUtils.isNightSession(datetime) ? local : local + 86400000) - (TimeUtils.isNightSession(o.datetime) ? (other) : other + 86400000);
        // newest first
        return Long.compare(0, result);
    }
}
