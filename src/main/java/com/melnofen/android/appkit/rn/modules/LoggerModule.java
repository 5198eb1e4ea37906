/*
 * React Native module, registered as Logger, that forwards JS log lines to a named logger from
 * TelemetryKit's log manager. The integer level from JS is mapped through LogLevel.getLevel, and
 * the line goes to the logger method for that level.
 */
package com.melnofen.android.appkit.rn.modules;

import com.melnofen.android.appkit.rn.Constants;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogLevel;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class LoggerModule extends ReactContextBaseJavaModule {

    public LoggerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return Constants.MODULE_LOGGER;
    }

    @ReactMethod
    public void log(int level, String loggerName, String tag, String message) {
        Logger logger = TelemetryKit.getInstance().getLogManager().getLogger(loggerName);
        // When the log manager returns no logger for this name, the line is dropped without
        // notice.
        if(logger != null) {
            LogLevel logLevel = LogLevel.getLevel(level);
            switch (logLevel) {
                case PERF:
                    logger.perf(tag, message);
                    break;
                case INFO:
                    logger.info(tag, message);
                    break;
                case DEBUG:
                    logger.debug(tag, message);
                    break;
                case WARN:
                    logger.warn(tag, message);
                    break;
                case ERROR:
                    logger.error(tag, message);
                    break;
                // Any LogLevel value other than the five handled above writes nothing.
                default:
                    break;
            }
        }
    }
}
