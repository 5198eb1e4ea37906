/*
 * Copies a CourseAnnouncement model object into a plain bean with Java fields, getters and
 * setters, and builds a CourseAnnouncement back from the bean. The copying constructor first lets
 * NotificationBean copy the shared notification part, then reads each announcement field and wraps
 * the nested user and course link in their own beans. convertToNativeObject runs the reverse path:
 * it calls the superclass first, then writes the fields back, turning nested beans into model
 * objects through their own toNativeObject. toNativeObject simply pairs a new model object with
 * that conversion.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.models.student.notification.bean.NotificationBean;
import com.melnofen.mobile.shared.model.notification.CourseAnnouncement;
import com.melnofen.mobile.shared.model.outline.bean.CourseLinkBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

public class CourseAnnouncementBean extends NotificationBean {

	/**
	 * Start and end default to Long.MAX_VALUE rather than 0. A bean made with the empty
	 * constructor, or from a null or null-flagged announcement, keeps that value and writes it
	 * back through convertToNativeObject.
	 */
	private long startDate = Long.MAX_VALUE;
	private long endDate = Long.MAX_VALUE;
	private long modifyDate;
	private ProfileBean user;
	private boolean mailPushNotify;
	private String courseId;
	private CourseLinkBean courseLink;
	private String text;

	public CourseAnnouncementBean()
	{
		super();
	}
	
	public CourseAnnouncementBean(CourseAnnouncement courseAnnouncement) 
	{
		// The superclass is handed the announcement even when it is null, so null handling for the
		// shared notification fields is up to NotificationBean.
		super(courseAnnouncement);
		// A null reference, or one whose isNull() reports true, leaves every field at its default:
		// both dates at Long.MAX_VALUE, modifyDate at 0, references null and mailPushNotify false.
		if (courseAnnouncement != null && !courseAnnouncement.isNull()) 
		{
			this.startDate = courseAnnouncement.GetStartDate();
			this.endDate = courseAnnouncement.GetEndDate();
			this.modifyDate = courseAnnouncement.GetModifyDate();
			this.courseId = courseAnnouncement.GetCourseId();
			this.text = courseAnnouncement.GetText();
			// The nested user and course link are wrapped only when present and not null-flagged.
			// Otherwise the bean field stays null and convertToNativeObject later skips it.
			if (courseAnnouncement.GetUser() != null && !courseAnnouncement.GetUser().isNull())
			{
				this.user = new ProfileBean(courseAnnouncement.GetUser());
			}
			if (courseAnnouncement.GetCourseLink() != null && !courseAnnouncement.GetCourseLink().isNull())
			{
				this.courseLink = new CourseLinkBean(courseAnnouncement.GetCourseLink());
			}
			this.mailPushNotify = courseAnnouncement.GetMailPushNotify();
		}
	}
	
	/**
	 * Writes this bean's values into an existing announcement, which must not be null. The three
	 * dates and mailPushNotify are always written. courseId, text, user and course link are
	 * written only when non-null, so a null field here leaves whatever the target already held.
	 */
	public void convertToNativeObject(CourseAnnouncement courseAnnouncement)
	{
		super.convertToNativeObject(courseAnnouncement);
		courseAnnouncement.SetStartDate(getStartDate());
		courseAnnouncement.SetEndDate(getEndDate());
		courseAnnouncement.SetModifyDate(getModifyDate());
		if (getCourseId() != null) 
		{
			courseAnnouncement.SetCourseId(getCourseId());
		}
		if (getText() != null)
		{
			courseAnnouncement.SetText(getText());
		}
		if (getUser() != null)
		{
			courseAnnouncement.SetUser(getUser().toNativeObject());
		}
		if (getCourseLink() != null)
		{
			courseAnnouncement.SetCourseLink(getCourseLink().toNativeObject());
		}
		courseAnnouncement.SetMailPushNotify(isMailPushNotify());
	}
	
	/**
	 * Builds a fresh announcement and fills it through convertToNativeObject. For a bean whose
	 * user and course link are null, those are never set on the new object.
	 */
	@Override
	public CourseAnnouncement toNativeObject()
	{
		CourseAnnouncement courseAnnouncement = new CourseAnnouncement();
		convertToNativeObject(courseAnnouncement);
		return courseAnnouncement;
	}

	public String getCourseId() {
		return courseId;
	}

	public CourseLinkBean getCourseLink() {
		return courseLink;
	}

	public long getEndDate() {
		return endDate;
	}

	public long getModifyDate() {
		return modifyDate;
	}

	public long getStartDate() {
		return startDate;
	}

	public String getText() {
		return text;
	}

	public ProfileBean getUser() {
		return user;
	}

	public boolean isMailPushNotify() {
		return mailPushNotify;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseLink(CourseLinkBean courseLink) {
		this.courseLink = courseLink;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public void setMailPushNotify(boolean mailPushNotify) {
		this.mailPushNotify = mailPushNotify;
	}

	public void setModifyDate(long modifyDate) {
		this.modifyDate = modifyDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUser(ProfileBean user) {
		this.user = user;
	}
}
