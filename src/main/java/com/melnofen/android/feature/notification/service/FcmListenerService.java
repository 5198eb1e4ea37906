/*
 * Turns incoming Firebase Cloud Messaging messages into notifications and keeps the device's push
 * token registered. Each message's intent extras are merged with the app's manifest meta-data and
 * serialized to one JSON string. A payload of up to 10240 UTF-8 bytes goes to NotificationWorker
 * through WorkManager under the key "fcm_data"; a larger one is published at once from the Bundle.
 * A token refresh stores the new token and registers it with the push server only when the
 * configured FcmDataProvider reports a logged-in user. Both paths read their configuration through
 * getApplicationMetaData.
 */
package com.melnofen.android.feature.notification.service;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.melnofen.android.feature.notification.BbNotificationHelper;
import com.melnofen.android.feature.notification.FcmDataProvider;
import com.melnofen.android.feature.notification.FcmUtil;
import com.melnofen.android.feature.notification.NotificationWorker;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class FcmListenerService extends FirebaseMessagingService {
    /**
     * Reads this package's manifest meta-data. A package with no meta-data throws
     * IllegalArgumentException, while a failed package lookup is logged and yields an empty
     * Bundle, so callers then see no configuration keys.
     */
    public final Bundle getApplicationMetaData() {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaDataBundle = ai.metaData;
            if (metaDataBundle == null) {
                throw new IllegalArgumentException("com.melnofen.notification.FcmDataProvider " +
                        "is not provided.");
            }
            return metaDataBundle;
        } catch (PackageManager.NameNotFoundException e) {
            Logr.error(e.getMessage());
        }
        return new Bundle();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Bundle data = remoteMessage.toIntent().getExtras();
        // Messages without extras are dropped. Meta-data is put after the extras, so a meta-data
        // key with the same name as a message key replaces the message value.
        if (data != null) {
            // Append additional metadata
            data.putAll(getApplicationMetaData());

            // Create a JSONObject from the Bundle
            JSONObject jsonObject = new JSONObject();
            for (String key : data.keySet()) {
                try {
                    // A key whose value fails to go into the JSON object is logged and skipped, so
                    // the rest of the payload still goes through.
                    jsonObject.put(key, JSONObject.wrap(data.get(key)));
                } catch (JSONException e) {
                    Logr.error("FcmListenerService", "Failed to wrap FCM bundle key into JSON", e);
                }
            }

            String fcmData = JSONObjectInstrumentation.toString(jsonObject);
            
            // Check payload size before adding to WorkManager data
            byte[] dataBytes = fcmData.getBytes(StandardCharsets.UTF_8);
            // The size is measured in UTF-8 bytes, not characters, against WorkManager's Data
            // limit: 6000 characters that each take two bytes come to 12000 bytes and take the
            // direct path.
            if (dataBytes.length > 10240) { // 10KiB limit
                Logr.warn("FcmListenerService", "FCM payload of " + dataBytes.length + " bytes exceeds WorkManager Data limit (10240 bytes). Falling back to direct notification.");
                // The channel is created first so the notification has the channel it is published
                // on.
                BbNotificationHelper.createNotificationChannel(getApplicationContext());
                BbNotificationHelper.publishNotification(data, "gcm_service_notification_channel_id");
            } else {
                Data inputData = new Data.Builder()
                        .putString("fcm_data", fcmData)
                        .build();

                WorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                        .setInputData(inputData)
                        .build();

                // The worker receives only the JSON string, so any Bundle value type that JSON
                // cannot carry is lost on this path.
                WorkManager.getInstance(this).enqueue(workRequest);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Logr.debug("Refreshed token");
        // Store the token locally
        FcmUtil.storeRegistrationId(token);

        FcmDataProvider notificationConfig =
                BbNotificationHelper.getFcmDataProvider(getApplicationMetaData());

        // Only register device to push notification server if we have a logged in user
        if (notificationConfig.isUserLoggedIn()) {
            // A refreshed token with no logged-in user is only stored locally.
            FcmUtil.register(notificationConfig);
        }
    }
}
