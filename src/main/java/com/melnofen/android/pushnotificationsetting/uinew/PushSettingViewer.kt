/*
 * Callbacks the push settings presenter makes on the main thread: showing errors, redrawing
 * everything from the settings model, and redrawing one category's switch.
 */
package com.melnofen.android.pushnotificationsetting.uinew

import com.melnofen.android.base.mvp.AbstractViewer
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings

interface PushSettingViewer : AbstractViewer {

    fun showError(e: Throwable?)
    fun updateAllViews(settings: PushNotificationSettings?)
    fun updateCheckedState(
        category: PushNotificationSettings.Category?,
        settings: PushNotificationSettings?
    )
}
