package com.melnofen.android.bbgrades.util;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

public class PerformanceLogUtil {
    /**
     * Logs a perf message under the "grades" logger. Does nothing when TelemetryKit has no
     * instance.
     */
    public static void perf(String message) {
        TelemetryKit telemetryKit = TelemetryKit.getInstance();
        if (telemetryKit != null) {
            telemetryKit.getLogManager().getLogger("grades").perf(message, null);
        }
    }
}
