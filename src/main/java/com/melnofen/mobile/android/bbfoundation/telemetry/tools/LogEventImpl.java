/*
 * Immutable log record passed from loggers to appenders. Level, component, key and message are
 * fixed at construction. The timestamp is also taken at construction, in wall-clock milliseconds,
 * so it shows when the event was created rather than when it was delivered.
 */
package com.melnofen.mobile.android.bbfoundation.telemetry.tools;

import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogEvent;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogLevel;

public class LogEventImpl implements LogEvent {

    public final LogLevel level;
    public final String component;
    public final String key;
    public final String message;
    public final long timestamp;

    public LogEventImpl(LogLevel level, String component, String key, String message){
        this.timestamp = System.currentTimeMillis();
        this.level = level;
        this.component = component;
        this.key = key;
        this.message = message;
    }

    @Override
    public String getComponent() {
        return component;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public LogLevel getLogLevel() {
        return level;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public long getTimestamp() { return timestamp; }
}
