package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Asks the trade page to refresh its order board after positions changed.
 */
public class UpdateInsertBoardEvent {
}
