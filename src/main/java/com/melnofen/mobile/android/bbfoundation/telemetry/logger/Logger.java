package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

/**
 * A named source of telemetry log events. Each call makes one event with the call's level, the
 * feature it concerns and a message, and hands it to the log manager's configurations.
 */
public interface Logger {

    void debug(String feature, String message);

    void error(String feature, String message);

    void info(String feature, String message);

    void perf(String feature, String message);

    void warn(String feature, String message);
}
