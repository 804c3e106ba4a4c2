package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Chart setting changed: show the average line.
 */
public class SwitchAverageEvent {

    private boolean average;

    public boolean isAverage() {
        return average;
    }

    public void setAverage(boolean average) {
        this.average = average;
    }
}
