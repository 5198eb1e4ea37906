/*
 * Sends one category's on/off state to the data provider in the background, and leaves the success
 * and failure callbacks to subclasses.
 */
package com.melnofen.android.pushnotificationsetting.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

public abstract class SaveEnabledStateAsyncTask extends PushNotificationSettingAsyncTask<Boolean> {
    protected PushNotificationSettings.Category mCategory;
    public SaveEnabledStateAsyncTask(PushNotificationSettings.Category category, PushNotificationSettingDataProvider dataProvider) {
        super(dataProvider);
        mCategory = category;
    }

    @Override
    public void doInBackground(PushNotificationSettingDataProvider dataProvider, Boolean param) throws CommonException {
        // param is the first argument given to execute, and the base class later passes that same
        // value to onSuccess.
        dataProvider.saveEnabledState(mCategory, param);
    }
}
