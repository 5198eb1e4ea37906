package com.melnofen.mobile.android.bbfoundation.telemetry;

import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogManager;
import com.melnofen.mobile.android.bbfoundation.telemetry.tools.LogManagerImpl;

/**
 * Main Entry for Telemetry Kit
 */
public class TelemetryKit {

    public static TelemetryKit instance;
    public LogManagerImpl logManager;

    /**
     * Get a Instance of TelemetryKit
     * @return instance of Telemetry kit
     */
    public static TelemetryKit getInstance(){
        // Returns null until init() has run.
        return instance;
    }

    /**
     * Builds the kit and its log manager before publishing it, so a published kit already has a
     * manager. Each call replaces the previous instance.
     */
    public static void init(){
        TelemetryKit kit = new TelemetryKit();
        kit.logManager = new LogManagerImpl();
        instance = kit;
    }

    public LogManager getLogManager(){
        return logManager;
    }

}
