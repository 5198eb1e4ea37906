package com.melnofen.android.BbFoundation.log;

import com.melnofen.android.BbFoundation.util.StringUtil;

/**
 * A simple logging class which should mirror the Android Log.xx functionality
 * without instantly crashing when the function is called.
 */
public class Logr
{
    //[------------------------------------------------------------------------------]// LOG_FUNCTIONS
    public static void debug(String msg)
    {
        // A message is dropped without notice when no LogrI has been set or when
        // StringUtil.isNotEmpty rejects the string. Calls made before setLogr are therefore
        // no-ops, not crashes.
        LogrI l = getLogr();
        if (StringUtil.isNotEmpty(msg) && l != null)
            l.debug(msg);
    }

    public static void error(String msg)
    {
        LogrI l = getLogr();
        if (l != null && StringUtil.isNotEmpty(msg))
            l.error(msg);
    }

    public static void info(String msg)
    {
        LogrI l = getLogr();
        if (StringUtil.isNotEmpty(msg) && l != null)
            l.info(msg);
    }

    public static void warn(String msg)
    {
        LogrI l = getLogr();
        if (StringUtil.isNotEmpty(msg) && l != null)
            l.warn(msg);
    }

    /**
     * When throwable is null, the whole message is dropped, not just the stack trace.
     */
    public static void debug(String msg, Throwable throwable)
    {
        LogrI l = getLogr();
        if (throwable != null && StringUtil.isNotEmpty(msg) && l != null)
            l.debug(msg, throwable);
    }

    public static void error(String msg, Throwable throwable)
    {
        LogrI l = getLogr();
        if (throwable != null && StringUtil.isNotEmpty(msg) && l != null)
            l.error(msg, throwable);
    }

    public static void info(String msg, Throwable throwable)
    {
        LogrI l = getLogr();
        if (throwable != null && StringUtil.isNotEmpty(msg) && l != null)
            l.info(msg, throwable);
    }

    public static void warn(String msg, Throwable throwable)
    {
        LogrI l = getLogr();
        if (throwable != null && StringUtil.isNotEmpty(msg) && l != null)
            l.warn(msg, throwable);
    }

    /**
     * Here tag is the tag and msg the message. Both must pass the emptiness check or nothing is
     * logged.
     */
    public static void debug(String tag, String msg)
    {
        LogrI l = getLogr();
        if (StringUtil.isNotEmpty(tag) && StringUtil.isNotEmpty(msg) && l != null)
            l.debug(tag, msg);
    }

    public static void error(String tag, String msg)
    {
        LogrI l = getLogr();
        if (StringUtil.isNotEmpty(tag) && StringUtil.isNotEmpty(msg) && l != null)
            l.error(tag, msg);
    }

    public static void info(String tag, String msg)
    {
        LogrI l = getLogr();
        if (StringUtil.isNotEmpty(tag) && StringUtil.isNotEmpty(msg) && l != null)
            l.info(tag, msg);
    }

    public static void warn(String tag, String msg)
    {
        LogrI l = getLogr();
        if (StringUtil.isNotEmpty(tag) && StringUtil.isNotEmpty(msg) && l != null)
            l.warn(tag, msg);
    }

    /**
     * All three arguments must be present. A null throwable drops the message even when both
     * strings are valid.
     */
    public static void debug(String tag, String msg, Throwable throwable)
    {
        LogrI l = getLogr();
        if (throwable != null && StringUtil.isNotEmpty(tag) && StringUtil.isNotEmpty(msg) && l != null)
            l.debug(tag, msg, throwable);
    }

    public static void error(String tag, String msg, Throwable throwable)
    {
        LogrI l = getLogr();
        if (throwable != null && StringUtil.isNotEmpty(tag) && StringUtil.isNotEmpty(msg) && l != null)
            l.error(tag, msg, throwable);
    }

    public static void info(String tag, String msg, Throwable throwable)
    {
        LogrI l = getLogr();
        if (throwable != null && StringUtil.isNotEmpty(tag) && StringUtil.isNotEmpty(msg) && l != null)
            l.info(tag, msg, throwable);
    }

    public static void warn(String tag, String msg, Throwable throwable)
    {
        LogrI l = getLogr();
        if (throwable != null && StringUtil.isNotEmpty(tag) && StringUtil.isNotEmpty(msg) && l != null)
            l.warn(tag, msg, throwable);
    }

    //[------------------------------------------------------------------------------]// STATIC_FUNCTIONS
    public static LogrI getLogr()
    {
        // Returns null until setLogr has been called with an implementation.
        return logr;
    }

    /**
     * Whether or not the logging is enabled.
     * @return True if is enabled, false otherwise.
     */
    public static boolean isEnabled()
    {
        // None of the log functions read this flag. The LogrI passed to setLogr alone decides
        // which levels are written.
        return !releaseBuild;
    }

    /**
     * Whether or not the logger has been set.
     * @return True if the logger has been set, false otherwise.
     */
    public static boolean isLogrSet()
    {
        return logr != null;
    }

    /**
     * Sets the release build state. True makes {@link #isEnabled()} report logging
     * as disabled, False as enabled.
     * @param releaseBuild The new release build state.
     */
    public static void setIsReleaseBuild(boolean releaseBuild)
    {
        Logr.releaseBuild = releaseBuild;
    }

    /**
     * Sets LogrI object.
     * @param logr LogrI object implementation.
     */
    public static void setLogr(LogrI logr)
    {
        // Passing null turns every later log call into a no-op.
        Logr.logr = logr;
    }

    //[------------------------------------------------------------------------------]// INTERNAL_MEMBERS
    public static boolean releaseBuild;
    public static LogrI logr;

    //[------------------------------------------------------------------------------]//
}
