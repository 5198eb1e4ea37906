package com.melnofen.android.courseoverview.library.util;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

public class PerformanceLogUtil {
    /**
     * Logs a perf message under the "course_overview" logger. Does nothing when TelemetryKit has no
     * instance.
     */
    public static void perf(String message) {
        TelemetryKit telemetryKit = TelemetryKit.getInstance();
        if (telemetryKit != null) {
            telemetryKit.getLogManager().getLogger("course_overview").perf(message, null);
        }
    }
}
