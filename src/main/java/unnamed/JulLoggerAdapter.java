/*
 * Implements SLF4J's Logger on top of a java.util.logging Logger, translating each SLF4J level to
 * the JUL level that slf4android's LogLevel gives for it. Every logging method ends in exactly one
 * JUL log call. Plain messages go straight through and throwables become the record's thrown
 * value. Format arguments and any Marker are attached as record parameters through helpers for
 * one, two or many values. The message pattern is not formatted here.
 */
package unnamed;

import java.util.logging.Level;

import org.slf4j.Logger;
import org.slf4j.Marker;

import pl.brightinventions.slf4android.LogLevel;

public final class JulLoggerAdapter implements Logger {
    /**
     * Resolved once at class load; WARN comes from LogLevel.WARNING and the others from the
     * same-named LogLevel constants.
     */
    public static final Level TRACE = LogLevel.TRACE.getUtilLogLevel();
    public static final Level DEBUG = LogLevel.DEBUG.getUtilLogLevel();
    public static final Level INFO = LogLevel.INFO.getUtilLogLevel();
    public static final Level WARN = LogLevel.WARNING.getUtilLogLevel();
    public static final Level ERROR = LogLevel.ERROR.getUtilLogLevel();
    /**
     * Supplied by the constructor and used for every level check, log call and getName.
     */
    public final java.util.logging.Logger logger;

    /**
     * Each check asks the wrapped logger at call time, so it follows that logger's current level
     * settings.
     */
    @Override
    public boolean isTraceEnabled() {
        return this.logger.isLoggable(TRACE);
    }

    @Override
    public boolean isDebugEnabled() {
        return this.logger.isLoggable(DEBUG);
    }

    @Override
    public boolean isInfoEnabled() {
        return this.logger.isLoggable(INFO);
    }

    @Override
    public boolean isWarnEnabled() {
        return this.logger.isLoggable(WARN);
    }

    @Override
    public boolean isErrorEnabled() {
        return this.logger.isLoggable(ERROR);
    }

    /**
     * The marker variants ignore the marker and give the same answer as the plain checks.
     */
    @Override
    public boolean isTraceEnabled(Marker marker) {
        return this.isTraceEnabled();
    }

    @Override
    public boolean isDebugEnabled(Marker marker) {
        return this.isDebugEnabled();
    }

    @Override
    public boolean isInfoEnabled(Marker marker) {
        return this.isInfoEnabled();
    }

    @Override
    public boolean isWarnEnabled(Marker marker) {
        return this.isWarnEnabled();
    }

    @Override
    public boolean isErrorEnabled(Marker marker) {
        return this.isErrorEnabled();
    }

    @Override
    public String getName() {
        return this.logger.getName();
    }

    /**
     * Single-message calls pass the text to JUL with no parameters.
     */
    @Override
    public void trace(String msg) {
        this.logger.log(TRACE, msg);
    }

    @Override
    public void debug(String msg) {
        this.logger.log(DEBUG, msg);
    }

    @Override
    public void info(String msg) {
        this.logger.log(INFO, msg);
    }

    @Override
    public void warn(String msg) {
        this.logger.log(WARN, msg);
    }

    @Override
    public void error(String msg) {
        this.logger.log(ERROR, msg);
    }

    /**
     * The throwable is handed to JUL as the record's thrown value, not as a parameter.
     */
    @Override
    public void error(String msg, Throwable error) {
        this.logger.log(ERROR, msg, error);
    }

    @Override
    public void warn(String msg, Throwable error) {
        this.logger.log(WARN, msg, error);
    }

    @Override
    public void info(String msg, Throwable error) {
        this.logger.log(INFO, msg, error);
    }

    @Override
    public void debug(String msg, Throwable error) {
        this.logger.log(DEBUG, msg, error);
    }

    @Override
    public void trace(String msg, Throwable error) {
        this.logger.log(TRACE, msg, error);
    }

