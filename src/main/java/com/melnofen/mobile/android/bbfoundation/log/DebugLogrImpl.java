/*
 * Sends every LogrI call, at the debug, error, info and warn levels, to LogInstrumentation's
 * matching d, e, i and w methods without filtering. Overloads that take no tag use the tag fixed
 * at construction; overloads that take a tag use that argument instead.
 */
package com.melnofen.mobile.android.bbfoundation.log;

import com.melnofen.android.BbFoundation.log.LogrI;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public class DebugLogrImpl implements LogrI {
    /**
     * Tag used by the overloads that take no tag argument. It is set once in the constructor and
     * never changes.
     */
    public final String tag;

    public DebugLogrImpl(String tag) {
        this.tag = tag;
    }

    @Override
    public void debug(String message) {
        LogInstrumentation.d(tag, message);
    }

    @Override
    public void error(String message) {
        LogInstrumentation.e(tag, message);
    }

    @Override
    public void info(String message) {
        LogInstrumentation.i(tag, message);
    }

    @Override
    public void warn(String message) {
        LogInstrumentation.w(tag, message);
    }

    @Override
    public void debug(String message, Throwable throwable) {
        LogInstrumentation.d(tag, message, throwable);
    }

    @Override
    public void error(String message, Throwable throwable) {
        LogInstrumentation.e(tag, message, throwable);
    }

    @Override
    public void info(String message, Throwable throwable) {
        LogInstrumentation.i(tag, message, throwable);
    }

    @Override
    public void warn(String message, Throwable throwable) {
        LogInstrumentation.w(tag, message, throwable);
    }

    /**
     * The tag parameter shadows the field, so the construction tag plays no part here or in any of
     * the tag-taking overloads below.
     */
    @Override
    public void debug(String tag, String message) {
        LogInstrumentation.d(tag, message);
    }

    @Override
    public void error(String tag, String message) {
        LogInstrumentation.e(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        LogInstrumentation.i(tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        LogInstrumentation.w(tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable throwable) {
        LogInstrumentation.d(tag, message, throwable);
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        LogInstrumentation.e(tag, message, throwable);
    }

    @Override
    public void info(String tag, String message, Throwable throwable) {
        LogInstrumentation.i(tag, message, throwable);
    }

    @Override
    public void warn(String tag, String message, Throwable throwable) {
        LogInstrumentation.w(tag, message, throwable);
    }
}
