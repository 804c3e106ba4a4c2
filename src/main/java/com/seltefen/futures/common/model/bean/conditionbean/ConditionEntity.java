/*
 * Describes one trigger of a condition order: the trigger kind, how the price compares, a single
 * trigger price or a left/right price range, and a trigger time. All values stay as strings named
 * after the condition_list keys, so no parsing or validation happens here. Callers decide which
 * fields apply for a given contingent_type.
 */
package com.seltefen.futures.common.model.bean.conditionbean;

/**
 * One trigger of a condition order (condition_list). contingent_time is epoch seconds.
 */
public class ConditionEntity {

    private String contingent_type;
    private String price_relation;
    private String contingent_price;
    /**
     * Left and right bounds of a price range, held as separate text values. Nothing here checks
     * that the left bound is not above the right one.
     */
    private String contingent_price_range_left;
    private String contingent_price_range_right;
    /**
     * Held as text in seconds, so it must be parsed and multiplied by 1000 before comparing with a
     * millisecond clock. For example, "1700000000" becomes 1700000000000 ms.
     */
    private String contingent_time;

    public String getContingent_type() {
        return contingent_type;
    }

    public void setContingent_type(String contingent_type) {
        this.contingent_type = contingent_type;
    }

    public String getPrice_relation() {
        return price_relation;
    }

    public void setPrice_relation(String price_relation) {
        this.price_relation = price_relation;
    }

    public String getContingent_price() {
        return contingent_price;
    }

    public void setContingent_price(String contingent_price) {
        this.contingent_price = contingent_price;
    }

    public String getContingent_price_range_left() {
        return contingent_price_range_left;
    }

    public void setContingent_price_range_left(String contingent_price_range_left) {
        this.contingent_price_range_left = contingent_price_range_left;
    }

    public String getContingent_price_range_right() {
        return contingent_price_range_right;
    }

    public void setContingent_price_range_right(String contingent_price_range_right) {
        this.contingent_price_range_right = contingent_price_range_right;
    }

    public String getContingent_time() {
        return contingent_time;
    }

    public void setContingent_time(String contingent_time) {
        this.contingent_time = contingent_time;
    }
}
