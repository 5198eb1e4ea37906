/*
 * Carries data for a gradable course item, declaring only dueDate and nextDueDay itself; every
 * other accessor reads or writes a field inherited from GradableCourseItemBean. Each method only
 * assigns or returns one field, so there is no call order to follow and no derived state.
 */
package com.melnofen.android.bblearnstream.bean;

import unnamed.GradableCourseItemBean;

public class BbStreamWikiBean extends GradableCourseItemBean
{
    /**
     * Both start at zero because the constructor sets nothing, and no range or unit is enforced
     * here.
     */
    public long dueDate;
    public int nextDueDay;

    public BbStreamWikiBean()
    {
    }

    public String getColumnId()
    {
        return columnId;
    }

    public String getCourseColor()
    {
        return courseColor;
    }

    public long getDueDate()
    {
        return dueDate;
    }

    public int getGradeSectionType()
    {
        return gradeSectionType;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    /**
     * getIsFavorite and setIsFavorite share one property name, unlike the exempt and graded pairs.
     */
    public boolean getIsFavorite()
    {
        return favorite;
    }

    public int getMobileGradingType()
    {
        return mobileGradingType;
    }

    public int getNextDueDay()
    {
        return nextDueDay;
    }

    public long getRecentPostDate()
    {
        return recentPostDate;
    }

    public String getThumbImageUrl()
    {
        return thumbImageUrl;
    }

    /**
     * isExempt and isGraded pair with setIsExempt and setIsGraded, so name-based bean tools see
     * different property names for reading and for writing.
     */
    public boolean isExempt()
    {
        return exempt;
    }

    public boolean isGraded()
    {
        return graded;
    }

    public void setColumnId(String s)
    {
        columnId = s;
    }

    public void setCourseColor(String s)
    {
        courseColor = s;
    }

    public void setDueDate(long l)
    {
        dueDate = l;
    }

    public void setGradeSectionType(int i)
    {
        gradeSectionType = i;
    }

    public void setImageUrl(String s)
    {
        imageUrl = s;
    }

    public void setIsExempt(boolean flag)
    {
        exempt = flag;
    }

    public void setIsFavorite(boolean flag)
    {
        favorite = flag;
    }

    public void setIsGraded(boolean flag)
    {
        graded = flag;
    }

    public void setMobileGradingType(int i)
    {
        mobileGradingType = i;
    }

    public void setNextDueDay(int i)
    {
        nextDueDay = i;
    }

    public void setRecentPostDate(long l)
    {
        recentPostDate = l;
    }

    public void setThumbImageUrl(String s)
    {
        thumbImageUrl = s;
    }
}
