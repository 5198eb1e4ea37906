package com.melnofen.mobile.android.bbfoundation.telemetry.tools;

import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogAppender;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogFilter;

/**
 * LogManagerImpl uses this object as a map key without an equals override. Only the same instance
 * removes its subscription.
 */
public class LogConfiguration {

    public final LogAppender appender;
    public final LogFilter filter;

    public LogConfiguration(LogAppender appender, LogFilter filter){
        this.appender = appender;
        this.filter = filter;
    }

    /**
     * Get the appender of log configuration
     * @return appender appender
     */
    public LogAppender getAppender() {
        return appender;
    }

    /**
     * Get the filter of log configuration
     * @return filter filter
     */
    public LogFilter getFilter() {
        return filter;
    }
}
