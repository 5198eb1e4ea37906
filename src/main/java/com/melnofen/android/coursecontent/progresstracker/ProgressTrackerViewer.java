/*
 * Callbacks the presenter side uses to drive the screen: set the switch from a model, report
 * success, or report failure with or without the switch value.
 */
package com.melnofen.android.coursecontent.progresstracker;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.coursecontent.data.ProgressTrackerModel;

public interface ProgressTrackerViewer extends Viewer {
    void updateProgressTrackerSwitch(ProgressTrackerModel progressTrackerModel);
    void showSuccess(boolean isEnabled);
    void showError(Throwable throwable, boolean isEnabled);
    void handleError(Throwable throwable);
}
