/*
 * Callbacks the add-event presenter uses to drive its dialog: showing result messages, errors and
 * alerts, delivering an event loaded for editing, and reacting to repeat and toggle requests.
 */
package com.melnofen.android.bbcoursecalendar.addevent;

import android.view.View;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

public interface CalendarAddEventDialogViewer extends Viewer {

    void showEventResponseMessage(String message);

    void showCompletedCourseAlert();

    void onEditEventLoaded(CalendarItemsModel editableCalendarItem);

    void handleRepeatEvents(View view, String requestType);

    void handleToggleEvents();

    void showError(BbKitErrorInfo errorInfo);

}
