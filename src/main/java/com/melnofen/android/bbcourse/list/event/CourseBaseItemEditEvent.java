package com.melnofen.android.bbcourse.list.event;

/**
 * EventBus event that turns item clicks of the edit list on or off.
 */
public class CourseBaseItemEditEvent
{
    public final boolean allowClick;

    public CourseBaseItemEditEvent(boolean allowClick)
    {
        this.allowClick = allowClick;
    }

    public boolean isAllowClick()
    {
        return allowClick;
    }
}
