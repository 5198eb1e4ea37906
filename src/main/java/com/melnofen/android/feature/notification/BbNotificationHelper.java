package com.melnofen.android.feature.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ErrorLogAction;
import unnamed.NotificationPayloadOnSubscribe;
import unnamed.ProviderCallback;

/**
 * Notification startup helper
 */
public class BbNotificationHelper {
    public static final String NOTIFICATION_CHANNEL_ID = "gcm_service_notification_channel_id";
    public static final String KEY_FCM_DATA_PROVIDER = "com.melnofen.notification.FcmDataProvider";
    private static final String TAG = "BbNotificationHelper";

    /**
     * Create notification channel for push notifications
     *
     * @param appContext execution context
     */
    public static void createNotificationChannel(Context appContext) {
        final String channelName = "Blackboard notifications";
        final int importance = NotificationManager.IMPORTANCE_HIGH;
        // Creating a channel that already exists with this id does not fail, so this can run
        // before every notification. Later calls do not raise an existing channel's importance.
        NotificationChannel notificationChannel = new NotificationChannel(
                NOTIFICATION_CHANNEL_ID, channelName, importance);
        notificationChannel.setShowBadge(true);
        // Public visibility lets the full notification content show on the lock screen.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        final NotificationManager notificationManager =
                (NotificationManager)appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Helper function to retrieve instance of FcmDataProvider
     * @param data data that from the push notificaiton
     * @return FcmDataProvider
     */
    public static FcmDataProvider getFcmDataProvider(Bundle data) {
        // Load FCM data provider class name from the push data
        String fcmDataProviderClass = data.getString(KEY_FCM_DATA_PROVIDER);
        if (fcmDataProviderClass == null) {
            throw new IllegalArgumentException(
                    KEY_FCM_DATA_PROVIDER + " is not valid"
            );
        }

        // Return request provider class if one exists.
        // Otherwise, the provider class is not valid
        FcmDataProvider provider = null;
        try {
            // The class named in the push payload is loaded without running its static
            // initializers. It is instantiated through its no-arg constructor only if it
            // implements or extends FcmDataProvider.
            Class<?> providerClass = Class.forName(fcmDataProviderClass, false,
                    BbNotificationHelper.class.getClassLoader());
            if (FcmDataProvider.class.isAssignableFrom(providerClass)) {
                provider = (FcmDataProvider) providerClass.newInstance();
            }
        } catch (java.lang.InstantiationException e) {
            Logr.error(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            Logr.error(TAG, e.getMessage());
        } catch (ClassNotFoundException e) {
            Logr.error(TAG, e.getMessage());
        }

        // Any caught load failure, or a class of the wrong type, ends here as one
        // IllegalArgumentException instead of a null provider.
        if (provider == null) {
            throw new IllegalArgumentException(
                    KEY_FCM_DATA_PROVIDER + " is not valid"
            );
        }

        return provider;
    }

    /**
     * Library entry point for posting a notification
     *
     * @param pushData        data from the push notification
     * @param notificationChannelId   FCM notification channel identifier
     * @return subscription
     */
    public static Subscription publishNotification(Bundle pushData,
                                                   String notificationChannelId) {
        // The provider is resolved before the pipeline is built, so an invalid payload throws on
        // the calling thread and no subscription is created.
        FcmDataProvider fcmDataProvider = getFcmDataProvider(pushData);

        // Kick off processing
        return Observable.create(new NotificationPayloadOnSubscribe(pushData, notificationChannelId))
                .filter(new ProviderCallback(fcmDataProvider, 2)::callFunction)
                .filter(new ProviderCallback(fcmDataProvider, 1)::callFunction)
                // Process on background thread
                .subscribeOn(Schedulers.io())
                // Deliver on main thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProviderCallback(fcmDataProvider, 0),
                        new ErrorLogAction(0));
    }
}
