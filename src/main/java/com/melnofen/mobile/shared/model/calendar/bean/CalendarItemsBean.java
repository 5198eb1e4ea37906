/*
 * Mirrors the native CalendarItems record as 26 bean fields: 13 strings, 4 nested beans, 2 ints
 * and 7 booleans. The CalendarItems constructor pulls each field through the native getters. It
 * wraps the nested dynamic props, permissions, recurrence rules and course in their own beans, but
 * only when each is present and not isNull. convertToNativeObject reverses this and turns each
 * nested bean back through its toNativeObject. Strings and nested beans are pushed only when
 * non-null, while the ints and booleans are always pushed, so a default-constructed bean writes 0
 * and false over them. toNativeObject applies all of this to a new CalendarItems.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarItems;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

/**
 * This bean is used to contain a calendar item information.
 *
 *
 */

public class CalendarItemsBean {

    /**
     * Built from the native dynamic props only when they are present and not isNull; while this is
     * null, convertToNativeObject leaves the target's dynamic props untouched.
     */
    private BackendDynamicCalendarItemPropsBean BackendDynamicCalendarItemProps;
    /**
     * Kept as a raw int with no range check in either direction. It is 0 on a default bean or
     * after a null source, and that 0 is still written back.
     */
    private int calendarEventType;
    private String calendarId;
    /**
     * Follows the same present-and-not-isNull rule as the dynamic props. It is read through
     * GetCalendarItemPermissions and written through SetCalendarItemPermissions.
     */
    private BackendCalendarItemPermissionsBean CalendarItemPermissions;
    private String color;
    /**
     * Wrapped through CourseBean's own constructor when read and turned back with its
     * toNativeObject when written; null when the source course is absent or isNull.
     */
    private CourseBean Course;
    private String courseOutlineId;
    /**
     * Like calendarEventType, passed through unchanged and always written back.
     */
    private int courseOutlineType;
    private String createdByUser;
    private String description;
    private boolean disableResizing;
    /**
     * Dates here and in startDate and modifiedDate are kept as the strings the native getters
     * return; nothing in this class parses or validates them.
     */
    private String endDate;
    private String itemSourceId;
    private String itemSourceType;
    private String modifiedDate;
    private RecurRulesBean RecurRules;
    private String startDate;
    private String title;
    private boolean userCreated;
    private String viewUrl;
    private boolean isOfficeHoursEnabledAllCourses;
    private String location;
    /**
     * allDay and allDayEvent are read and written independently, and nothing here keeps them in
     * agreement.
     */
    private boolean allDay;
    private boolean allDayEvent;
    private boolean overDue;
    private boolean allCourses;

    public CalendarItemsBean(){
    };

    public CalendarItemsBean(CalendarItems calendarItems){
        // An early return on a null or isNull source leaves all 26 fields at their Java defaults:
        // null for strings and nested beans, 0 for the ints and false for the booleans.
        if (calendarItems == null || calendarItems.isNull()) return;
        this.calendarId = calendarItems.GetCalendarId();
        this.description = calendarItems.GetDescription();
        this.endDate = calendarItems.GetEndDate();
        this.startDate = calendarItems.GetStartDate();
        this.title = calendarItems.GetTitle();
        this.createdByUser = calendarItems.GetCreatedByUser();
        // Each nested object is tested for null before isNull is called on it, so isNull never
        // runs on a null reference. The same guard repeats for the props, the permissions and the
        // course.
        if (calendarItems.GetRecurRules() != null && !calendarItems.GetRecurRules().isNull())
            this.RecurRules = new  RecurRulesBean(calendarItems.GetRecurRules());


        if (calendarItems.GetBackendDynamicCalendarItemProps() != null && !calendarItems.GetBackendDynamicCalendarItemProps().isNull())
            this.BackendDynamicCalendarItemProps = new BackendDynamicCalendarItemPropsBean(calendarItems.GetBackendDynamicCalendarItemProps());
        if (calendarItems.GetCalendarItemPermissions() != null && !calendarItems.GetCalendarItemPermissions().isNull())
            this.CalendarItemPermissions = new BackendCalendarItemPermissionsBean(calendarItems.GetCalendarItemPermissions());
        this.color = calendarItems.GetColor();
        this.disableResizing = calendarItems.GetDisableResizing();
        this.userCreated = calendarItems.GetUserCreated();
        this.modifiedDate = calendarItems.GetModifiedDate();
        this.itemSourceType = calendarItems.GetItemSourceType();
        this.itemSourceId = calendarItems.GetItemSourceId();
        this.calendarEventType = calendarItems.GetCalendarEventType();
        if (calendarItems.GetCourse() != null && !calendarItems.GetCourse().isNull())
            this.Course =  new CourseBean(calendarItems.GetCourse());


        this.courseOutlineId = calendarItems.GetCourseOutlineId();
        this.courseOutlineType = calendarItems.GetCourseOutlineType();
        this.viewUrl = calendarItems.GetViewUrl();
        this.isOfficeHoursEnabledAllCourses = calendarItems.GetIsOfficeHoursEnabledAllCourses();
        this.location = calendarItems.GetLocation();
        this.allDay = calendarItems.GetAllDay();
        this.allDayEvent = calendarItems.GetAllDayEvent();
        this.overDue = calendarItems.GetOverDue();
        this.allCourses = calendarItems.GetAllCourses();
    }