    /**
     * A single argument becomes the record's only parameter, through logSingle.
     */
    @Override
    public void error(String msg, Object arg) {
        this.logSingle(ERROR, msg, arg);
    }

    /**
     * Two arguments are packed into a new two-element array by logPair.
     */
    @Override
    public void error(String msg, Object arg0, Object arg1) {
        this.logPair(ERROR, msg, arg0, arg1);
    }

    @Override
    public void warn(String msg, Object arg0, Object arg1) {
        this.logPair(WARN, msg, arg0, arg1);
    }

    @Override
    public void info(String msg, Object arg0, Object arg1) {
        this.logPair(INFO, msg, arg0, arg1);
    }

    @Override
    public void debug(String msg, Object arg0, Object arg1) {
        this.logPair(DEBUG, msg, arg0, arg1);
    }

    @Override
    public void trace(String msg, Object arg0, Object arg1) {
        this.logPair(TRACE, msg, arg0, arg1);
    }

    /**
     * The varargs array is passed through logArray unchanged.
     */
    @Override
    public void error(String msg, Object... arguments) {
        this.logArray(ERROR, msg, arguments);
    }

    @Override
    public void warn(String msg, Object... arguments) {
        this.logArray(WARN, msg, arguments);
    }

    @Override
    public void info(String msg, Object... arguments) {
        this.logArray(INFO, msg, arguments);
    }

    @Override
    public void debug(String msg, Object... arguments) {
        this.logArray(DEBUG, msg, arguments);
    }

    @Override
    public void trace(String msg, Object... arguments) {
        this.logArray(TRACE, msg, arguments);
    }

    @Override
    public void warn(String msg, Object arg) {
        this.logSingle(WARN, msg, arg);
    }

    @Override
    public void info(String msg, Object arg) {
        this.logSingle(INFO, msg, arg);
    }

    @Override
    public void debug(String msg, Object arg) {
        this.logSingle(DEBUG, msg, arg);
    }

    @Override
    public void trace(String msg, Object arg) {
        this.logSingle(TRACE, msg, arg);
    }

    /**
     * With only a marker and a message, the marker itself becomes the record's single parameter at
     * index 0.
     */
    @Override
    public void error(Marker marker, String msg) {
        this.logSingle(ERROR, msg, marker);
    }

    @Override
    public void warn(Marker marker, String msg) {
        this.logSingle(WARN, msg, marker);
    }

    @Override
    public void info(Marker marker, String msg) {
        this.logSingle(INFO, msg, marker);
    }

    @Override
    public void debug(Marker marker, String msg) {
        this.logSingle(DEBUG, msg, marker);
    }

    @Override
    public void trace(Marker marker, String msg) {
        this.logSingle(TRACE, msg, marker);
    }

    /**
     * The throwable is not set as the thrown value here; it travels as the second parameter after
     * the marker, giving {marker, error}.
     */
    @Override
    public void error(Marker marker, String msg, Throwable error) {
        this.logArray(ERROR, msg, new Object[]{marker, error});
    }

    @Override
    public void warn(Marker marker, String msg, Throwable error) {
        this.logArray(WARN, msg, new Object[]{marker, error});
    }

    @Override
    public void info(Marker marker, String msg, Throwable error) {
        this.logArray(INFO, msg, new Object[]{marker, error});
    }

    @Override
    public void debug(Marker marker, String msg, Throwable error) {
        this.logArray(DEBUG, msg, new Object[]{marker, error});
    }

    @Override
    public void trace(Marker marker, String msg, Throwable error) {
        this.logArray(TRACE, msg, new Object[]{marker, error});
    }

    /**
     * A marker plus one argument reuses logPair, giving parameters {marker, arg0}.
     */
    @Override
    public void error(Marker marker, String msg, Object arg0) {
        this.logPair(ERROR, msg, marker, arg0);
    }

