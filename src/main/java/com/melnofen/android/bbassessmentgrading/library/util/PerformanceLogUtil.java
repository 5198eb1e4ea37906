package com.melnofen.android.bbassessmentgrading.library.util;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

/**
 * Marks the start and the end of a timed step under the "assessment_grading" logger. Does nothing
 * when TelemetryKit has no instance.
 */
public class PerformanceLogUtil {

    public static void start(String event) {
        perf(event, "start");
    }

    public static void end(String event) {
        perf(event, "end");
    }

    private static void perf(String event, String phase) {
        TelemetryKit telemetryKit = TelemetryKit.getInstance();
        if (telemetryKit != null) {
            telemetryKit.getLogManager().getLogger("assessment_grading").perf(event, phase);
        }
    }
}
