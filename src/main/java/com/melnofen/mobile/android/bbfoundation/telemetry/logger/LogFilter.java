package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

/**
 * Chooses the events a log configuration passes to its appender.
 */
public interface LogFilter {

    boolean accept(LogEvent event);
}
