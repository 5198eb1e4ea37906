/*
 * Abstract data layer that PushSettingFragment's presenter receives: it loads the settings,
 * optionally from cache, and saves a category's enabled state, the discussion-response audience
 * and the due-date reminder interval. Every method may throw CommonException.
 */
package com.melnofen.android.pushnotificationsetting.uinew

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl
import com.melnofen.android.appkit.exception.CommonException
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings

abstract class  PushSettingDataProvider : BaseDataProviderImpl() {
    @Throws(CommonException::class)
    abstract fun getNotificationSettings(cache: Boolean?) : PushNotificationSettings?

    @Throws(CommonException::class)
    abstract fun saveEnabledState(category: PushNotificationSettings.Category?,
                                  enabled: Boolean?): Boolean?

    @Throws(CommonException::class)
    abstract fun saveDiscussionResponseOption(receiveFromInstructorOnly: Boolean): Boolean?

    @Throws(CommonException::class)
    abstract fun saveDueDateReminderInterval(remindInterval: String?): Boolean?
}
