/*
 * Carries three permission flags and moves them to and from the native CalendarPermission.
 * Booleans cannot be null, so convertToNativeObject always writes all three, and toNativeObject
 * does the same onto a new object.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarPermission;

/**
 * This bean is used to contain a calendar permission information.
 *
 *
 */

public class CalendarPermissionBean {

    private boolean CanCreateOfficeHours;
    private boolean CanCreateCalendarItem;
    private boolean CanCreateCourseSchedule;

    public CalendarPermissionBean() {
    }

    public CalendarPermissionBean(CalendarPermission Permission) {
        // Unlike the early returns in the other beans, this guards with an if block; either way, a
        // null or isNull source leaves all three flags false.
        if ((Permission != null) && (!Permission.isNull())) {
            this.CanCreateOfficeHours = Permission.GetCanCreateOfficeHours();
            this.CanCreateCalendarItem= Permission.GetCanCreateCalendarItem();
            this.CanCreateCourseSchedule = Permission.GetCanCreateCourseSchedule();
        }

    }

    /**
     * The caller must pass a non-null Permission. Because all three flags are always written, a
     * default-constructed bean applied to an existing permission clears every flag; for example,
     * CanCreateOfficeHours true becomes false.
     */
    public void convertToNativeObject(CalendarPermission Permission) {
        Permission.SetCanCreateOfficeHours(isCanCreateOfficeHours());
        Permission.SetCanCreateCalendarItem(isCanCreateCalendarItem());
        Permission.SetCanCreateCourseSchedule(isCanCreateCourseSchedule());
    }

    public boolean isCanCreateCalendarItem() {
        return CanCreateCalendarItem;
    }

    public boolean isCanCreateCourseSchedule() {
        return CanCreateCourseSchedule;
    }
    public boolean isCanCreateOfficeHours() {
        return CanCreateOfficeHours;
    }

    public void setCanCreateCalendarItem(boolean canCreateCalendarItem) {
        CanCreateCalendarItem = canCreateCalendarItem;
    }
    public void setCanCreateCourseSchedule(boolean canCreateCourseSchedule) {
        CanCreateCourseSchedule = canCreateCourseSchedule;
    }

    public void setCanCreateOfficeHours(boolean canCreateOfficeHours) {
        CanCreateOfficeHours = canCreateOfficeHours;
    }


    /**
     * The result reflects only this bean's three flags, since each of them is written onto the new
     * object.
     */
    public CalendarPermission toNativeObject() {
        CalendarPermission Permission = new CalendarPermission();
        this.convertToNativeObject(Permission);
        return Permission;
    }
}
