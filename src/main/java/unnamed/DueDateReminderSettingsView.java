/*
 * Interface a presenter uses to read the interval the user typed and the reminder settings, and to
 * set the interval field, its error state and message, and the error display.
 */
package unnamed;

import androidx.annotation.StringRes;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;

/**
 * Viewer of the due date reminder push settings screen (DueDateReminderSettingsActivity).
 */
public interface DueDateReminderSettingsView extends Viewer {

    String getReminderIntervalFromInput();

    void setRemindIntervalValueErrorVisibility(boolean visible);

    void setRemindIntervalInputFieldText(String remindInterval);

    /**
     * Takes a string resource id, not the message text.
     */
    void setErrorMessageText(@StringRes int res);

    DueDateReminderSettings getSettings();

    void showError(Throwable throwable);
}
