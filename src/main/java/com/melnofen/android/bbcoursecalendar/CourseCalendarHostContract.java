/*
 * View contract for a course calendar host, adding callbacks for an Ultra flag and loaded calendar
 * filters.
 */
package com.melnofen.android.bbcoursecalendar;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;

import java.util.List;

public interface CourseCalendarHostContract extends AbstractViewer {
    void isUltraInstance(boolean b);
    void onCalendarFiltersLoaded(List<CalendarsModel> calendarsModels);
}
