/*
 * Holds 16 calendar-item fields and converts them both ways with the native
 * CalendarItemsTORestList: 10 strings, nested recurrence rules and permissions, and 4 booleans.
 * Construction reads every field through the native getters and wraps the two nested objects in
 * beans only when they are present and not isNull. convertToNativeObject writes the fields back,
 * skipping null strings and null nested beans but always writing the booleans. toNativeObject runs
 * that conversion on a newly created native object. Compared with CalendarItemsBean, this class
 * has no description, color, view URL or ints, and it keeps the course only as a name string.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarItemsTORestList;

/**
 * This bean is used to populate data which contain a calendar item list.
 *
 */
public class CalendarItemsTORestListBean {
    private String calendarId;
    private String endDate;
    private String location;
    private String startDate;
    private String title;
    private String createdByUser;
    /**
     * Null when the source has no recurrence rules or they report isNull; convertToNativeObject
     * then leaves the target's rules untouched.
     */
    private RecurRulesBean RecurRules;
    /**
     * Named BackendCalendarItemPermissions to match the native GetBackendCalendarItemPermissions
     * and SetBackendCalendarItemPermissions. CalendarItemsBean holds the same bean type through
     * GetCalendarItemPermissions instead.
     */
    private BackendCalendarItemPermissionsBean BackendCalendarItemPermissions;
    private boolean disableResizing;
    private boolean userCreated;
    private String modifiedDate;
    private String itemSourceType;
    private String itemSourceId;
    /**
     * The course is carried only as this string, not as a nested CourseBean as in
     * CalendarItemsBean.
     */
    private String courseName;
    private boolean allDayEvent;
    private boolean overDue;


    public CalendarItemsTORestListBean(){
    };

    public CalendarItemsTORestListBean (CalendarItemsTORestList calendaritemsrestlist){
        // A null or isNull source returns at once, leaving the strings and nested beans null and
        // the four booleans false.
        if (calendaritemsrestlist==null || calendaritemsrestlist.isNull()) return;

        this.calendarId = calendaritemsrestlist.GetCalendarId();
        this.endDate = calendaritemsrestlist.GetEndDate();
        this.location = calendaritemsrestlist.GetLocation();
        this.startDate = calendaritemsrestlist.GetStartDate();
        this.title = calendaritemsrestlist.GetTitle();
        this.createdByUser = calendaritemsrestlist.GetCreatedByUser();

        // The null test comes first, so isNull is never called on a missing object; the
        // permissions below use the same guard.
        if (calendaritemsrestlist.GetRecurRules() != null&&!calendaritemsrestlist.GetRecurRules().isNull()){
            this.RecurRules = new  RecurRulesBean(calendaritemsrestlist.GetRecurRules());
        }

        if (calendaritemsrestlist.GetBackendCalendarItemPermissions() != null&&! calendaritemsrestlist.GetBackendCalendarItemPermissions().isNull()){
            this.BackendCalendarItemPermissions =
                    new BackendCalendarItemPermissionsBean(calendaritemsrestlist.GetBackendCalendarItemPermissions());
        }

        this.disableResizing = calendaritemsrestlist.GetDisableResizing();
        this.userCreated = calendaritemsrestlist.GetUserCreated();
        this.modifiedDate = calendaritemsrestlist.GetModifiedDate();
        this.itemSourceType = calendaritemsrestlist.GetItemSourceType();
        this.itemSourceId = calendaritemsrestlist.GetItemSourceId();
        this.courseName = calendaritemsrestlist.GetCourseName();
        this.allDayEvent = calendaritemsrestlist.GetAllDayEvent();
        this.overDue = calendaritemsrestlist.GetOverDue();
    }

