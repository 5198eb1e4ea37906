/*
 * Mirrors a native calendar entry as a plain bean: an identifier, a title, a course color, a
 * nested permission bean and a checked flag. The Calendars constructor copies each value and wraps
 * the permission only when it is present and not null-flagged. convertToNativeObject writes back
 * only the non-null strings and the permission, while the checked flag is always written.
 * toNativeObject pairs a fresh Calendars with convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.Calendars;

public class CalendarsBean {

	private String id;
	private String title;
	private String courseColor;
	private CalendarPermissionBean calendarPermission;
	private boolean checked;

	public CalendarsBean() {
	}

    public CalendarsBean(Calendars val) {
        // Null or null-flagged input leaves every field at its default: null strings, no
        // permission, and checked false.
        if (val == null || val.isNull()) {
            return;
        }
        id = val.GetId();
        title = val.GetTitle();
        courseColor = val.GetCourseColor();
        // Without a usable source permission the field stays null, and conversion back omits it.
        if (val.GetCalendarPermission() != null && !val.GetCalendarPermission().isNull()) {
            calendarPermission = new CalendarPermissionBean(val.GetCalendarPermission());
        }
        checked = val.GetChecked();
    }

	public void convertToNativeObject(Calendars val) {
		// Null fields are skipped so that values already on the target are kept. This matters when
		// convertToNativeObject fills an existing object rather than a fresh one.
		if (getId() != null) {
			val.SetId(getId());
		}
		if (getTitle() != null) {
			val.SetTitle(getTitle());
		}
		if (getCourseColor() != null) {
			val.SetCourseColor(getCourseColor());
		}
		if (getCalendarPermission() != null) {
			val.SetCalendarPermission(getCalendarPermission().toNativeObject());
		}
		// The primitive flag has no null state, so false is written even when it was never set.
		val.SetChecked(isChecked());
	}

	/**
	 * Get the permission attribute related to the calendar item.
	 * 
	 * @return the permission attribute related to the calendar item
	 */
	public CalendarPermissionBean getCalendarPermission() {
		return calendarPermission;
	}

	/**
	 * Get the course color.
	 * 
	 * @return the course color
	 */
	public String getCourseColor() {
		return courseColor;
	}

	/**
	 * Get the id.
	 * 
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Get the title.
	 * 
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setCalendarPermission(CalendarPermissionBean calendarPermission) {
		this.calendarPermission = calendarPermission;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setCourseColor(String courseColor) {
		this.courseColor = courseColor;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Calendars toNativeObject() {
		Calendars tmp = new Calendars();
		convertToNativeObject(tmp);
		return tmp;
	}
}
