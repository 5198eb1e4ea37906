/*
 * Gives callers a static front for logging and forwards each call to whatever LogrI was installed
 * with setLogr, such as DebugLogrImpl or ReleaseLogrImpl. Until setLogr receives a non-null
 * logger, every call is silently dropped. Each method also drops the call when the message is
 * empty, when the tag is empty in overloads that take one, or when the throwable is null in
 * overloads that take one.
 */
package com.melnofen.mobile.android.bbfoundation.log;

import com.melnofen.android.BbFoundation.log.LogrI;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class Logr {
    /**
     * Read only by isEnabled; it does not change which calls are forwarded.
     */
    public static boolean releaseBuild = false;
    public static LogrI logger;

    public static void debug(String message) {
        // Reading the shared field once into a local means a concurrent setLogr(null) between the
        // check and the call cannot cause a NullPointerException. Every method below uses the same
        // pattern.
        final LogrI copy = logger;
        if (!StringUtil.isEmpty(message) && copy != null) {
            copy.debug(message);
        }
    }

    /**
     * Logs the value's text at the lowest level the logger has, debug.
     */
    public static void verbose(Object message) {
        // String.valueOf turns a null argument into the text "null", so verbose(null) passes that
        // text on to debug.
        debug(String.valueOf(message));
    }

    public static void error(String message) {
        final LogrI copy = logger;
        if (copy != null && !StringUtil.isEmpty(message)) {
            copy.error(message);
        }
    }

    public static void info(String message) {
        final LogrI copy = logger;
        if (!StringUtil.isEmpty(message) && copy != null) {
            copy.info(message);
        }
    }

    public static void warn(String message) {
        final LogrI copy = logger;
        if (!StringUtil.isEmpty(message) && copy != null) {
            copy.warn(message);
        }
    }

    public static void debug(String tag, String message) {
        final LogrI copy = logger;
        // With a tag, the call is dropped if either the tag or the message is empty; for example,
        // debug("", "x") logs nothing.
        if (!StringUtil.isEmpty(tag) && !StringUtil.isEmpty(message) && copy != null) {
            copy.debug(tag, message);
        }
    }

    public static void error(String tag, String message) {
        final LogrI copy = logger;
        if (!StringUtil.isEmpty(tag) && !StringUtil.isEmpty(message) && copy != null) {
            copy.error(tag, message);
        }
    }

    public static void info(String tag, String message) {
        final LogrI copy = logger;
        if (!StringUtil.isEmpty(tag) && !StringUtil.isEmpty(message) && copy != null) {
            copy.info(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        final LogrI copy = logger;
        if (!StringUtil.isEmpty(tag) && !StringUtil.isEmpty(message) && copy != null) {
            copy.warn(tag, message);
        }
    }

    public static void debug(String tag, String message, Throwable throwable) {
        final LogrI copy = logger;
        // The throwable overloads drop the whole entry, message included, when the throwable is
        // null. Use the overload without a throwable to log text alone.
        if (null != throwable && !StringUtil.isEmpty(tag) && !StringUtil.isEmpty(message) && copy != null) {
            copy.debug(tag, message, throwable);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        final LogrI copy = logger;
        if (null != throwable && !StringUtil.isEmpty(tag) && !StringUtil.isEmpty(message) && copy != null) {
            copy.error(tag, message, throwable);
        }
    }

    public static void info(String tag, String message, Throwable throwable) {
        final LogrI copy = logger;
        if (null != throwable && !StringUtil.isEmpty(tag) && !StringUtil.isEmpty(message) && copy != null) {
            copy.info(tag, message, throwable);
        }
    }

    public static void warn(String tag, String message, Throwable throwable) {
        final LogrI copy = logger;
        if (null != throwable && !StringUtil.isEmpty(tag) && !StringUtil.isEmpty(message) && copy != null) {
            copy.warn(tag, message, throwable);
        }
    }

    public static void debug(String message, Throwable throwable) {
        final LogrI copy = logger;
        if (null != throwable && !StringUtil.isEmpty(message) && copy != null) {
            copy.debug(message, throwable);
        }
    }

    public static void error(String message, Throwable throwable) {
        final LogrI copy = logger;
        if (null != throwable && !StringUtil.isEmpty(message) && copy != null) {
            copy.error(message, throwable);
        }
    }

    public static void info(String message, Throwable throwable) {
        final LogrI copy = logger;
        if (null != throwable && !StringUtil.isEmpty(message) && copy != null) {
            copy.info(message, throwable);
        }
    }

    public static void warn(String message, Throwable throwable) {
        final LogrI copy = logger;
        if (null != throwable && !StringUtil.isEmpty(message) && copy != null) {
            copy.warn(message, throwable);
        }
    }

    /**
     * Returns true until setIsReleaseBuild(true) is called, because releaseBuild starts out false.
     */
    public static boolean isEnabled() {
        return !releaseBuild;
    }
    /**
     * True once setLogr has been given a non-null logger, and false again after setLogr(null).
     */
    public static boolean isLogrSet () {
        return logger != null;
    }

    public static void setIsReleaseBuild(boolean _releaseBuild) {
        releaseBuild = _releaseBuild;
    }

    public static void setLogr (LogrI logr) {
        logger = logr;
    }
}
