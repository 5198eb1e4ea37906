/*
 * Holds one item of a course outline and a reference to the course it belongs to. Its data covers
 * an availability window, text and description, view, settings and rwd URLs, state codes, counts,
 * proctoring settings and several expanded-state flags. Each accessor reads or writes its public
 * field directly with no checks. A fresh bean therefore has null strings and course, 0 for every
 * number and false for every flag. Most flags are read through getX or getIsX methods; isAvailable
 * and isGroup are the only readers with the is prefix.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamCourseOutlineObjectBean
{
  /**
   * availableStartDate and availableEndDate are independent longs; nothing here checks that start
   * comes before end or relates them to isAvailable.
   */
  public long availableEndDate;
  public long availableStartDate;
  public boolean bbpage;
  public boolean canCreateThread;
  public boolean contentExpandedStatus;
  /**
   * Points back to a course, which may itself list this object in its outlineObjects; nothing here
   * keeps the two sides consistent.
   */
  public BbStreamCourseBean course;
  public int courseContentDeleteCriteria;
  /**
   * courseOutLineType, courseContentDeleteCriteria, localObjectState, state and visibleState are
   * raw ints with no constants or range checks in this class.
   */
  public int courseOutLineType;
  public long createdDate;
  public String description;
  /**
   * Reached through getFeedbackExpandedSatus and setFeedbackExpandedSatus, whose names differ from
   * the field name, so a lookup of accessors derived from the field name will not find them.
   */
  public boolean feedbackExpandedStatus;
  public boolean gradeExpandedStatus;
  public boolean hasEntries;
  public String id;
  public boolean isAllowedComments;
  public boolean isAllowedEntries;
  public boolean isAvailable;
  public boolean isDescriptionExpanded;
  public boolean isDraftSupported;
  public boolean isGroup;
  public boolean isNew;
  public boolean isSettingsSupportedForContent;
  public int localObjectState;
  /**
   * Separate from the field of the same name on BbStreamCourseBean; setting one leaves the other
   * unchanged.
   */
  public boolean outlineTypesWithConditionalAvailability;
  /**
   * The enabled flag and the handle and vendor strings are independent; setting the flag neither
   * requires nor fills the strings, and the strings can be set while the flag is false.
   */
  public boolean proctoringServiceEnabled;
  public String proctoringServiceHandle;
  public String proctoringServiceVendor;
  /**
   * rwdUrl, viewUrl and settingsWebUrl are three separate strings; none is derived from another.
   */
  public String rwdUrl;
  public String settingsWebUrl;
  public int state;
  public String text;
  public String title;
  /**
   * totalItemsCount and totalUnreadPosts are stored as given with no bounds, so negative values
   * are kept.
   */
  public int totalItemsCount;
  public int totalUnreadPosts;
  public String viewUrl;
  public int visibleState;

  public long getAvailableEndDate()
  {
    return this.availableEndDate;
  }

  public long getAvailableStartDate()
  {
    return this.availableStartDate;
  }

  public boolean getBbpage()
  {
    return this.bbpage;
  }

  public boolean getCanCreateThread()
  {
    return this.canCreateThread;
  }

  public boolean getContentExpandedStatus()
  {
    return this.contentExpandedStatus;
  }

  public BbStreamCourseBean getCourse()
  {
    return this.course;
  }

  public int getCourseContentDeleteCriteria()
  {
    return this.courseContentDeleteCriteria;
  }

  public int getCourseOutLineType()
  {
    return this.courseOutLineType;
  }

  public long getCreatedDate()
  {
    return this.createdDate;
  }

  public String getDescription()
  {
    return this.description;
  }

  public boolean getFeedbackExpandedSatus()
  {
    return this.feedbackExpandedStatus;
  }

  public boolean getGradeExpandedStatus()
  {
    return this.gradeExpandedStatus;
  }

  public boolean getHasEntries()
  {
    return this.hasEntries;
  }

  public String getId()
  {
    return this.id;
  }

  public boolean getIsAllowedComments()
  {
    return this.isAllowedComments;
  }

  public boolean getIsAllowedEntries()
  {
    return this.isAllowedEntries;
  }

  public boolean getIsDescriptionExpanded()
  {
    return this.isDescriptionExpanded;
  }

  public boolean getIsDraftSupported()
  {
    return this.isDraftSupported;
  }

  public boolean getIsNew()
  {
    return this.isNew;
  }

  public boolean getIsSettingsSupportedForContent()
  {
    return this.isSettingsSupportedForContent;
  }

  public int getLocalObjectState()
  {
    return this.localObjectState;
  }

  public boolean getOutlineTypesWithConditionalAvailability()
  {
    return this.outlineTypesWithConditionalAvailability;
  }

  public boolean getProctoringServiceEnabled()
  {
    return this.proctoringServiceEnabled;
  }

  public String getProctoringServiceHandle()
  {
    return this.proctoringServiceHandle;
  }

  public String getProctoringServiceVendor()
  {
    return this.proctoringServiceVendor;
  }

  public String getRwdUrl()
  {
    return this.rwdUrl;
  }

  public String getSettingsWebUrl()
  {
    return this.settingsWebUrl;
  }

  public int getState()
  {
    return this.state;
  }

  public String getText()
  {
    return this.text;
  }

  public String getTitle()
  {
    return this.title;
  }

  public int getTotalItemsCount()
  {
    return this.totalItemsCount;
  }

  public int getTotalUnreadPosts()
  {
    return this.totalUnreadPosts;
  }

  public String getViewUrl()
  {
    return this.viewUrl;
  }

  public int getVisibleState()
  {
    return this.visibleState;
  }

  public boolean isAvailable()
  {
    return this.isAvailable;
  }

  public boolean isGroup()
  {
    return this.isGroup;
  }

  public void setAvailableEndDate(long availableEndDate)
  {
    this.availableEndDate = availableEndDate;
  }

  public void setAvailableStartDate(long availableStartDate)
  {
    this.availableStartDate = availableStartDate;
  }

  public void setBbpage(boolean bbpage)
  {
    this.bbpage = bbpage;
  }

  public void setCanCreateThread(boolean canCreateThread)
  {
    this.canCreateThread = canCreateThread;
  }

  public void setContentExpandedStatus(boolean contentExpandedStatus)
  {
    this.contentExpandedStatus = contentExpandedStatus;
  }

  public void setCourse(BbStreamCourseBean course)
  {
    this.course = course;
  }

  public void setCourseContentDeleteCriteria(int courseContentDeleteCriteria)
  {
    this.courseContentDeleteCriteria = courseContentDeleteCriteria;
  }

  public void setCourseOutLineType(int courseOutLineType)
  {
    this.courseOutLineType = courseOutLineType;
  }

  public void setCreatedDate(long createdDate)
  {
    this.createdDate = createdDate;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public void setFeedbackExpandedSatus(boolean feedbackExpandedStatus)
  {
    this.feedbackExpandedStatus = feedbackExpandedStatus;
  }

  public void setGradeExpandedStatus(boolean gradeExpandedStatus)
  {
    this.gradeExpandedStatus = gradeExpandedStatus;
  }

  public void setHasEntries(boolean hasEntries)
  {
    this.hasEntries = hasEntries;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public void setIsAllowedComments(boolean isAllowedComments)
  {
    this.isAllowedComments = isAllowedComments;
  }

  public void setIsAllowedEntries(boolean isAllowedEntries)
  {
    this.isAllowedEntries = isAllowedEntries;
  }

  /**
   * Writes the field that isAvailable reads; isGroup pairs with setIsGroup the same way.
   */
  public void setIsAvailable(boolean isAvailable)
  {
    this.isAvailable = isAvailable;
  }

  public void setIsDescriptionExpanded(boolean isDescriptionExpanded)
  {
    this.isDescriptionExpanded = isDescriptionExpanded;
  }

  public void setIsDraftSupported(boolean isDraftSupported)
  {
    this.isDraftSupported = isDraftSupported;
  }

  public void setIsGroup(boolean isGroup)
  {
    this.isGroup = isGroup;
  }

  public void setIsNew(boolean isNew)
  {
    this.isNew = isNew;
  }

  public void setIsSettingsSupportedForContent(boolean isSettingsSupportedForContent)
  {
    this.isSettingsSupportedForContent = isSettingsSupportedForContent;
  }

  public void setLocalObjectState(int localObjectState)
  {
    this.localObjectState = localObjectState;
  }

  public void setProctoringServiceEnabled(boolean proctoringServiceEnabled)
  {
    this.proctoringServiceEnabled = proctoringServiceEnabled;
  }

  public void setProctoringServiceHandle(String proctoringServiceHandle)
  {
    this.proctoringServiceHandle = proctoringServiceHandle;
  }

  public void setProctoringServiceVendor(String proctoringServiceVendor)
  {
    this.proctoringServiceVendor = proctoringServiceVendor;
  }

  public void setRwdUrl(String rwdUrl)
  {
    this.rwdUrl = rwdUrl;
  }

  public void setSettingsWebUrl(String settingsWebUrl)
  {
    this.settingsWebUrl = settingsWebUrl;
  }

  public void setState(int state)
  {
    this.state = state;
  }

  public void setText(String text)
  {
    this.text = text;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setTotalItemsCount(int totalItemsCount)
  {
    this.totalItemsCount = totalItemsCount;
  }

  public void setTotalUnreadPosts(int totalUnreadPosts)
  {
    this.totalUnreadPosts = totalUnreadPosts;
  }

  public void setViewUrl(String viewUrl)
  {
    this.viewUrl = viewUrl;
  }

  public void setVisibleState(int visibleState)
  {
    this.visibleState = visibleState;
  }

  /**
   * Lowercase letter after set, as on BbStreamCourseBean; the reader is
   * getOutlineTypesWithConditionalAvailability.
   */
  public void setoutlineTypesWithConditionalAvailability(boolean outlineTypesWithConditionalAvailability)
  {
    this.outlineTypesWithConditionalAvailability = outlineTypesWithConditionalAvailability;
  }
}
