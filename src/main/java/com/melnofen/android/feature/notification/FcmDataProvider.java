package com.melnofen.android.feature.notification;

import android.content.Context;
import android.content.Intent;

import com.melnofen.android.appkit.exception.CommonException;

/**
 * What the push notification feature needs from the app: registering the device's FCM token,
 * whether a notification is for the logged-in user and supported, and how it opens the app. The
 * app names its implementation in the manifest meta-data BbNotificationHelper.KEY_FCM_DATA_PROVIDER.
 */
public interface FcmDataProvider {

    void register(String registrationId) throws CommonException;

    void unregister(String registrationId);

    boolean checkUser(NotificationMessageBean messageBean);

    boolean isNotificationSupported(NotificationMessageBean messageBean);

    String generateUriByNotificationMessage(NotificationMessageBean messageBean);

    Intent getLaunchIntentForNotification(Context context);

    int getSmallNotificationIcon();

    /**
     * The intent extra under which the launch intent carries the notification's component URI.
     */
    String getUriKey();

    boolean isUserLoggedIn();
}