    /**
     * The caller must pass a non-null calendaritemsrestlist. Example: a default bean given only
     * courseName "Math" and applied to an existing entry sets courseName to "Math". It leaves that
     * entry's dates, title and other strings as they were, and sets disableResizing, userCreated,
     * allDayEvent and overDue to false.
     */
    public void convertToNativeObject(CalendarItemsTORestList calendaritemsrestlist) {
        if (this.getCalendarId() != null)
            calendaritemsrestlist.SetCalendarId(this.getCalendarId());
        if (this.getEndDate() != null)
            calendaritemsrestlist.SetEndDate(this.getEndDate());
        if (this.getLocation() != null)
            calendaritemsrestlist.SetLocation(this.getLocation());
        if (this.getStartDate() != null)
            calendaritemsrestlist.SetStartDate(this.getStartDate());
        if (this.getTitle() != null)
            calendaritemsrestlist.SetTitle(this.getTitle());
        if (this.getCreatedByUser() != null)
            calendaritemsrestlist.SetCreatedByUser(this.getCreatedByUser());
        // The field is used directly after testing the getter; because the getter returns that
        // same field, the null check covers the call.
        if (this.getRecurRules() != null)
            calendaritemsrestlist.SetRecurRules(this.RecurRules.toNativeObject());
        if (this.getBackendCalendarItemPermissions() != null)
            calendaritemsrestlist.SetBackendCalendarItemPermissions(this.BackendCalendarItemPermissions.toNativeObject());
        // These booleans are written unconditionally, so a bean that never set them turns the
        // target's values to false.
        calendaritemsrestlist.SetDisableResizing(this.isDisableResizing());
        calendaritemsrestlist.SetUserCreated(this.isUserCreated());
        if (this.getModifiedDate() != null)
            calendaritemsrestlist.SetModifiedDate(this.getModifiedDate());
        if (this.getItemSourceType() != null)
            calendaritemsrestlist.SetItemSourceType(this.getItemSourceType());
        if (this.getItemSourceId() != null)
            calendaritemsrestlist.SetItemSourceId(this.getItemSourceId());
        if (this.getCourseName() != null)
            calendaritemsrestlist.SetCourseName(this.getCourseName());
        // Both trailing booleans follow the same unconditional rule as disableResizing and
        // userCreated.
        calendaritemsrestlist.SetAllDayEvent(this.isAllDayEvent());
        calendaritemsrestlist.SetOverDue(this.isOverDue());
    }

    public BackendCalendarItemPermissionsBean getBackendCalendarItemPermissions() {
        return BackendCalendarItemPermissions;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreatedByUser() {
        return createdByUser;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getItemSourceId() {
        return itemSourceId;
    }

    public String getItemSourceType() {
        return itemSourceType;
    }

    public String getLocation() {
        return location;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public RecurRulesBean getRecurRules() {
        return RecurRules;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllDayEvent() {
        return allDayEvent;
    }

    public boolean isDisableResizing() {
        return disableResizing;
    }

    public boolean isOverDue() {
        return overDue;
    }
    public boolean isUserCreated() {
        return userCreated;
    }

    public void setAllDayEvent(boolean allDayEvent) {
        this.allDayEvent = allDayEvent;
    }

    /**
     * The setters below store the value as given, with no null or format check; a null string
     * later just causes that field to be skipped on conversion.
     */
    public void setBackendCalendarItemPermissions(BackendCalendarItemPermissionsBean backendCalendarItemPermissions) {
        this.BackendCalendarItemPermissions = backendCalendarItemPermissions;
    }

    public void  setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public void  setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void  setCreatedByUser(String createdByUser) {
        this.createdByUser = createdByUser;
    }

    public void  setDisableResizing(boolean disableResizing) {
        this.disableResizing = disableResizing;
    }

    public void  setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void  setItemSourceId(String itemSourceId) {
        this.itemSourceId = itemSourceId;
    }

    public void  setItemSourceType(String itemSourceType) {
        this.itemSourceType = itemSourceType;
    }

    public void  SetLocation(String location) {
        this.location = location;
    }

    public void  setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void  setOverDue(boolean overDue) {
        this.overDue = overDue;
    }

    public void setRecurRules(RecurRulesBean recurRules) {
        RecurRules = recurRules;
    }

    public void  setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void  setTitle(String title) {
        this.title = title;
    }

    public void  setUserCreated(boolean userCreated) {
        this.userCreated = userCreated;
    }

    /**
     * Because the target is newly created, fields skipped for being null keep the new object's
     * initial values.
     */
    public CalendarItemsTORestList toNativeObject() {
        CalendarItemsTORestList calendaritemsrestlist = new CalendarItemsTORestList();

        this.convertToNativeObject(calendaritemsrestlist);
        return calendaritemsrestlist;
    }

}
