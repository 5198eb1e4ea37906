/*
 * Sends a performance message to the "stream_system_admin" logger of the shared telemetry
 * instance, and does nothing when no instance exists.
 */
package com.melnofen.android.stream.systemadmin.util;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

public class PerformanceLogUtil {
    public static void perf(String msg) {
        TelemetryKit telemetryKit = TelemetryKit.getInstance();
        if (telemetryKit != null) {
            telemetryKit.getLogManager().getLogger("stream_system_admin").perf(msg, null);
        }
    }
}
