package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

/**
 * One telemetry log event, as loggers make it and appenders receive it.
 */
public interface LogEvent {

    /** The logger (component) the event came from. */
    String getComponent();

    /** The feature the event concerns. */
    String getKey();

    LogLevel getLogLevel();

    String getMessage();

    /** Wall-clock milliseconds when the event was made. */
    long getTimestamp();
}
