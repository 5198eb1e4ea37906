/*
 * Keeps the LogrI contract while writing only through LogInstrumentation.e. The four error
 * overloads forward their arguments; the twelve debug, info and warn overloads have empty bodies
 * and return without using them.
 */
package com.melnofen.android.BbFoundation.log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Release logger: only error level messages are logged, all other levels are ignored.
 */
@Instrumented
public class ReleaseLogrImpl implements LogrI
{
    //[------------------------------------------------------------------------------]// LOGR_IMPLEMENTATION
    @Override
    public void debug(String s)
    {
    }

    @Override
    public void error(String s)
    {
        // Message-only error calls use the tag given to the constructor.
        LogInstrumentation.e(tag, s);
    }

    /**
     * Non-error levels do nothing, so a Logr.info call routed to this logger leaves no output.
     */
    @Override
    public void info(String s)
    {
    }

    @Override
    public void warn(String s)
    {
    }

    @Override
    public void debug(String s, Throwable throwable)
    {
    }

    @Override
    public void error(String s, Throwable throwable)
    {
        LogInstrumentation.e(tag, s, throwable);
    }

    @Override
    public void info(String s, Throwable throwable)
    {
    }

    @Override
    public void warn(String s, Throwable throwable)
    {
    }

    @Override
    public void debug(String tag, String msg)
    {
    }

    @Override
    public void error(String tag, String msg)
    {
        // The tag parameter shadows the field, so the caller's tag is logged rather than the
        // constructor's.
        LogInstrumentation.e(tag, msg);
    }

    @Override
    public void info(String tag, String msg)
    {
    }

    @Override
    public void warn(String tag, String msg)
    {
    }

    @Override
    public void debug(String tag, String msg, Throwable throwable)
    {
    }

    @Override
    public void error(String tag, String msg, Throwable throwable)
    {
        LogInstrumentation.e(tag, msg, throwable);
    }

    @Override
    public void info(String tag, String msg, Throwable throwable)
    {
    }

    @Override
    public void warn(String tag, String msg, Throwable throwable)
    {
    }

    //[------------------------------------------------------------------------------]// INTERNAL_MEMBERS
    public String tag;

    //[------------------------------------------------------------------------------]//

    public ReleaseLogrImpl(String tag)
    {
        // The stored tag is read only by the two error overloads that take no tag parameter.
        this.tag = tag;
    }

    //[------------------------------------------------------------------------------]

}
