package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Asks the trade page to hide its price and volume keyboards.
 */
public class DismissKeyboardEvent {
}
