/*
 * Holds one calendar entry (id, title, color string, checked flag, officeCourseRuleId and
 * permissions) and flattens it into a Parcel. writeToParcel and the Parcel constructor handle the
 * same five fields in the same order. calendarPermission is not among them, so an instance rebuilt
 * through the Parcel constructor has it null until it is set.
 */
package com.melnofen.android.bbcoursecalendar.model.filters;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableModelCreator;

/**
 * Models calendar data.
 */
@SuppressWarnings("WeakerAccess")
public class CalendarsModel implements Parcelable {
    public String id;
    public String title;
    public String courseColor;
    public boolean checked;
    public String officeCourseRuleId;
    public CalendarPermissionModel calendarPermission;

    public static final Creator<CalendarsModel> CREATOR = new ParcelableModelCreator(21);

    public CalendarPermissionModel getCalendarPermission() {
        return calendarPermission;
    }

    public void setCalendarPermission(CalendarPermissionModel calendarPermission) {
        this.calendarPermission = calendarPermission;
    }

    public String getOfficeCourseRuleId() {
        return officeCourseRuleId;
    }

    public void setOfficeCourseRuleId(String officeCourseRuleId) {
        this.officeCourseRuleId = officeCourseRuleId;
    }

    /**
     * Leaves every field null or false until the setters fill them.
     */
    public CalendarsModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseColor() {
        return courseColor;
    }

    public void setCourseColor(String courseColor) {
        this.courseColor = courseColor;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(courseColor);
        // checked travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
        parcel.writeByte((byte) (checked ? 1 : 0));
        parcel.writeString(officeCourseRuleId);
    }

    /**
     * Reads id, title, courseColor, checked and officeCourseRuleId in exactly the order
     * writeToParcel wrote them. A new field must be added at the same position in both methods, or
     * every later value is read into the wrong field.
     */
    public CalendarsModel(Parcel parcel) {
        this.id = parcel.readString();
        this.title = parcel.readString();
        this.courseColor = parcel.readString();
        this.checked = parcel.readByte() != 0;
        this.officeCourseRuleId = parcel.readString();
    }
}
