/*
 * Saves the enabled state of one additional-settings category in the background. On success the
 * new state goes into the shared settings item. On failure the activity, which is held weakly so
 * the task does not keep it alive, shows the error and sets its switch back to the state the item
 * still holds.
 */
package com.melnofen.android.pushnotificationsetting.util;

import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem;
import com.melnofen.android.pushnotificationsetting.ui.BaseAdditionalSettingsActivity;
import com.melnofen.android.pushnotificationsetting.uinew.PushNotificationSettingsUtil;

import java.lang.ref.WeakReference;

public class SaveAdditionalSettingsEnabledStateTask extends SaveEnabledStateAsyncTask {

    public final WeakReference activityRef;
    public final PushNotificationSettingsItem settingsItem;

    public SaveAdditionalSettingsEnabledStateTask(
            PushNotificationSettings.Category category,
            PushNotificationSettingDataProvider dataProvider,
            PushNotificationSettingsItem mPushNotificationSettingsItem,
            BaseAdditionalSettingsActivity activity) {
        super(category, dataProvider);
        settingsItem = mPushNotificationSettingsItem;
        activityRef = new WeakReference(activity);
    }

    @Override
    public void onSuccess(Boolean enabled) {
        // enabled is the same Boolean that was passed to execute, so the item now matches what was
        // saved.
        settingsItem.setEnabled(enabled);
    }

    @Override
    public void onException(Exception e) {
        BaseAdditionalSettingsActivity activity = (BaseAdditionalSettingsActivity) activityRef.get();
        // The activity may have been collected while the save was running; in that case the
        // failure is not reported.
        if (activity != null) {
            PushNotificationSettingsUtil.showError(activity, activity, e);
            activity.mEnableSwitch.setChecked(settingsItem.isEnabled());
        }
    }
}
