/*
 * Turns logging calls into LogEventImpl objects holding a level, the component fixed at
 * construction, a feature and a message. Each event is pushed at once into a shared Rx
 * SerializedSubject. Each public method only picks its LogLevel and delegates to dispatchEvent.
 * This class keeps no buffer or filter, so whoever subscribes to the subject sees every event.
 */
package com.melnofen.mobile.android.bbfoundation.telemetry.tools;

import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogEvent;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogLevel;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import rx.subjects.SerializedSubject;

public class LoggerImpl implements Logger {

    private String mComponent;
    /**
     * Can be shared between loggers; SerializedSubject serializes onNext calls, so loggers on
     * different threads may emit at once.
     */
    private SerializedSubject<LogEvent, LogEvent> mSubject;

    public LoggerImpl(String component, SerializedSubject<LogEvent, LogEvent> subject) {
        mComponent = component;
        mSubject = subject;
    }

    private  void dispatchEvent(LogLevel level, String feature, String message) {
        mSubject.onNext(new LogEventImpl(level, mComponent, feature, message));
    }

    @Override
    public void debug(String feature, String message) {
        dispatchEvent(LogLevel.DEBUG, feature, message);
    }

    @Override
    public void error(String feature, String message) {
        dispatchEvent(LogLevel.ERROR, feature, message);
    }

    @Override
    public void info(String feature, String message) {
        dispatchEvent(LogLevel.INFO, feature, message);
    }

    @Override
    public void perf(String feature, String message) {
        dispatchEvent(LogLevel.PERF, feature, message);
    }

    @Override
    public void warn(String feature, String message) {
        dispatchEvent(LogLevel.WARN, feature, message);
    }
}
