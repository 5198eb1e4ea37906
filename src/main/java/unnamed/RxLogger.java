/*
 * Logger that turns each level call into a LogEventImpl carrying the level, source, category and
 * message, and pushes it onto a serialized subject for subscribers.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogLevel;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.telemetry.tools.LogEventImpl;

import rx.subjects.SerializedSubject;

public final class RxLogger implements Logger {
    public String source;
    /**
     * Must be set before the first log call, because log() dereferences it; SerializedSubject
     * serializes concurrent onNext calls.
     */
    public SerializedSubject subject;

    @Override
    public final void debug(String category, String message) {
        log(LogLevel.DEBUG, category, message);
    }

    @Override
    public final void error(String category, String message) {
        log(LogLevel.ERROR, category, message);
    }

    @Override
    public final void info(String category, String message) {
        log(LogLevel.INFO, category, message);
    }

    @Override
    public final void perf(String category, String message) {
        log(LogLevel.PERF, category, message);
    }

    @Override
    public final void warn(String category, String message) {
        log(LogLevel.WARN, category, message);
    }

    public final void log(LogLevel logLevel, String category, String message) {
        // source is read on each call, so changing it affects only later events.
        this.subject.onNext(new LogEventImpl(logLevel, this.source, category, message));
    }
}
