/*
 * Copies an alert between the native stream model and a plain bean. The parent constructor reads
 * the shared stream fields first. This constructor then reads the title, text, date, type and
 * announcement id, and wraps the course and user in their own beans. toNativeObject builds a fresh
 * Alert from these alert fields and converts the nested beans with their own toNativeObject.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.student.model.stream.Alert;

public class AlertBean extends StreamObjectBean {
	private long date;
	private String announcementId;
	private ProfileBean user;
	private CourseBean course;
	private String title;
	private String text;
	private int type;

	public AlertBean(Alert alert) {
		super(alert);
		// A null or null-flagged alert leaves every field here at its default: null references,
		// and 0 for date and type.
		if (alert != null && !alert.isNull()) {
			title = alert.GetTitle();
			text = alert.GetText();
			date = alert.GetDate();
			type = alert.GetType();
			// Course and user stay null unless the native value is present and not flagged by
			// isNull(), so callers must null-check getCourse and getUser.
			if (alert.GetCourse() != null && !alert.GetCourse().isNull()) {
				course = new CourseBean(alert.GetCourse());
			}
			if (alert.GetUser() != null && !alert.GetUser().isNull()) {
				user = new ProfileBean(alert.GetUser());
			}

			announcementId = alert.GetAnnouncementId();

		}
	}

	public AlertBean() {

	}

	public String getAnnouncementId() {
		return announcementId;
	}

	public CourseBean getCourse() {
		return course;
	}

	public long getDate() {
		return date;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public ProfileBean getUser() {
		return user;
	}

	public void setAnnouncementId(String announcementId) {
		this.announcementId = announcementId;
	}

	public void setCourse(CourseBean course) {
		this.course = course;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUser(ProfileBean user) {
		this.user = user;
	}

	/**
	 * Null strings and nested beans are skipped, so the new Alert keeps its own defaults for them.
	 * Date and type are always written, which means an empty bean sends 0 for both.
	 */
	public Alert toNativeObject() {
		Alert alert = new Alert();
		if (getTitle() != null) {
			alert.SetTitle(getTitle());
		}
		if (getText() != null) {
			alert.SetText(getText());
		}
		alert.SetDate(getDate());
		alert.SetType(getType());
		if (getCourse() != null) {
			alert.SetCourse(getCourse().toNativeObject());
		}
		if (getUser() != null) {
			alert.SetUser(getUser().toNativeObject());
		}
		if (getAnnouncementId() != null) {
			alert.SetAnnouncementId(getAnnouncementId());
		}
		return alert;
	}

}
