/*
 * Stateless helpers for the push-settings screen: find the data provider named in the hosting
 * activity's intent, open this app's system notification page, decide whether the device blocks
 * this app's notifications, and turn an exception into a message for a viewer. Nothing is shared
 * between calls, so they may run in any order, and @JvmStatic lets Java callers skip INSTANCE.
 */
package com.melnofen.android.pushnotificationsetting.uinew

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.melnofen.android.appkit.AppKit
import com.melnofen.android.appkit.exception.CommonException
import com.melnofen.android.base.mvp.AbstractViewer
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider
import com.melnofen.mobile.android.bbfoundation.exception.CommonError
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbkit.R

object PushNotificationSettingsUtil {
    /**
     * Looks up the provider by the "component_id" and "component_name" intent extras, then casts
     * it; the cast throws ClassCastException if the manager returns any other type.
     */
    @JvmStatic
    fun getDataProvider(activity: AppCompatActivity): PushNotificationSettingDataProvider {
        return  AppKit.getInstance().dataProviderManager.createOrGetDataProvider(activity.intent.getStringExtra("component_id"), activity.intent.getStringExtra("component_name")) as PushNotificationSettingDataProvider
    }

    /**
     * Opens the system notification page for one app, with EXTRA_APP_PACKAGE set to this app's own
     * package.
     */
    @JvmStatic
    fun goToDeviceNotificationSettings(context: Context) {
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        context.startActivity(intent)
    }

    // To check if push notifications are disabled on device level - in settings for this app
    @JvmStatic
    fun isNotificationsDisabledOnDevice(context: Context?): Boolean {
        context?.let {
            val notificationManager = it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannels = notificationManager.notificationChannels
            // A null context is treated as disabled by the run branch below. Example: with two
            // channels and the app switch on, one channel at IMPORTANCE_NONE gives true, and both
            // above none gives false.
            if (notificationChannels.size > 0) {
                // the app-level switch turns off every channel at once
                if (!NotificationManagerCompat.from(it).areNotificationsEnabled()) {
                    return true
                }
                // return true as soon as any channel has no importance (user has turned it completely off)
                notificationChannels.forEach { notificationChannel ->
                    if (notificationChannel.importance == NotificationManagerCompat.IMPORTANCE_NONE) {
                        return true
                    }
                }
                return false
            }
            // without notification channels we use NotificationManagerCompat logic
            val notificationManagerCompat = NotificationManagerCompat.from(it)
            return !notificationManagerCompat.areNotificationsEnabled()
        } ?: run {
            return true
        }
    }

    /**
     * Only CommonException supplies text. OFFLINE maps to the localized not-connected string,
     * other errors use the exception's own message, and any other Throwable, or null, gives an
     * empty message.
     */
    @SuppressLint("PrivateResource")
    @JvmStatic
    fun showError(context: Context?, viewer: AbstractViewer, exception: Throwable?) {
        val message = if (exception is CommonException) {
            when ((exception as CommonException).error) {
                CommonError.OFFLINE -> context?.getString(R.string.bbkit_common_error_not_connected_to_internet)
                else -> (exception as CommonException).message
            }
        } else ""
        // The error log is written only for a non-null exception, but the debug line is logged
        // either way.
        exception?.let { Logr.error("PushNotificationSettingsUtil", "Exception caught", exception) }
        Logr.debug(exception?.message)
        // A null message, from a null context or a message-less exception, reaches the viewer as
        // an empty string.
        viewer.showError(message ?: "")
    }
}
