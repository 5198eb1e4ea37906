/*
 * Holds one course as seen by the stream: identity, names, colours, dates, availability and role
 * flags. It also holds lists of calendar events, discussion groups, discussion threads and outline
 * objects that belong to the course. Each accessor reads or writes its public field directly with
 * no validation, except the paging pair, which keeps nothing. The list fields start null and their
 * setters store the caller's list reference. Calendar events and outline objects each hold a
 * course field of their own, so those beans can point back at this one.
 */
package com.melnofen.android.bblearnstream.bean;

import java.util.ArrayList;

import com.melnofen.mobile.shared.model.utility.Paging;

public class BbStreamCourseBean
{
  /**
   * Null until setCalendarEvents is called, unlike the invitees list in BbStreamCalendarEventBean,
   * which starts empty. Callers must check for null before iterating this list or the other three
   * list fields.
   */
  public ArrayList<BbStreamCalendarEventBean> calendarEvents;
  /**
   * color and courseColor are separate fields and neither is derived from the other, so setting
   * one leaves the other unchanged.
   */
  public String color;
  public String courseColor;
  /**
   * Stored apart from id with no link between them, so a bean can carry either, both or neither.
   */
  public String courseId;
  /**
   * Separate from rwdUrl; each has its own getter and setter and nothing here keeps them in step.
   */
  public String courseRwdUrl;
  public int courseViewType;
  public String description;
  public ArrayList<BbStreamDiscussionGroupBean> discussionBeans;
  public ArrayList<BbStreamDiscussionThreadBean> discussionThreads;
  public int durationType;
  public long endDate;
  public boolean enableDueDateAccommodation;
  public String id;
  public String imageUrl;
  public boolean isAccelerated;
  public boolean isAvailable;
  public boolean isClosed;
  public boolean isCustomScheduleCreated;
  public boolean isFavorite;
  public boolean isGraded;
  public boolean isNew;
  public boolean isOrganization;
  public boolean isPrivateAccessible;
  public boolean isSupportOffline;
  public boolean isVisible;
  public boolean isWaitlistAvailable;
  /**
   * A long that defaults to 0; nothing here compares it with startDate, endDate or the
   * availability flags.
   */
  public long bypassCourseAvailabilityUntil;
  /**
   * A raw int with no constants or range check in this class.
   */
  public int membershipRole;
  public String name;
  public ArrayList<BbStreamCourseOutlineObjectBean> outlineObjects;
  public boolean outlineTypesWithConditionalAvailability;
  public boolean progressTrackingEnabled;
  public String rwdUrl;
  public long startDate;
  public String thumbImageUrl;
  /**
   * An int stored as given; nothing here relates it to isWaitlistAvailable or rejects negative
   * values.
   */
  public int totalSeats;

  /**
   * Always returns null whatever was passed to setPaging, because this class has no paging field.
   */
  public Paging getPaging()
  {
    return null;
  }

  public long getBypassCourseAvailabilityUntil()
  {
    return this.bypassCourseAvailabilityUntil;
  }

  public ArrayList<BbStreamCalendarEventBean> getCalendarEvents()
  {
    return this.calendarEvents;
  }

  public String getColor()
  {
    return this.color;
  }

  public String getCourseColor()
  {
    return this.courseColor;
  }

  public String getCourseId()
  {
    return this.courseId;
  }

  public String getCourseRwdUrl()
  {
    return this.courseRwdUrl;
  }

  public int getCourseViewType()
  {
    return this.courseViewType;
  }

  public String getDescription()
  {
    return this.description;
  }

  /**
   * Returns the stored list itself, so changes made through the result alter this bean's
   * discussion groups.
   */
  public ArrayList<BbStreamDiscussionGroupBean> getDiscussionBeans()
  {
    return this.discussionBeans;
  }

  public ArrayList<BbStreamDiscussionThreadBean> getDiscussionThreads()
  {
    return this.discussionThreads;
  }

  public int getDurationType()
  {
    return this.durationType;
  }

  public long getEndDate()
  {
    return this.endDate;
  }

  public String getId()
  {
    return this.id;
  }

  public String getImageUrl()
  {
    return this.imageUrl;
  }

  /**
   * Reads isClosed; the matching writer is setClosed, not setIsClosed.
   */
  public boolean getIsClosed()
  {
    return this.isClosed;
  }

  public boolean getIsFavorite()
  {
    return this.isFavorite;
  }

  public boolean getIsNew()
  {
    return this.isNew;
  }

  public int getMembershipRole()
  {
    return this.membershipRole;
  }

  public String getName()
  {
    return this.name;
  }

  public ArrayList<BbStreamCourseOutlineObjectBean> getOutlineObjects()
  {
    return this.outlineObjects;
  }

  public boolean getOutlineTypesWithConditionalAvailability()
  {
    return this.outlineTypesWithConditionalAvailability;
  }

  public boolean getProgressTrackingEnabled()
  {
    return this.progressTrackingEnabled;
  }

  public String getRwdUrl()
  {
    return this.rwdUrl;
  }

  public long getStartDate()
  {
    return this.startDate;
  }

  public String getThumbImageUrl()
  {
    return this.thumbImageUrl;
  }

  public int getTotalSeats()
  {
    return this.totalSeats;
  }

  public boolean isAccelerated()
  {
    return this.isAccelerated;
  }

  public boolean isAvailable()
  {
    return this.isAvailable;
  }

