package com.melnofen.android.bbcoursecalendar.shared;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;

import java.util.List;

/**
 * Calendar schedule view related actions.
 */
public interface CalendarScheduleViewer extends AbstractViewer {
    /**
     * Success callback when retrieving calendar items
     */
    void onCalendarScheduleItemsLoaded(List<CalendarItemsModel> items);
}
