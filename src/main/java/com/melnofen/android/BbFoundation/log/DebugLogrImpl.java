/*
 * Forwards every LogrI level straight to the LogInstrumentation call of the same level (d, e, i,
 * w), with no filtering of its own. The emptiness and null checks live in Logr's static methods,
 * before a call reaches an implementation. Overloads without a tag parameter use the tag captured
 * by the constructor; overloads that take one log under the caller's tag instead.
 */
package com.melnofen.android.BbFoundation.log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public class DebugLogrImpl implements LogrI
{
    //[------------------------------------------------------------------------------]// LOGR_IMPLEMENTATION
    @Override
    public void debug(String msg)
    {
        // Uses the constructor's tag, so all message-only calls on one instance share a single
        // tag.
        LogInstrumentation.d(this.tag, msg);
    }

    @Override
    public void error(String msg)
    {
        LogInstrumentation.e(this.tag, msg);
    }

    @Override
    public void info(String msg)
    {
        LogInstrumentation.i(this.tag, msg);
    }

    @Override
    public void warn(String msg)
    {
        LogInstrumentation.w(this.tag, msg);
    }

    @Override
    public void debug(String msg, Throwable throwable)
    {
        // The Throwable overloads hand the exception to LogInstrumentation alongside the message,
        // at the same level as the plain overload.
        LogInstrumentation.d(this.tag, msg, throwable);
    }

    @Override
    public void error(String msg, Throwable throwable)
    {
        LogInstrumentation.e(this.tag, msg, throwable);
    }

    @Override
    public void info(String msg, Throwable throwable)
    {
        LogInstrumentation.i(this.tag, msg, throwable);
    }

    @Override
    public void warn(String msg, Throwable throwable)
    {
        LogInstrumentation.w(this.tag, msg, throwable);
    }

    @Override
    public void debug(String tag, String msg)
    {
        // From here on, the parameter named tag shadows the field, so this.tag is not read by
        // these overloads.
        LogInstrumentation.d(tag, msg);
    }

    @Override
    public void error(String tag, String msg)
    {
        LogInstrumentation.e(tag, msg);
    }

    @Override
    public void info(String tag, String msg)
    {
        LogInstrumentation.i(tag, msg);
    }

    @Override
    public void warn(String tag, String msg)
    {
        LogInstrumentation.w(tag, msg);
    }

    @Override
    public void debug(String tag, String msg, Throwable throwable)
    {
        LogInstrumentation.d(tag, msg, throwable);
    }

    @Override
    public void error(String tag, String msg, Throwable throwable)
    {
        LogInstrumentation.e(tag, msg, throwable);
    }

    @Override
    public void info(String tag, String msg, Throwable throwable)
    {
        LogInstrumentation.i(tag, msg, throwable);
    }

    @Override
    public void warn(String tag, String msg, Throwable throwable)
    {
        LogInstrumentation.w(tag, msg, throwable);
    }

    //[------------------------------------------------------------------------------]// INTERNAL_MEMBERS
    public String tag;

    //[------------------------------------------------------------------------------]//

    public DebugLogrImpl(String tag)
    {
        // This is the only place this class sets the field. Because the field is public, other
        // code can still replace it after construction.
        this.tag = tag;
    }

    //[------------------------------------------------------------------------------]

}
