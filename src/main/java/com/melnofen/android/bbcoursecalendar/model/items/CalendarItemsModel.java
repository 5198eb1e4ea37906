/*
 * Holds one calendar item (date strings, texts, ids, int type codes, flags, and links to its
 * recurrence rules, course and permissions) with a plain getter and setter per field, and flattens
 * it into a Parcel. writeToParcel and the Parcel constructor walk the scalar fields in one fixed
 * order. recurRules, course and backendCalendarItemPermissions are not written, so an item rebuilt
 * from a parcel has them null and needs them set again. No setter validates its input.
 */
package com.melnofen.android.bbcoursecalendar.model.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcoursecalendar.model.schedule.BackendCalendarItemPermissionsModel;

import unnamed.ParcelableModelCreator;

@SuppressWarnings("WeakerAccess")
public class CalendarItemsModel implements Parcelable {
    /**
     * endDate, startDate and modifiedDate are kept as the raw strings given to the setters;
     * nothing in this class parses or compares them.
     */
    public String                                   calendarId;
    public String                                   description;
    public String                                   endDate;
    public String                                   startDate;
    public String                                   title;
    public String                                   createdByUser;
    public String                                   color;
    public boolean disableResizing;
    public boolean userCreated;
    public String                                   modifiedDate;
    /**
     * Not part of the parcel, so it is null after a rebuild from one.
     */
    public RecurRulesModel recurRules;
    public String                                   itemSourceType;
    public String                                   itemSourceId;
    /**
     * calendarEventType and courseOutlineType are raw int codes with no mapping in this class.
     * They are parcelled as ints and are 0 if never set.
     */
    public int                                      calendarEventType;
    public String                                   courseOutlineId;
    public int                                      courseOutlineType;
    public boolean officeHoursEnabledAllCourses;
    public String                                   location;
    public String                                   viewUrl;
    public String                                   courseName;
    /**
     * CourseModel does not implement Parcelable, and this field is not written to the parcel.
     */
    public CourseModel course;


    /**
     * allDay and allDayEvent are two separate flags: neither is derived from the other, isAllDay
     * reads only allDay, and each is parcelled on its own.
     */
    public boolean allDay;
    public boolean allDayEvent;
    public boolean itemOwner;
    public boolean overDue;

    /**
     * Not written to the parcel, like recurRules and course, so it must be set again after a
     * rebuild.
     */
    public BackendCalendarItemPermissionsModel backendCalendarItemPermissions;

    public static final Creator<CalendarItemsModel> CREATOR = new ParcelableModelCreator(20);

    public BackendCalendarItemPermissionsModel getBackendCalendarItemPermissions() {
        return backendCalendarItemPermissions;
    }

    public void setBackendCalendarItemPermissions(BackendCalendarItemPermissionsModel backendPermissionModel) {
        this.backendCalendarItemPermissions = backendPermissionModel;
    }

    public boolean isOfficeHoursEnabledAllCourses() {
        return officeHoursEnabledAllCourses;
    }

    public void setOfficeHoursEnabledAllCourses(boolean officeHoursEnabledAllCourses) {
        this.officeHoursEnabledAllCourses = officeHoursEnabledAllCourses;
    }

    public String getCourseOutlineId() {
        return courseOutlineId;
    }

    public void setCourseOutlineId(String courseOutlineId) {
        this.courseOutlineId = courseOutlineId;
    }

    public int getCourseOutlineType() {
        return courseOutlineType;
    }