  public boolean isCustomScheduleCreated()
  {
    return this.isCustomScheduleCreated;
  }

  public boolean isEnableDueDateAccommodation()
  {
    return this.enableDueDateAccommodation;
  }

  public boolean isGraded()
  {
    return this.isGraded;
  }

  public boolean isOrganization()
  {
    return this.isOrganization;
  }

  public boolean isPrivateAccessible()
  {
    return this.isPrivateAccessible;
  }

  public boolean isSupportOffline()
  {
    return this.isSupportOffline;
  }

  public boolean isVisible()
  {
    return this.isVisible;
  }

  public boolean isWaitlistAvailable()
  {
    return this.isWaitlistAvailable;
  }

  /**
   * Writer for the field that isAccelerated reads; isAvailable, isCustomScheduleCreated and
   * isWaitlistAvailable are written by setters named the same way, without the Is.
   */
  public void setAccelerated(boolean isAccelerated)
  {
    this.isAccelerated = isAccelerated;
  }

  public void setAvailable(boolean isAvailable)
  {
    this.isAvailable = isAvailable;
  }

  public void setBypassCourseAvailabilityUntil(long bypassCourseAvailabilityUntil)
  {
    this.bypassCourseAvailabilityUntil = bypassCourseAvailabilityUntil;
  }

  /**
   * Stores the caller's list reference without copying, so later edits to that list appear here.
   */
  public void setCalendarEvents(ArrayList<BbStreamCalendarEventBean> calendarEvents)
  {
    this.calendarEvents = calendarEvents;
  }

  public void setClosed(boolean isClosed)
  {
    this.isClosed = isClosed;
  }

  public void setColor(String color)
  {
    this.color = color;
  }

  public void setCourseColor(String courseColor)
  {
    this.courseColor = courseColor;
  }

  public void setCourseId(String courseId)
  {
    this.courseId = courseId;
  }

  public void setCourseRwdUrl(String courseRwdUrl)
  {
    this.courseRwdUrl = courseRwdUrl;
  }

  public void setCourseViewType(int courseViewType)
  {
    this.courseViewType = courseViewType;
  }

  public void setCustomScheduleCreated(boolean isCustomScheduleCreated)
  {
    this.isCustomScheduleCreated = isCustomScheduleCreated;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public void setDiscussionBeans(ArrayList<BbStreamDiscussionGroupBean> discussionBeans)
  {
    this.discussionBeans = discussionBeans;
  }

  public void setDiscussionThreads(ArrayList<BbStreamDiscussionThreadBean> discussionThreads)
  {
    this.discussionThreads = discussionThreads;
  }

  public void setDurationType(int durationType)
  {
    this.durationType = durationType;
  }

  public void setEnableDueDateAccommodation(boolean enableDueDateAccommodation)
  {
    this.enableDueDateAccommodation = enableDueDateAccommodation;
  }

  public void setEndDate(long endDate)
  {
    this.endDate = endDate;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public void setImageUrl(String imageUrl)
  {
    this.imageUrl = imageUrl;
  }

  public void setIsFavorite(boolean isFavorite)
  {
    this.isFavorite = isFavorite;
  }

  public void setIsGraded(boolean isGraded)
  {
    this.isGraded = isGraded;
  }

  public void setIsNew(boolean isNew)
  {
    this.isNew = isNew;
  }

  public void setIsOrganization(boolean isOrganization)
  {
    this.isOrganization = isOrganization;
  }

  public void setIsPrivateAccessible(boolean isPrivateAccessible)
  {
    this.isPrivateAccessible = isPrivateAccessible;
  }

  public void setIsSupportOffline(boolean isSupportOffline)
  {
    this.isSupportOffline = isSupportOffline;
  }

  public void setIsVisible(boolean isVisible)
  {
    this.isVisible = isVisible;
  }

  public void setMembershipRole(int membershipRole)
  {
    this.membershipRole = membershipRole;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setOutlineObjects(ArrayList<BbStreamCourseOutlineObjectBean> outlineObjects)
  {
    this.outlineObjects = outlineObjects;
  }

  /**
   * Discards its argument, so getPaging keeps returning null after this call.
   */
  public void setPaging(Paging paging)
  {
  }

  public void setProgressTrackingEnabled(boolean progressTrackingEnabled)
  {
    this.progressTrackingEnabled = progressTrackingEnabled;
  }

  public void setRwdUrl(String rwdUrl)
  {
    this.rwdUrl = rwdUrl;
  }

  public void setStartDate(long startDate)
  {
    this.startDate = startDate;
  }

  public void setThumbImageUrl(String thumbImageUrl)
  {
    this.thumbImageUrl = thumbImageUrl;
  }

  public void setTotalSeats(int totalSeats)
  {
    this.totalSeats = totalSeats;
  }

  public void setWaitlistAvailable(boolean isWaitlistAvailable)
  {
    this.isWaitlistAvailable = isWaitlistAvailable;
  }

  /**
   * Has a lowercase letter after set, unlike the getter
   * getOutlineTypesWithConditionalAvailability, so callers and any name-based mapping must use
   * this exact spelling.
   */
  public void setoutlineTypesWithConditionalAvailability(boolean outlineTypesWithConditionalAvailability)
  {
    this.outlineTypesWithConditionalAvailability = outlineTypesWithConditionalAvailability;
  }
}