    @Override
    public void warn(Marker marker, String msg, Object arg0) {
        this.logPair(WARN, msg, marker, arg0);
    }

    @Override
    public void info(Marker marker, String msg, Object arg0) {
        this.logPair(INFO, msg, marker, arg0);
    }

    @Override
    public void debug(Marker marker, String msg, Object arg0) {
        this.logPair(DEBUG, msg, marker, arg0);
    }

    @Override
    public void trace(Marker marker, String msg, Object arg0) {
        this.logPair(TRACE, msg, marker, arg0);
    }

    /**
     * Two arguments give a three-element array with the marker first: {marker, arg0, arg1}.
     */
    @Override
    public void error(Marker marker, String msg, Object arg0, Object arg1) {
        this.logArray(ERROR, msg, new Object[]{marker, arg0, arg1});
    }

    @Override
    public void warn(Marker marker, String msg, Object arg0, Object arg1) {
        this.logArray(WARN, msg, new Object[]{marker, arg0, arg1});
    }

    @Override
    public void info(Marker marker, String msg, Object arg0, Object arg1) {
        this.logArray(INFO, msg, new Object[]{marker, arg0, arg1});
    }

    @Override
    public void debug(Marker marker, String msg, Object arg0, Object arg1) {
        this.logArray(DEBUG, msg, new Object[]{marker, arg0, arg1});
    }

    @Override
    public void trace(Marker marker, String msg, Object arg0, Object arg1) {
        this.logArray(TRACE, msg, new Object[]{marker, arg0, arg1});
    }

    /**
     * withMarker puts the marker in front, so argument i ends up at parameter index i + 1.
     */
    @Override
    public void error(Marker marker, String msg, Object... arguments) {
        this.logArray(ERROR, msg, withMarker(marker, arguments));
    }

    @Override
    public void warn(Marker marker, String msg, Object... arguments) {
        this.logArray(WARN, msg, withMarker(marker, arguments));
    }

    @Override
    public void info(Marker marker, String msg, Object... arguments) {
        this.logArray(INFO, msg, withMarker(marker, arguments));
    }

    @Override
    public void debug(Marker marker, String msg, Object... arguments) {
        this.logArray(DEBUG, msg, withMarker(marker, arguments));
    }

    @Override
    public void trace(Marker marker, String msg, Object... arguments) {
        this.logArray(TRACE, msg, withMarker(marker, arguments));
    }

    /**
     * Levels, handlers and name all come from the given JUL logger.
     */
    public JulLoggerAdapter(java.util.logging.Logger logger) {
        this.logger = logger;
    }

    /**
     * Uses JUL's single-parameter log overload.
     */
    public final void logSingle(Level level, String pattern, Object arg) {
        this.logger.log(level, pattern, arg);
    }

    /**
     * Packs both values into a new array in the given order, so arg0 is parameter 0 and arg1 is
     * parameter 1.
     */
    public final void logPair(Level level, String pattern, Object arg0, Object arg1) {
        this.logger.log(level, pattern, new Object[]{arg0, arg1});
    }

    /**
     * Uses JUL's multi-parameter overload; the element order sets the parameter indexes.
     */
    public final void logArray(Level level, String pattern, Object[] arg) {
        this.logger.log(level, pattern, arg);
    }

    /**
     * Builds a new array one longer than the arguments, with the marker at index 0. A null or
     * empty arguments array yields {marker}, and three arguments yield four elements with the
     * arguments at indexes 1 to 3.
     */
    private static Object[] withMarker(Marker marker, Object[] arguments) {
        int count = arguments == null ? 0 : arguments.length;
        Object[] all = new Object[count + 1];
        all[0] = marker;
        // Skipping the copy when the count is 0 also keeps a null array away from
        // System.arraycopy.
        if (count > 0) {
            System.arraycopy(arguments, 0, all, 1, count);
        }
        return all;
    }
}