    public void setCourseOutlineType(int courseOutlineType) {
        this.courseOutlineType = courseOutlineType;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCreatedByUser() {
        return createdByUser;
    }

    public void setCreatedByUser(String createdByUser) {
        this.createdByUser = createdByUser;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isDisableResizing() {
        return disableResizing;
    }

    public void setDisableResizing(boolean disableResizing) {
        this.disableResizing = disableResizing;
    }

    public boolean isUserCreated() {
        return userCreated;
    }

    public void setUserCreated(boolean userCreated) {
        this.userCreated = userCreated;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public RecurRulesModel getRecurRules() {
        return recurRules;
    }

    public void setRecurRules(RecurRulesModel recurRules) {
        this.recurRules = recurRules;
    }

    public String getItemSourceType() {
        return itemSourceType;
    }

    public void setItemSourceType(String itemSourceType) {
        this.itemSourceType = itemSourceType;
    }

    public String getItemSourceId() {
        return itemSourceId;
    }

    public void setItemSourceId(String itemSourceId) {
        this.itemSourceId = itemSourceId;
    }

    public int getCalendarEventType() {
        return calendarEventType;
    }

    public void setCalendarEventType(int calendarEventType) {
        this.calendarEventType = calendarEventType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public CourseModel getCourse() {
        return course;
    }

    public void setCourse(CourseModel course) {
        this.course = course;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public boolean isAllDayEvent() {
        return allDayEvent;
    }

    public void setAllDayEvent(boolean allDayEvent) {
        this.allDayEvent = allDayEvent;
    }

    /**
     * isItemOwner and isOverDue return the stored flags only; overDue is whatever a caller set,
     * not something computed from endDate.
     */
    public boolean isItemOwner() {
        return itemOwner;
    }

    public boolean isOverDue() {
        return overDue;
    }

    public void setItemOwner(boolean itemOwner) {
        this.itemOwner = itemOwner;
    }

    public void setOverDue(boolean overDue) {
        this.overDue = overDue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the contract with the Parcel constructor. Strings go through writeString,
     * which allows null, booleans go out as single bytes, and the int codes go through writeInt.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(calendarId);
        parcel.writeString(description);
        parcel.writeString(endDate);
        parcel.writeString(startDate);
        parcel.writeString(title);
        parcel.writeString(createdByUser);
        parcel.writeString(color);
        // Flags are written as 1 or 0 and read back as true for any nonzero byte.
        parcel.writeByte((byte) (disableResizing ? 1 : 0));
        parcel.writeByte((byte) (userCreated ? 1 : 0));
        parcel.writeString(modifiedDate);
        parcel.writeString(itemSourceType);
        parcel.writeString(itemSourceId);
        parcel.writeInt(calendarEventType);
        parcel.writeString(courseOutlineId);
        parcel.writeInt(courseOutlineType);
        parcel.writeByte((byte) (officeHoursEnabledAllCourses ? 1 : 0));
        parcel.writeString(location);
        parcel.writeString(viewUrl);
        parcel.writeString(courseName);
        parcel.writeByte((byte) (allDay ? 1 : 0));
        parcel.writeByte((byte) (allDayEvent ? 1 : 0));
        parcel.writeByte((byte) (itemOwner ? 1 : 0));
        parcel.writeByte((byte) (overDue ? 1 : 0));
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Reading one out of place
     * shifts every later value: for example, reading title before description would put each text
     * into the other's field.
     */
    public CalendarItemsModel(Parcel parcel) {
        calendarId = parcel.readString();
        description = parcel.readString();
        endDate = parcel.readString();
        startDate = parcel.readString();
        title = parcel.readString();
        createdByUser = parcel.readString();
        color = parcel.readString();
        disableResizing = parcel.readByte() != 0;
        userCreated = parcel.readByte() != 0;
        modifiedDate = parcel.readString();
        itemSourceType = parcel.readString();
        itemSourceId = parcel.readString();
        calendarEventType = parcel.readInt();
        courseOutlineId = parcel.readString();
        courseOutlineType = parcel.readInt();
        officeHoursEnabledAllCourses = parcel.readByte() != 0;
        location = parcel.readString();
        viewUrl = parcel.readString();
        courseName = parcel.readString();
        allDay = parcel.readByte() != 0;
        allDayEvent = parcel.readByte() != 0;
        itemOwner = parcel.readByte() != 0;
        overDue = parcel.readByte() != 0;
    }

    /**
     * Leaves strings and object links null, ints 0 and flags false until the setters fill them.
     */
    public CalendarItemsModel() {
    }

}
