package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

/**
 * Where a log configuration writes the events its filter accepts.
 */
public interface LogAppender {

    void append(LogEvent event);
}
