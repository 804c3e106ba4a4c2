package com.seltefen.futures.common.model.bean.logbean;

/**
 * Log record level.
 */
public enum LogLevel {
    info, error
}
