package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * The list of k-line durations has been edited.
 */
public class UpdateDurationsEvent {
}
