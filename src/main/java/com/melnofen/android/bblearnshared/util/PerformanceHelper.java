/*
 * Sends performance tags to a PerformanceLogService that is looked up once, when the class loads.
 * If that lookup throws, the service stays null and every non-null tag only logs an error.
 */
package com.melnofen.android.bblearnshared.util;

import com.melnofen.android.bblearnshared.service.PerformanceLogService;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class PerformanceHelper {
    public static final PerformanceLogService performanceLogService;
    static {
        PerformanceLogService service = null;
        try {
            // The exception is caught so that a missing service leaves the field null instead of
            // failing class initialization.
            service = ServiceManagerBase.getInstance().get(PerformanceLogService.class);
        } catch (Exception e) {
            Logr.error("ServiceManager is null or No implementation registered for PerformanceLogService");
        }
        performanceLogService = service;
    }

    public static void log(String tag) {
        // A null tag is dropped silently whether or not the service exists.
        if (performanceLogService != null && tag != null) {
            performanceLogService.tagEvent(tag);
        } else {
            if (tag != null) {
                Logr.error("Did you want to log performance tag? please instantiate PerformanceLogService.");
            }
        }
    }
}
