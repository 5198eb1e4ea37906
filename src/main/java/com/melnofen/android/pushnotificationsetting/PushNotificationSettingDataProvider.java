package com.melnofen.android.pushnotificationsetting;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

/**
 * Data source for the push notification setting screens (ui/): reads the settings and saves each
 * change. Every call may throw CommonException.
 */
public abstract class PushNotificationSettingDataProvider extends BaseDataProviderImpl {

    public abstract PushNotificationSettings getNotificationSettings() throws CommonException;

    public abstract void saveEnabledState(PushNotificationSettings.Category category, boolean isEnabled) throws CommonException;

    public abstract void saveDiscussionResponseOption(boolean allowFromInstructor) throws CommonException;

    public abstract void saveDueDateReminderInterval(String interval) throws CommonException;
}
