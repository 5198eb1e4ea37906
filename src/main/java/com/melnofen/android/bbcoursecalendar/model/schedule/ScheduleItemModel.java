/*
 * Groups a schedule entry's id and title with its calendar items and a PermissionsModel of its
 * rights. Fields are public and the getters and setters pass values through unchanged; the item
 * list is held as a raw List and typed as CalendarItemsModel only at its accessors, which hand out
 * the same list object.
 */
package com.melnofen.android.bbcoursecalendar.model.schedule;

import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;

import java.util.List;

public class ScheduleItemModel {

    public List calendarItemsTORestList;

    public String id;

    public PermissionsModel permissionsModel;

    public String title;

    public ScheduleItemModel() {}

    public List<CalendarItemsModel> getCalendarItemsTORestList() {
        return calendarItemsTORestList;
    }

    public String getId() {
        return id;
    }

    public PermissionsModel getPermissionsModel() {
        return permissionsModel;
    }

    public String getTitle() {
        return title;
    }

    public void setCalendarItemsTORestList(List<CalendarItemsModel> calendarItemsTORestList) {
        this.calendarItemsTORestList = calendarItemsTORestList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPermissionsModel(PermissionsModel permissionsModel) {
        this.permissionsModel = permissionsModel;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
