/*
 * Wraps Android's Log with a global on/off switch and a minimum severity, tagging each message by
 * its severity and prefixing the calling thread's name. Both settings are static fields shared by
 * all callers and read on each log call, so a change applies from the next message.
 */
package com.obrinex.sdk.core;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
	private static boolean enabled = true;
	/**
	 * Ordinal of the lowest LEVEL that is printed; a message passes when this is at most its own
	 * ordinal, so with WARN (3) set, info (2) is dropped and error (4) is printed.
	 */
	private static int level = LEVEL.DEBUG.ordinal();

	public static void modifyLogging(boolean enable) {
		enabled = enable;
	}

	public static boolean isLoggingEnabled() {
		return enabled;
	}

	public static void setLogLevel(LEVEL l) {
		level = l.ordinal();
	}

	public static LEVEL getLogLevel() {
		return (LEVEL.values())[level];
	}

	public static void fatal(String msg) {
		if (!enabled)
			return;

		if (level <= LEVEL.FATAL.ordinal()) {
			Log.e("ObrinexSDK_Fatal", Thread.currentThread().getName() + " : " + msg);
		}
	}

	public static void error(String msg) {
		if (!enabled)
			return;

		if (level <= LEVEL.ERROR.ordinal()) {
			Log.e("ObrinexSDK_Error", Thread.currentThread().getName() + " : " + msg);
		}
	}

	public static void error(String msg, Exception e) {
		if (!enabled)
			return;

		if (level <= LEVEL.ERROR.ordinal()) {
			Log.e("ObrinexSDK_Error", Thread.currentThread().getName() + " : " + msg, e);
		}
	}

	public static void error(Exception e) {
		if (!enabled)
			return;

		if (level <= LEVEL.ERROR.ordinal()) {
			Log.e("ObrinexSDK_Error", Thread.currentThread().getName() + " : " + e.getMessage(), e);
		}
	}

	public static void warn(String msg) {
		if (!enabled)
			return;

		if (level <= LEVEL.WARN.ordinal()) {
			Log.w("ObrinexSDK_Warn", Thread.currentThread().getName() + " : " + msg);
		}
	}

	public static void info(String msg) {
		if (!enabled)
			return;

		if (level <= LEVEL.INFO.ordinal()) {
			Log.i("ObrinexSDK_Info", Thread.currentThread().getName() + " : " + msg);
		}
	}

	public static void debug(String msg) {
		if (!enabled)
			return;

		if (level <= LEVEL.DEBUG.ordinal()) {
			Log.d("ObrinexSDK_Debug", Thread.currentThread().getName() + " : " + msg);
		}
	}

	/**
	 * Appends custom to the tag, giving for example "ObrinexSDK_Debug : Net", so output can be
	 * filtered per caller.
	 */
	public static void debug(String custom, String msg) {
		if (!enabled)
			return;

		if (level <= LEVEL.DEBUG.ordinal()) {
			msg = Thread.currentThread().getName() + " : " + msg;
			Log.d("ObrinexSDK_Debug : " + custom, msg);
		}
	}

	public static void trace(String msg) {
		if (!enabled)
			return;

		if (level <= LEVEL.TRACE.ordinal()) {
			Log.v("ObrinexSDK_Trace", Thread.currentThread().getName() + " : " + msg);
		}
	}

	/**
	 * Captures the current stack by throwing and catching an exception, then logs it through info,
	 * so it is also dropped whenever the level is above INFO.
	 */
	public static void ShowCallStack() {
		if (!enabled)
			return;

		try {
			throw new Exception();
		} catch (Exception e2) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e2.printStackTrace(pw);
			info("Stack Trace: " + sw.toString());
		}
	}

	/**
	 * Ordered from least to most severe; the threshold checks compare ordinals, so reordering the
	 * constants changes what prints.
	 */
	public enum LEVEL {
		TRACE, DEBUG, INFO, WARN, ERROR, FATAL
	}

}
