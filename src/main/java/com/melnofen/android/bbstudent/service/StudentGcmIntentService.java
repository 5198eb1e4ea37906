/*
 * Turns incoming push messages into system notifications. The wakeful receiver starts the service,
 * and onStartCommand sorts each intent by its messaging type. Only real messages reach
 * handlePayload, which parses the JSON, drops unsupported types and payloads for a different
 * stored user, sets the target screen's start page, and hands the result to showNotification. All
 * of this runs synchronously inside onStartCommand, which Android calls on the main thread. After
 * the payload is handled, the wake lock is released and this start is stopped.
 */
package com.melnofen.android.bbstudent.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bbstudent.R;
import com.melnofen.android.bbstudent.receiver.StudentGcmBroadcastReceiver;
import com.melnofen.android.bbstudentshared.util.BbNotificationHelper;
import com.melnofen.android.bbstudentshared.util.GcmUtil;
import com.melnofen.android.bbstudentshared.util.NotificationJsonData;
import com.melnofen.mobile.models.student.Constants.PushNotificationSettingsKey;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class StudentGcmIntentService extends Service implements CallbackCancelable {

    /**
     * Set to true once onDestroy runs. Code that holds this service as a CallbackCancelable reads
     * it through shouldCancelCallbacks.
     */
    private boolean destroyed = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        // An intent with empty extras carries nothing to act on, so it goes straight to releasing
        // the wake lock.
        if (!extras.isEmpty()) {
            switch (messageType) {
                case GoogleCloudMessaging.MESSAGE_TYPE_DELETED:
                    Logr.error("GCM: Deleted messages on server: " + extras.toString());
                    break;
                case GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR:
                    Logr.error("GCM: Send error: " + extras.toString());
                    break;
                case GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE:
                    // The payload text is stored under the "message" key. A missing key yields
                    // null, and any exception from parsing it is caught inside handlePayload.
                    String jsonString = extras.getString("message");
                    Logr.info("GCM: Payload: " + jsonString);
                    handlePayload(jsonString);
                    break;
                default:
            }
        }

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        StudentGcmBroadcastReceiver.completeWakefulIntent(intent);
        // stopSelf(startId) stops the service only if no later start has been queued, so a newer
        // start keeps the service alive.
        stopSelf(startId);

        // If the process is killed before the stop takes effect, START_REDELIVER_INTENT makes the
        // system restart the service and deliver this intent again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Any exception from parsing or from building the notification is caught and logged, so a
     * malformed payload ends quietly with no notification.
     */
    private void handlePayload(final String jsonString) {
        try {
            NotificationJsonData data = NotificationJsonData.parseJson(jsonString);

            PushNotificationSettingsKey pushNotificationSettingsKey = data.getPushNotificationSettingsKey();

            if (!BbNotificationHelper.isNotificationSupported(pushNotificationSettingsKey)) {
                Logr.error("GCM: Notification type is not supported type <" + pushNotificationSettingsKey + ">");
                return;
            }

            Context context = getApplicationContext();

            String gcmUserSchoolId = GcmUtil.getSchoolId(getApplicationContext());
            String gcmUserId = GcmUtil.getUserId(getApplicationContext());

            // A notification is shown only when both stored ids are non-empty and each matches the
            // payload's id under StringUtil.contains. A device with no stored ids therefore shows
            // nothing.
            if (StringUtil.isEmpty(gcmUserSchoolId) || StringUtil.isEmpty(gcmUserId)
                    || !(StringUtil.contains(gcmUserSchoolId, data.getSchoolId()) && StringUtil.contains(gcmUserId, data.getUserId()))) {
                Logr.info("GCM: Notification was intended for user <schoolId, " + data.getSchoolId() + "> <userId, " + data.getUserId() + ">, whereas logged in user is <schoolId, " + gcmUserSchoolId + "> <userId, " + gcmUserId + ">");
                return;
            }

            Intent intent = BbNotificationHelper.getTargetIntent(context, data);

            // The target screen opens at page 0 for course availability and for tests due or
            // overdue, and at page 1 for a graded item. Other supported types are logged but still
            // shown, with no page extra added.
            switch (data.getPushNotificationSettingsKey()) {
                case COURSE_AND_ORGANIZATION_AVAILABLE:
                    intent.putExtra("extra_course_init_page_num", 0);
                    break;
                case ITEM_GRADED:
                    intent.putExtra("extra_course_init_page_num", 1);
                    break;
                case TEST_DUE:
                case TEST_OVERDUE:
                    intent.putExtra("extra_course_init_page_num", 0);
                    break;
                default:
                    Logr.error("GCM: UnHandled Notification, type <" + data.getPushNotificationSettingsKey() + ">");
                    break;
            }

            showNotification(context, intent, data.getCourseName(), data.getMessage());

        } catch (Exception e) {
            Logr.error("GCM: Unable to send notification.", e);
        }
    }

    /**
     * The cast of the large icon assumes icon_notification is a bitmap drawable. Any other
     * drawable kind throws ClassCastException, which handlePayload catches.
     */
    private void showNotification(final Context context, Intent intent, String title, String message) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Request code 0 with FLAG_UPDATE_CURRENT means that if a target intent matches an
        // existing pending intent apart from extras, the existing one has its extras replaced
        // instead of a second one being created.
        PendingIntent pintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Drawable largeicon = getResources().getDrawable(R.drawable.icon_notification);
        Bitmap bitmap = ((BitmapDrawable) largeicon).getBitmap();

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_stat_notify_bb_logo)
                        .setLargeIcon(bitmap)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setContentText(message)
                        .setAutoCancel(true);
        mBuilder.setContentIntent(pintent);
        // The notification id is the current time in milliseconds truncated to an int.
        // Notifications posted in different milliseconds get different ids, so they stack instead
        // of replacing each other.
        mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
    }

    @Override
    public boolean shouldCancelCallbacks() {
        return destroyed;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
