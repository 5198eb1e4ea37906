package com.melnofen.android.feature.notification;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * WorkManager worker that turns the "fcm_data" input JSON into a posted notification.
 */
public class NotificationWorker extends Worker {

    /**
     * Weak references keep this set from holding finished subscriptions alive. They exist only so
     * onStopped can cancel.
     */
    public final HashSet<WeakReference<Subscription>> subscriptions = new HashSet<>();
    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Converts a JSON-formatted FCM notification payload into a Bundle object.
     * @param fcmNotificationJsonString JSON-format of the FCM notification.
     * @return The notification data as a Bundle object, or null if the JSON could not be parsed.
     */
    public static Bundle jsonStringToBundle(final String fcmNotificationJsonString) {
        // Returns null when the JSON cannot be parsed, instead of throwing.
        Bundle data = null;

        try {
            final JSONObject jsonObject = toJsonObject(fcmNotificationJsonString);
            data = jsonToBundle(jsonObject);
        } catch (final JSONException je) {
            Logr.error("NotificationWorker", "Failed to parse push notification JSON", je);
        }

        return data;
    }

    public static JSONObject toJsonObject(final String fcmNotificationJsonString) throws JSONException {
        return new JSONObject(fcmNotificationJsonString);
    }

    public static Bundle jsonToBundle(final JSONObject messageJson) throws JSONException {
        final Bundle bundle = new Bundle();
        final Iterator<String> iter = messageJson.keys();
        while (iter.hasNext()) {
            final String key = iter.next();
            // getString coerces non-string values, so numbers, booleans and nested objects or
            // arrays are stored as their text form. Every bundle entry is a String.
            final String value = messageJson.getString(key);
            bundle.putString(key, value);
        }
        return bundle;
    }

    //region Overrides
    @NonNull
    @Override
    public Result doWork() {
        // Retrieve the notification data.
        final String fcmData = getInputData().getString("fcm_data");
        final Bundle messageData = jsonStringToBundle(fcmData);
        // Ensure the notification channel exists.
        BbNotificationHelper.createNotificationChannel(getApplicationContext());

        // Build and publish the notification.
        final Subscription sub = BbNotificationHelper.publishNotification(messageData, BbNotificationHelper.NOTIFICATION_CHANNEL_ID);
        // Kept so onStopped can cancel delivery that is still pending.
        subscriptions.add(new WeakReference<>(sub));

        // Success is reported once the pipeline has started, not when the notification is shown,
        // because posting happens asynchronously.
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();

        // Release all the subscriptions
        for (final WeakReference<Subscription> subRef : subscriptions) {
            final Subscription sub = subRef.get();
            if (sub != null && !sub.isUnsubscribed()) {
                sub.unsubscribe();
            }
        }
        // Cleared after cancelling so a repeated stop does nothing.
        subscriptions.clear();
    }
    //endregion Overrides
}
