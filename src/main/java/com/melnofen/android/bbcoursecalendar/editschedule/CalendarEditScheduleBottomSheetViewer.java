/*
 * Callbacks the edit-schedule presenter uses to drive the sheet: loading state, error messages and
 * the loaded schedule list.
 */
package com.melnofen.android.bbcoursecalendar.editschedule;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcoursecalendar.model.schedule.EditScheduleItems;

public interface CalendarEditScheduleBottomSheetViewer extends Viewer {
    void showLoading();
    void loadingFinished();
    void onErrorReceived(String errorMessage);
    void updateScheduleItems(EditScheduleItems editScheduleItems);
}
