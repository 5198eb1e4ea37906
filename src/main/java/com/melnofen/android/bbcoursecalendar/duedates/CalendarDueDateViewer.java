/*
 * Callbacks the due-date presenter uses to hand a month's loaded items to the screen, or to show
 * its empty page.
 */
package com.melnofen.android.bbcoursecalendar.duedates;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;

import java.util.List;

public interface CalendarDueDateViewer extends AbstractViewer {
    void onCalendarScheduleItemsLoaded(List<CalendarItemsModel> calendarItemsModelList);
    void showEmptyPage();
}
