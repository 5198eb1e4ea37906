/*
 * Wraps a raw List of schedule items whose getter and setter type it as ScheduleItemModel and pass
 * the same list through.
 */
package com.melnofen.android.bbcoursecalendar.model.schedule;

import java.util.List;

public class EditScheduleItems {

    public List schedule;

    public EditScheduleItems() {}

    public List<ScheduleItemModel> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<ScheduleItemModel> schedule) {
        this.schedule = schedule;
    }
}
