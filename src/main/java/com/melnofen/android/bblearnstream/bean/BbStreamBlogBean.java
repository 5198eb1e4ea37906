/*
 * Describes a stream blog as a gradable course item plus a due date and a next-due-day count.
 * Every accessor is a direct field read or write with no checks, so a fresh instance reports 0 for
 * both added fields until the setters are called.
 */
package com.melnofen.android.bblearnstream.bean;

import unnamed.GradableCourseItemBean;

/**
 * Stream blog data. Only dueDate and nextDueDay are declared here. The other accessors read and
 * write fields inherited from GradableCourseItemBean.
 */
public class BbStreamBlogBean extends GradableCourseItemBean
{
  public long dueDate;
  /**
   * Held as an int and stored unchanged by setNextDueDay; no range is enforced.
   */
  public int nextDueDay;

  public String getColumnId()
  {
    return this.columnId;
  }

  public String getCourseColor()
  {
    return this.courseColor;
  }

  public long getDueDate()
  {
    return this.dueDate;
  }

  public int getGradeSectionType()
  {
    return this.gradeSectionType;
  }

  public String getImageUrl()
  {
    return this.imageUrl;
  }

  /**
   * Returns the inherited favorite field; the matching writer is setIsFavorite.
   */
  public boolean getIsFavorite()
  {
    return this.favorite;
  }

  public int getMobileGradingType()
  {
    return this.mobileGradingType;
  }

  public int getNextDueDay()
  {
    return this.nextDueDay;
  }

  public long getRecentPostDate()
  {
    return this.recentPostDate;
  }

  public String getThumbImageUrl()
  {
    return this.thumbImageUrl;
  }

  public boolean isExempt()
  {
    return this.exempt;
  }

  public boolean isGraded()
  {
    return this.graded;
  }

  public void setColumnId(String columnId)
  {
    this.columnId = columnId;
  }

  public void setCourseColor(String courseColor)
  {
    this.courseColor = courseColor;
  }

  public void setDueDate(long dueDate)
  {
    this.dueDate = dueDate;
  }

  public void setGradeSectionType(int gradeSectionType)
  {
    this.gradeSectionType = gradeSectionType;
  }

  public void setImageUrl(String imageUrl)
  {
    this.imageUrl = imageUrl;
  }

  /**
   * Writes the inherited exempt field, which isExempt reads back.
   */
  public void setIsExempt(boolean isExempt)
  {
    this.exempt = isExempt;
  }

  public void setIsFavorite(boolean isFavorite)
  {
    this.favorite = isFavorite;
  }

  /**
   * Writes the inherited graded field, which isGraded reads back.
   */
  public void setIsGraded(boolean isGraded)
  {
    this.graded = isGraded;
  }

  public void setMobileGradingType(int mobileGradingType)
  {
    this.mobileGradingType = mobileGradingType;
  }

  public void setNextDueDay(int nextDueDay)
  {
    this.nextDueDay = nextDueDay;
  }

  public void setRecentPostDate(long recentPostDate)
  {
    this.recentPostDate = recentPostDate;
  }

  public void setThumbImageUrl(String thumbImageUrl)
  {
    this.thumbImageUrl = thumbImageUrl;
  }
}
