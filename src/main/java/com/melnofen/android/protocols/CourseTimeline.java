/*
 * Names "course_timeline" and has no parameter keys. parameter() returns null, which callers must
 * allow for.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class CourseTimeline implements ProtocolBase
{
    @Override
    public String name()
    {
        return "course_timeline";
    }

    @Override
    public Parameter parameter()
    {
        return null;
    }
}
