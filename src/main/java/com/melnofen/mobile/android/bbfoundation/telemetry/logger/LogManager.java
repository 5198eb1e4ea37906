package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

import com.melnofen.mobile.android.bbfoundation.telemetry.tools.LogConfiguration;

/**
 * Hands out loggers by id and sends every event they make to each configuration added.
 */
public interface LogManager {

    void addConfiguration(LogConfiguration logConfiguration);

    Logger getLogger(String id);

    void removeConfiguration(LogConfiguration logConfiguration);
}
