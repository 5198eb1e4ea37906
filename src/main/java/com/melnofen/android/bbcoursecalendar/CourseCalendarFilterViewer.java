/*
 * Callbacks through which the filter presenter reports errors, the share URL, a saved filter
 * update and the calendar upload result.
 */
package com.melnofen.android.bbcoursecalendar;

import com.melnofen.android.base.mvp.Viewer;

/**
 * Viewer for CourseCalendarFilterPresenter
 */
public interface CourseCalendarFilterViewer extends Viewer {
    void onErrorReceived(String errorMessage);
    void onExportShareURL(String urlString);
    void onFilterItemUpdated(Boolean isFilterItemUpdated);
    void onUploadICSEventStatus(boolean isSuccess, String filePath);
}
