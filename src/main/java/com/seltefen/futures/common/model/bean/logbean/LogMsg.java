package com.seltefen.futures.common.model.bean.logbean;

/**
 * What a log record is about.
 */
public enum LogMsg {
    broker, connect, custom, download, pack, parse, refresh
}
