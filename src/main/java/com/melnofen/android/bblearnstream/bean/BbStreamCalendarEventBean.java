/*
 * Holds one calendar event for the stream: its start, end and due times, an all-day flag and a
 * school timezone. It also holds the course it belongs to, its invitees, and references to course
 * work, a graded discussion group or thread and a scorm bean, which start null. Accessors read and
 * write the public fields directly with no checks. The boolean setters are named setIsAllDayEvent
 * and setIsNext, while their readers are isAllDayEvent and isNext.
 */
package com.melnofen.android.bblearnstream.bean;

import java.util.ArrayList;

public class BbStreamCalendarEventBean
{
  public int calendarViewType;
  public BbStreamCourseBean course;
  public BbStreamCourseWorkBean courseWork;
  public String description;
  public long dueDate;
  public long endDate;
  public BbStreamGradedDiscussionGroupBean gradedDiscussionGroup;
  public BbStreamGradedDiscussionThreadBean gradedDiscussionThread;
  public String id;
  /**
   * Starts as an empty list rather than null, so getInvitees on a fresh bean can be iterated or
   * added to without a null check; only setInvitees(null) makes it null.
   */
  public ArrayList<BbStreamProfileBean> invitees = new ArrayList<>();
  public boolean isAllDayEvent;
  public boolean isNext;
  /**
   * A plain string with no parsing or validation in this class; the start, end and due longs are
   * stored independently of it.
   */
  public String schoolTimezone;
  public BbStreamScormBean scorm;
  public long startDate;
  public String title;
  /**
   * type, visibility and calendarViewType are raw ints with no constants or checks here, so any
   * value is kept.
   */
  public int type;
  public int visibility;

  public int getCalendarViewType()
  {
    return this.calendarViewType;
  }

  public BbStreamCourseBean getCourse()
  {
    return this.course;
  }

  public BbStreamCourseWorkBean getCourseWork()
  {
    return this.courseWork;
  }

  public String getDescription()
  {
    return this.description;
  }

  public long getDueDate()
  {
    return this.dueDate;
  }

  public long getEndDate()
  {
    return this.endDate;
  }

  public BbStreamGradedDiscussionGroupBean getGradedDiscussionGroup()
  {
    return this.gradedDiscussionGroup;
  }

  public BbStreamGradedDiscussionThreadBean getGradedDiscussionThread()
  {
    return this.gradedDiscussionThread;
  }

  public String getId()
  {
    return this.id;
  }

  /**
   * Returns the stored list itself, so adding or removing through the result changes this bean's
   * invitees.
   */
  public ArrayList<BbStreamProfileBean> getInvitees()
  {
    return this.invitees;
  }

  public String getSchoolTimezone()
  {
    return this.schoolTimezone;
  }

  public BbStreamScormBean getScorm()
  {
    return this.scorm;
  }

  public long getStartDate()
  {
    return this.startDate;
  }

  public String getTitle()
  {
    return this.title;
  }

  public int getType()
  {
    return this.type;
  }

  public int getVisibility()
  {
    return this.visibility;
  }

  public boolean isAllDayEvent()
  {
    return this.isAllDayEvent;
  }

  public boolean isNext()
  {
    return this.isNext;
  }

  public void setCalendarViewType(int calendarViewType)
  {
    this.calendarViewType = calendarViewType;
  }

  public void setCourse(BbStreamCourseBean course)
  {
    this.course = course;
  }

  public void setCourseWork(BbStreamCourseWorkBean courseWork)
  {
    this.courseWork = courseWork;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public void setDueDate(long dueDate)
  {
    this.dueDate = dueDate;
  }

  public void setEndDate(long endDate)
  {
    this.endDate = endDate;
  }

  public void setGradedDiscussionGroup(BbStreamGradedDiscussionGroupBean gradedDiscussionGroup)
  {
    this.gradedDiscussionGroup = gradedDiscussionGroup;
  }

  public void setGradedDiscussionThread(BbStreamGradedDiscussionThreadBean gradedDiscussionThread)
  {
    this.gradedDiscussionThread = gradedDiscussionThread;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  /**
   * Keeps the caller's list reference as is, so later changes the caller makes to that list show
   * up here too.
   */
  public void setInvitees(ArrayList<BbStreamProfileBean> invitees)
  {
    this.invitees = invitees;
  }

  public void setIsAllDayEvent(boolean isAllDayEvent)
  {
    this.isAllDayEvent = isAllDayEvent;
  }

  public void setIsNext(boolean isNext)
  {
    this.isNext = isNext;
  }

  public void setSchoolTimezone(String schoolTimezone)
  {
    this.schoolTimezone = schoolTimezone;
  }

  public void setScorm(BbStreamScormBean scorm)
  {
    this.scorm = scorm;
  }

  public void setStartDate(long startDate)
  {
    this.startDate = startDate;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  public void setVisibility(int visibility)
  {
    this.visibility = visibility;
  }
}
