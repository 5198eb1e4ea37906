/*
 * Handles the outcome of saving one category's enabled flag. The matching item inside the
 * presenter's settings is found by category and updated on success. In both outcomes the viewer
 * redraws that category's switch from those settings.
 */
package unnamed;

import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem;
import com.melnofen.android.pushnotificationsetting.util.SaveEnabledStateAsyncTask;

/**
 * Saves one category's switch from the push notification settings screen. The presenter's
 * settings take the new value only after a successful save; on failure the error is shown and the
 * switch is redrawn from the unchanged settings.
 */
public final class PushNotificationSettingsTask extends SaveEnabledStateAsyncTask {
    /**
     * The constructor does not set this field, so it must be assigned before the save reports
     * back, because both callbacks read it.
     */
    public PushNotificationSettingsPresenter presenter;

    public PushNotificationSettingsTask(PushNotificationSettings.Category category, PushNotificationSettingDataProvider dataProvider) {
        super(category, dataProvider);
    }

    @Override
    public void onSuccess(Boolean enabled) {
        PushNotificationSettings settings = presenter.settings;
        PushNotificationSettingsItem item = settingsItemOf(settings, mCategory);
        // No item is found for null settings, a null category or an unlisted category, but the
        // switch is still redrawn.
        if (item != null) {
            // A null result counts as disabled.
            item.setEnabled(enabled != null && enabled);
        }
        ((PushNotificationSettingView) PushNotificationSettingsPresenter.viewerOf(presenter)).updateCheckedState(mCategory, settings);
    }

    @Override
    public void onException(Exception exception) {
        PushNotificationSettingView viewer = (PushNotificationSettingView) PushNotificationSettingsPresenter.viewerOf(presenter);
        viewer.showError(exception);
        // Runs after showError and redraws from settings the failed save left unchanged, so a
        // switch the user flipped is drawn again with the stored value.
        viewer.updateCheckedState(mCategory, presenter.settings);
    }

    public static PushNotificationSettingsItem settingsItemOf(PushNotificationSettings settings, PushNotificationSettings.Category category) {
        if (settings == null || category == null) {
            return null;
        }
        // Each category maps to one getter, e.g. DUE_DATE_REMINDER maps to
        // getDueDateReminderSettings, and any other value falls to the null default.
        switch (category) {
            case NEW_CONTENT:
                return settings.getNewContentSettings();
            case NEW_GRADES:
                return settings.getNewGradesSettings();
            case NEW_COURSE_MESSAGES:
                return settings.getNewCourseMessages();
            case DISCUSSION_RESPONSE:
                return settings.getDiscussionResponseSettings();
            case DUE_DATE_REMINDER:
                return settings.getDueDateReminderSettings();
            default:
                return null;
        }
    }
}
