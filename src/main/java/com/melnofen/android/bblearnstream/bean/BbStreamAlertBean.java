/*
 * Carries one stream alert as a mutable bean whose public fields are read and written by plain
 * accessors with no checks. Its rwdUrl and streamId values are stored in rwdUrl2 and streamId2.
 * The overrides of the BbStreamObjectBean accessors read and write those two fields, so code
 * holding the base type reaches them. Unset fields keep Java defaults: null references, and 0 for
 * date and type.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamAlertBean extends BbStreamObjectBean
{
  public String announcementId;
  public BbStreamCourseBean course;
  public long date;
  /**
   * Backing field for the getRwdUrl and setRwdUrl overrides; assigning it directly has the same
   * effect as calling the setter.
   */
  public String rwdUrl2;
  public String streamId2;
  public String text;
  public String title;
  public int type;
  public BbStreamProfileBean user;

  public String getAnnouncementId()
  {
    return this.announcementId;
  }

  public BbStreamCourseBean getCourse()
  {
    return this.course;
  }

  public long getDate()
  {
    return this.date;
  }

  @Override
  public String getRwdUrl()
  {
    return this.rwdUrl2;
  }

  @Override
  public String getStreamId()
  {
    return this.streamId2;
  }

  public String getText()
  {
    return this.text;
  }

  public String getTitle()
  {
    return this.title;
  }

  public int getType()
  {
    return this.type;
  }

  public BbStreamProfileBean getUser()
  {
    return this.user;
  }

  public void setAnnouncementId(String announcementId)
  {
    this.announcementId = announcementId;
  }

  public void setCourse(BbStreamCourseBean course)
  {
    this.course = course;
  }

  public void setDate(long date)
  {
    this.date = date;
  }

  @Override
  public void setRwdUrl(String rwdUrl)
  {
    this.rwdUrl2 = rwdUrl;
  }

  @Override
  public void setStreamId(String streamId)
  {
    this.streamId2 = streamId;
  }

  public void setText(String text)
  {
    this.text = text;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  public void setUser(BbStreamProfileBean user)
  {
    this.user = user;
  }
}
