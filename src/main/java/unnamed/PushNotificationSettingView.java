/*
 * Screen side of the push notification settings: the presenter's helpers and tasks call these
 * methods to draw the settings, mark switches, show errors and open the discussion response and
 * due date reminder sub-screens.
 */
package unnamed;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.pushnotificationsetting.data.DiscussionResponseSettings;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

/**
 * Viewer of the push notification settings screen (PushNotificationSettingFragment).
 */
public interface PushNotificationSettingView extends AbstractViewer {

    void updateContentView(PushNotificationSettings settings);

    /**
     * Called with the presenter's current settings after a switch save both succeeds and fails, so
     * the switch always shows the stored value.
     */
    void updateCheckedState(PushNotificationSettings.Category category, PushNotificationSettings settings);

    void goToSettings();

    void showError(Throwable throwable);

    void showNewDiscussionResponseSettingsScreen(DiscussionResponseSettings discussionResponseSettings);

    void showDueDateReminderSettingsScreen(DueDateReminderSettings dueDateReminderSettings);
}
