/*
 * Carries a calendar item's fields as plain Java values and converts them both ways with the
 * native CalendarItem. The CalendarItem constructor reads every field through the native getters,
 * and convertToNativeObject writes them back through the native setters; toNativeObject does the
 * same onto a newly created item. String fields and the nested recurrence rules are written only
 * when non-null, so an unset value leaves the target's own value in place, while the two booleans
 * are always written. The recurrence rules travel as a nested RecurRulesBean, which is built and
 * converted by that bean's own constructor and toNativeObject.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarItem;

/**
 * This bean is used to populate data which contain a calendar item.
 * 
 * 
 */

public class CalendarItemBean {
    private String description;
    private String endDate;
    private String startDate;
    private String title;
    /**
     * Stays null when the source has no recurrence rules or they report isNull; a null here is
     * what makes convertToNativeObject skip SetRecurRules.
     */
    private RecurRulesBean RecurRules;
    private boolean isOfficeHoursEnabledAllCourses;
    private String location;
    private boolean allDay;


    public CalendarItemBean() {
    }

    public CalendarItemBean(CalendarItem calendaritem) {
        // A null or isNull source returns before any read, so every field keeps its default: null
        // for the strings and the recurrence rules, false for both booleans.
        if (calendaritem == null || calendaritem.isNull()) return;
        this.description = calendaritem.GetDescription();
        this.endDate = calendaritem.GetEndDate();
        this.startDate = calendaritem.GetStartDate();
        this.title = calendaritem.GetTitle();

        if (calendaritem.GetRecurRules() != null && !calendaritem.GetRecurRules().isNull())
            this.RecurRules = new  RecurRulesBean(calendaritem.GetRecurRules());
        this.isOfficeHoursEnabledAllCourses = calendaritem.GetIsOfficeHoursEnabledAllCourses();
        this.location = calendaritem.GetLocation();
        this.allDay = calendaritem.GetAllDay();

    }

    /**
     * The caller must pass a non-null calendaritem, because every step calls a setter on it. Since
     * null strings are skipped, applying a bean that has only its title and booleans set to an
     * existing item changes just the title and the two flags. For example, an item with allDay
     * true ends with allDay false if the bean's allDay is false.
     */
    public void convertToNativeObject (CalendarItem calendaritem) {

        if (this.getDescription() != null)
            calendaritem.SetDescription(this.getDescription());

        if (this.getEndDate() != null)
            calendaritem.SetEndDate(this.getEndDate());

        if (this.getStartDate() != null)
            calendaritem.SetStartDate(this.getStartDate());

        if (this.getTitle() != null)
            calendaritem.SetTitle(this.getTitle());

        if (this.getRecurRules() != null)
            calendaritem.SetRecurRules(this.getRecurRules().toNativeObject());
        // Booleans have no null state, so they are written unconditionally, unlike the guarded
        // strings around them.
        calendaritem.SetIsOfficeHoursEnabledAllCourses(isOfficeHoursEnabledAllCourses());

        if (this.getLocation() != null)
            calendaritem.SetLocation(this.getLocation());
        calendaritem.SetAllDay(isAllDay());

    }

    public String getDescription() {
        return description;
    }
    public String getEndDate() {
        return endDate;
    }
    public String getLocation() {
        return location;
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
    public boolean isAllDay() {
        return allDay;
    }
    public boolean isOfficeHoursEnabledAllCourses() {
        return isOfficeHoursEnabledAllCourses;
    }


    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void  setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void  setIsOfficeHoursEnabledAllCourses(boolean isOfficeHoursEnabledAllCourses) {
        this.isOfficeHoursEnabledAllCourses = isOfficeHoursEnabledAllCourses;
    }
    public void setLocation(String  location) {
        this.location = location;
    }
    public void setRecurRules(RecurRulesBean recurRules) {
        RecurRules = recurRules;
    }
    public void  setStartDate(String startDate) {
        this.startDate = startDate;
    }
    public void setTitle(String  title) {
        this.title = title;
    }

    /**
     * Because the target is newly created, any field skipped for being null keeps whatever value a
     * new CalendarItem starts with.
     */
    public CalendarItem toNativeObject() {
        CalendarItem calendaritem = new CalendarItem();
        convertToNativeObject(calendaritem);
        return calendaritem;
    }

}
