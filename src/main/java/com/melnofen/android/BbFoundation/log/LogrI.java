package com.melnofen.android.BbFoundation.log;

/**
 * Logging Interface
 */
public interface LogrI
{
    //[------------------------------------------------------------------------------]// LOG_FUNCTIONS
    /**
     * Logs a string at the debug level.
     * @param msg String to be logged.
     */
    public void debug(String msg);

    /**
     * Logs a string at the error level.
     * @param msg String to be logged.
     */
    public void error(String msg);

    /**
     * Logs a string at the info level.
     * @param msg String to be logged.
     */
    public void info(String msg);

    /**
     * Logs a string at the warn level.
     * @param msg String to be logged.
     */
    public void warn(String msg);

    /**
     * Logs a string and an exception at the debug level.
     * @param msg String to be logged.
     */
    public void debug(String msg, Throwable throwable);

    /**
     * Logs a string and an exception at the error level.
     * @param msg String to be logged.
     */
    public void error(String msg, Throwable throwable);

    /**
     * Logs a string and an exception at the info level.
     * @param msg String to be logged.
     */
    public void info(String msg, Throwable throwable);

    /**
     * Logs a string and an exception at the warn level.
     * @param msg String to be logged.
     */
    public void warn(String msg, Throwable throwable);

    /**
     * Logs a string at the debug level.
     * @param tag Tag to be logged.
     * @param msg String to be logged.
     */
    public void debug(String tag, String msg);

    /**
     * Logs a string at the error level.
     * @param tag Tag to be logged.
     * @param msg String to be logged.
     */
    public void error(String tag, String msg);

    /**
     * Logs a string at the info level.
     * @param tag Tag to be logged.
     * @param msg String to be logged.
     */
    public void info(String tag, String msg);

    /**
     * Logs a string at the warn level.
     * @param tag Tag to be logged.
     * @param msg String to be logged.
     */
    public void warn(String tag, String msg);

    /**
     * Logs a tag, string and an exception at the debug level.
     * @param msg String to be logged.
     */
    public void debug(String tag, String msg, Throwable throwable);

    /**
     * Logs a tag, string and an exception at the error level.
     * @param msg String to be logged.
     */
    public void error(String tag, String msg, Throwable throwable);

    /**
     * Logs a tag, string and an exception at the info level.
     * @param msg String to be logged.
     */
    public void info(String tag, String msg, Throwable throwable);

    /**
     * Logs a tag, string and an exception at the warn level.
     * @param msg String to be logged.
     */
    public void warn(String tag, String msg, Throwable throwable);

    //[------------------------------------------------------------------------------]//
}
