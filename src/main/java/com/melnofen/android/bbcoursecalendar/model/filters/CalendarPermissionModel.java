/*
 * Holds three independent create permissions for a calendar as booleans with getters and setters.
 * A new instance starts with all three false until they are set.
 */
package com.melnofen.android.bbcoursecalendar.model.filters;

@SuppressWarnings("WeakerAccess")
public class CalendarPermissionModel {
    /**
     * The fields are public as well, so code can read or set them without going through the
     * accessors; both routes see the same value.
     */
    public boolean canCreateCalendarItem;
    public boolean canCreateOfficeHours;
    public boolean canCreateCourseSchedule;

    public boolean isCanCreateCalendarItem() {
        return canCreateCalendarItem;
    }

    public boolean isCanCreateCourseSchedule() {
        return canCreateCourseSchedule;
    }

    public boolean isCanCreateOfficeHours() {
        return canCreateOfficeHours;
    }

    public void setCanCreateCalendarItem(boolean canCreateCalendarItem) {
        this.canCreateCalendarItem = canCreateCalendarItem;
    }

    public void setCanCreateCourseSchedule(boolean canCreateCourseSchedule) {
        this.canCreateCourseSchedule = canCreateCourseSchedule;
    }

    public void setCanCreateOfficeHours(boolean canCreateOfficeHours) {
        this.canCreateOfficeHours = canCreateOfficeHours;
    }
}
