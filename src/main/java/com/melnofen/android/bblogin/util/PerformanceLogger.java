/*
 * Sends named performance markers for the login flow to the telemetry logger named "login", one
 * marker name for each start or end helper. The instance, log manager and logger are each checked
 * for null in turn, so the event is dropped without error when any of them is missing.
 */
package com.melnofen.android.bblogin.util;

import androidx.annotation.RestrictTo;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogManager;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class PerformanceLogger {

  public static void logPerformanceEvent(String perfName) {
    TelemetryKit telemetryKit = TelemetryKit.getInstance();
    if (telemetryKit != null) {
      LogManager logManager = telemetryKit.getLogManager();
      if (logManager != null) {
        Logger logger = logManager.getLogger("login");
        if (logger != null) {
          // The second argument is null, so only the event name is sent.
          logger.perf(perfName, null);
        }
      }
    }
  }

  public static void institutionSearchEnd() {
    logPerformanceEvent("institution_search_end");
  }

  public static void institutionSearchStarted() {
    logPerformanceEvent("institution_search_start");
  }

  public static void loginEnd() {
    logPerformanceEvent("log_in_end");
  }

  public static void loginStart() {
    logPerformanceEvent("log_in_start");
  }

  public static void verifyCookiesEnd() {
    logPerformanceEvent("verify_cookies_end");
  }

  public static void verifyCookiesStart() {
    logPerformanceEvent("verify_cookies_start");
  }

}
