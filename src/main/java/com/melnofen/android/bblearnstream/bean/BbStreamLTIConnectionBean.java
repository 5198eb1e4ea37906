/*
 * Carries data for a gradable course item: it declares a launchUrl, description, dueDate,
 * nextDueDay, needLoadDetail flag and grade category of its own, and its remaining accessors read
 * and write fields inherited from GradableCourseItemBean. Each method only returns or assigns one
 * field, so there is no derived state and no call order to follow; whatever a setter or the public
 * field stores is what the getter returns.
 */
package com.melnofen.android.bblearnstream.bean;

import unnamed.GradableCourseItemBean;

public class BbStreamLTIConnectionBean extends GradableCourseItemBean
{
    /**
     * Public like the other fields, so callers can bypass the setters; a new instance starts with
     * null references, false flags and zero numbers because the constructor assigns nothing.
     */
    public String launchUrl;
    public boolean needLoadDetail;
    public String description;
    public long dueDate;
    public int nextDueDay;
    public BbStreamGradeCategoryBean gradeCategory;
    
    public BbStreamLTIConnectionBean()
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

    /**
     * Overridden, so a call made through a GradableCourseItemBean reference also reads the
     * description field declared in this class.
     */
    @Override
    public String getDescription()
    {
        return description;
    }

    public long getDueDate()
    {
        return dueDate;
    }

    public BbStreamGradeCategoryBean getGradeCategory()
    {
        return gradeCategory;
    }

    public int getGradeSectionType()
    {
        return gradeSectionType;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public boolean getIsFavorite()
    {
        return favorite;
    }

    public String getLaunchUrl()
    {
        return launchUrl;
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
     * The getter is isExempt while the setter is setIsExempt, so name-based JavaBeans tools report
     * the property exempt for reading and isExempt for writing rather than one property.
     */
    public boolean isExempt()
    {
        return exempt;
    }

    public boolean isGraded()
    {
        return graded;
    }

    public boolean isNeedLoadDetail()
    {
        return needLoadDetail;
    }

    public void setColumnId(String s)
    {
        columnId = s;
    }

    public void setCourseColor(String s)
    {
        courseColor = s;
    }

    /**
     * Overridden like getDescription, so writes through a superclass reference land in this
     * class's description field.
     */
    @Override
    public void setDescription(String s)
    {
        description = s;
    }

    public void setDueDate(long l)
    {
        dueDate = l;
    }

    public void setGradeCategory(BbStreamGradeCategoryBean bbstreamgradecategorybean)
    {
        gradeCategory = bbstreamgradecategorybean;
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

    public void setLaunchUrl(String s)
    {
        launchUrl = s;
    }

    public void setMobileGradingType(int i)
    {
        mobileGradingType = i;
    }

    public void setNeedLoadDetail(boolean flag)
    {
        needLoadDetail = flag;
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
