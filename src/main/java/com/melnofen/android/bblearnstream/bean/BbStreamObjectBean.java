/*
 * Serves as the common base for stream entries, holding identifiers, URLs, the creator's profile,
 * a generateDate value, an event type, a comment count and display flags.
 * BbStreamOutlineObjectBean extends it and BbStreamSectionBean holds lists of it. Every accessor
 * just returns or assigns one public field, so state can also change directly without going
 * through the setters.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamObjectBean
{

    public BbStreamObjectBean()
    {
    }

    public String avatarUrl;
    public String courseRwdUrl;
    /**
     * setCreator stores the given profile reference without copying, so later changes to that
     * profile object show through getCreator.
     */
    public BbStreamProfileBean creator;
    public long generateDate;
    public String id;
    /**
     * The three isX fields start false and are reached through getIsX and setIsX rather than
     * isX-style getters.
     */
    public boolean isClickable;
    public boolean isDismissible;
    public boolean isNew;
    public boolean groupedDiscussion;
    public String notificationId;
    public String rwdUrl;
    /**
     * Stored without validation; nothing in this class maps the int to a kind of event.
     */
    public int streamEventType;
    /**
     * Plain int with no bounds check; a negative value or any other value is kept exactly as set.
     */
    public int totalUsersCommented;
    public String streamId;

    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    public String getCourseRwdUrl()
    {
        return courseRwdUrl;
    }

    public BbStreamProfileBean getCreator()
    {
        return creator;
    }

    public long getGenerateDate()
    {
        return generateDate;
    }

    public boolean isGroupedDiscussion()
    {
        return groupedDiscussion;
    }

    public String getId()
    {
        return id;
    }

    public boolean getIsClickable()
    {
        return isClickable;
    }

    public boolean getIsDismissible()
    {
        return isDismissible;
    }

    public boolean getIsNew()
    {
        return isNew;
    }

    public String getNotificationId()
    {
        return notificationId;
    }

    public String getRwdUrl()
    {
        return rwdUrl;
    }

    public int getStreamEventType()
    {
        return streamEventType;
    }

    public String getStreamId()
    {
        return streamId;
    }

    public int getTotalUsersCommented()
    {
        return totalUsersCommented;
    }

    public void setAvatarUrl(String s)
    {
        avatarUrl = s;
    }

    public void setCourseRwdUrl(String s)
    {
        courseRwdUrl = s;
    }

    public void setCreator(BbStreamProfileBean bbstreamprofilebean)
    {
        creator = bbstreamprofilebean;
    }

    public void setGenerateDate(long l)
    {
        generateDate = l;
    }

    public void setGroupedDiscussion(boolean groupedDiscussion1)
    {
        groupedDiscussion = groupedDiscussion1;
    }

    public void setId(String s)
    {
        id = s;
    }

    public void setIsClickable(boolean flag)
    {
        isClickable = flag;
    }

    public void setIsDismissible(boolean flag)
    {
        isDismissible = flag;
    }

    public void setIsNew(boolean flag)
    {
        isNew = flag;
    }

    public void setNotificationId(String s)
    {
        notificationId = s;
    }

    public void setRwdUrl(String s)
    {
        rwdUrl = s;
    }

    public void setStreamEventType(int i)
    {
        streamEventType = i;
    }

    public void setStreamId(String s)
    {
        streamId = s;
    }

    public void setTotalUsersCommented(int i)
    {
        totalUsersCommented = i;
    }
}
