/*
 * Plain mutable holder for an item's categoryId, eventType and handle strings and two flags, with
 * a getter and setter for each. Nothing is validated, and because the fields are public they can
 * also be assigned directly.
 */
package com.melnofen.android.bbcoursecalendar.model.items;

public class BackendDynamicCalendarItemPropModel {
    public String     categoryId;
    public String     eventType;
    public String     handle;
    /**
     * Both flags are false on a new instance until set.
     */
    public boolean gradable;
    public boolean dateRangeLimited;

    public String getCategoryId() {
        return categoryId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getHandle() {
        return handle;
    }

    public boolean isDateRangeLimited() {
        return dateRangeLimited;
    }

    public boolean isGradable() {
        return gradable;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDateRangeLimited(boolean dateRangeLimited) {
        this.dateRangeLimited = dateRangeLimited;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setGradable(boolean gradable) {
        this.gradable = gradable;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }
}