    /**
     * The caller must pass a non-null calendarItems. Example: a bean made with the no-arg
     * constructor and then given only title "Exam" and overDue true is applied to an item titled
     * "Lab" that has a color. The item ends with title "Exam", its color unchanged and overDue
     * true. Its other six booleans become false and both ints become 0.
     */
    public void convertToNativeObject (CalendarItems calendarItems) {
        if (this.getCalendarId() != null)
            calendarItems.SetCalendarId(this.getCalendarId());
        if (this.getDescription() != null)
            calendarItems.SetDescription(this.getDescription());
        if (this.getEndDate() != null)
            calendarItems.SetEndDate(this.getEndDate());
        if (this.getStartDate() != null)
            calendarItems.SetStartDate(this.getStartDate());
        if (this.getTitle() != null)
            calendarItems.SetTitle(this.getTitle());
        if (this.getCreatedByUser() != null)
            calendarItems.SetCreatedByUser(this.getCreatedByUser());
        // The target's recurrence rules are replaced with whatever the nested bean's
        // toNativeObject returns, each time this runs.
        if (this.getRecurRules() != null)
            calendarItems.SetRecurRules(this.getRecurRules().toNativeObject());


        if (this.getBackendDynamicCalendarItemProps() != null)
            calendarItems.SetBackendDynamicCalendarItemProps(this.getBackendDynamicCalendarItemProps().toNativeObject());



        if (this.getCalendarItemPermissions() != null)
            calendarItems.SetCalendarItemPermissions(this.getCalendarItemPermissions().toNativeObject());
        if (this.getColor() != null)
            calendarItems.SetColor(this.getColor());
        // Booleans and ints have no null to test, so they are set unconditionally here and below,
        // interleaved with the guarded strings.
        calendarItems.SetDisableResizing(isDisableResizing());
        calendarItems.SetUserCreated(isUserCreated());
        if (this.getModifiedDate() != null)
            calendarItems.SetModifiedDate(this.getModifiedDate());
        if (this.getItemSourceType() != null)
            calendarItems.SetItemSourceType(this.getItemSourceType());
        if (this.getItemSourceId() != null)
            calendarItems.SetItemSourceId(this.getItemSourceId());
        // Always written, so a bean that never had this set pushes 0.
        calendarItems.SetCalendarEventType(this.getCalendarEventType());


        // Course goes back through CourseBean.toNativeObject, the counterpart of the CourseBean
        // constructor used when reading.
        if (this.getCourse() != null)
            calendarItems.SetCourse(this.getCourse().toNativeObject());
        if (this.getCourseOutlineId() != null)
            calendarItems.SetCourseOutlineId(this.getCourseOutlineId());
        calendarItems.SetCourseOutlineType(this.getCourseOutlineType());
        if (this.getViewUrl() != null)
            calendarItems.SetViewUrl(this.getViewUrl());
        calendarItems.SetIsOfficeHoursEnabledAllCourses(isOfficeHoursEnabledAllCourses());
        if (this.getLocation() != null)
            calendarItems.SetLocation(this.getLocation());
        calendarItems.SetAllDay(isAllDay());
        calendarItems.SetAllDayEvent(isAllDayEvent());
        calendarItems.SetOverDue(isOverDue());
        calendarItems.SetAllCourses(isAllCourses());
    }

