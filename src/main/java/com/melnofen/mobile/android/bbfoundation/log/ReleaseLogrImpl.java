/*
 * Implements LogrI so that only the four error overloads forward to LogInstrumentation.e, while
 * every debug, info and warn overload has an empty body and discards its call. Overloads without a
 * tag use the tag fixed at construction; the others use their tag argument.
 */
package com.melnofen.mobile.android.bbfoundation.log;

import com.melnofen.android.BbFoundation.log.LogrI;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public class ReleaseLogrImpl implements LogrI {
    /**
     * Tag used by the error overloads that take no tag argument.
     */
    public final String tag;

    public ReleaseLogrImpl(String tag) {
        this.tag = tag;
    }

    /**
     * Discards the message. The same holds for each debug, info and warn overload below, with or
     * without a tag or throwable.
     */
    @Override
    public void debug(String message) {

    }

    @Override
    public void error(String message) {
        LogInstrumentation.e(tag, message);
    }

    @Override
    public void info(String message) {

    }

    @Override
    public void warn(String message) {

    }

    @Override
    public void debug(String message, Throwable throwable) {

    }

    @Override
    public void error(String message, Throwable throwable) {
        LogInstrumentation.e(tag, message, throwable);
    }

    @Override
    public void info(String message, Throwable throwable) {

    }

    @Override
    public void warn(String message, Throwable throwable) {

    }

    @Override
    public void debug(String tag, String message) {

    }

    /**
     * The tag argument shadows the field, so the construction tag is not used here or in the
     * three-argument error overload.
     */
    @Override
    public void error(String tag, String message) {
        LogInstrumentation.e(tag, message);
    }

    @Override
    public void info(String tag, String message) {

    }

    @Override
    public void warn(String tag, String message) {

    }

    @Override
    public void debug(String tag, String message, Throwable throwable) {

    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        LogInstrumentation.e(tag, message, throwable);
    }

    @Override
    public void info(String tag, String message, Throwable throwable) {

    }

    @Override
    public void warn(String tag, String message, Throwable throwable) {

    }
}
