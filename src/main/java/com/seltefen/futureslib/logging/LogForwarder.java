package com.seltefen.futureslib.logging;

/** Decides what Logger writes: a message goes out only when isLoggable says so. */
public abstract class LogForwarder {

    public abstract boolean isLoggable(int priority, String tag);
}