    public BackendDynamicCalendarItemPropsBean getBackendDynamicCalendarItemProps() {
        return BackendDynamicCalendarItemProps;
    }

    public int getCalendarEventType() {
        return calendarEventType;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public BackendCalendarItemPermissionsBean getCalendarItemPermissions() {
        return CalendarItemPermissions;
    }

    public String getColor() {
        return color;
    }

    public CourseBean getCourse() {
        return Course;
    }

    public String getCourseOutlineId() {
        return courseOutlineId;
    }

    public int getCourseOutlineType() {
        return courseOutlineType;
    }

    public String getCreatedByUser() {
        return createdByUser;
    }

    public String getDescription() {
        return description;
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

    public String getViewUrl() {
        return viewUrl;
    }

    public boolean isAllCourses() {
        return allCourses;
    }

    public boolean isAllDay() {
        return allDay;
    }
    public boolean isAllDayEvent() {
        return allDayEvent;
    }
    public boolean isDisableResizing() {
        return disableResizing;
    }

    public boolean isOfficeHoursEnabledAllCourses() {
        return isOfficeHoursEnabledAllCourses;
    }
    public boolean isOverDue() {
        return overDue;
    }
    public boolean isUserCreated() {
        return userCreated;
    }


    public void setAllCourses(boolean allCourses) {
        this.allCourses = allCourses;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }
    public void setAllDayEvent(boolean allDayEvent) {
        this.allDayEvent = allDayEvent;
    }

    /**
     * Setters store the given reference as is, so the bean and the caller then hold the same
     * nested bean object.
     */
    public void setBackendDynamicCalendarItemProps(BackendDynamicCalendarItemPropsBean backendDynamicCalendarItemProps) {
        BackendDynamicCalendarItemProps = backendDynamicCalendarItemProps;
    }
    public void  setCalendarEventType(int calendarEventType) {
        this.calendarEventType = calendarEventType;
    }
    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public void setCalendarItemPermissions(BackendCalendarItemPermissionsBean calendarItemPermissions) {
        CalendarItemPermissions = calendarItemPermissions;
    }
    public void setColor(String color) {
        this.color = color;
    }

    public void setCourse(CourseBean course) {
        Course = course;
    }

    public void setCourseOutlineId(String courseOutlineId) {
        this.courseOutlineId = courseOutlineId;
    }
    public void setCourseOutlineType(int courseOutlineType) {
        this.courseOutlineType = courseOutlineType;
    }

    public void setCreatedByUser(String createdByUser) {
        this.createdByUser = createdByUser;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public void setDisableResizing(boolean disableResizing) {
        this.disableResizing = disableResizing;
    }


    public void  setEndDate(String endDate) {
        this.endDate = endDate;
    }
    public void  setIsOfficeHoursEnabledAllCourses(boolean isOfficeHoursEnabledAllCourses) {
        this.isOfficeHoursEnabledAllCourses = isOfficeHoursEnabledAllCourses;
    }

    public void setItemSourceId(String itemSourceId) {
        this.itemSourceId = itemSourceId;
    }

    public void setItemSourceType(String itemSourceType) {
        this.itemSourceType = itemSourceType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOverDue(boolean overDue) {
        this.overDue = overDue;
    }

    public void setRecurRules(RecurRulesBean recurRules) {
        RecurRules = recurRules;
    }

    public void  setStartDate(String startDate) {
        this.startDate = startDate;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserCreated(boolean userCreated) {
        this.userCreated = userCreated;
    }
    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    /**
     * Starts from a new CalendarItems, so fields skipped because they are null in the bean keep
     * that object's initial values.
     */
    public CalendarItems toNativeObject() {
        CalendarItems calendarItems = new CalendarItems();
        convertToNativeObject(calendarItems);
        return calendarItems;
    }

}
