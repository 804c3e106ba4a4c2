package com.seltefen.futures.common.model.bean.logbean;

/**
 * Outcome a log record reports.
 */
public enum LogStatus {
    succeed, fail
}
