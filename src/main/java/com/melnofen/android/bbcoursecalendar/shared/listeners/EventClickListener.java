/*
 * Callback for clicks on a schedule item, or on a month tablet event identified by its time.
 */
package com.melnofen.android.bbcoursecalendar.shared.listeners;

import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarScheduleItem;

import java.util.Date;

public interface EventClickListener {
    void onEventClicked(CourseCalendarScheduleItem item);
    void onMonthTabletEventClicked(Date inTime);
}
