/*
 * Keeps a foreground service with an ongoing chronometer notification while a collaboration
 * session runs. Each start command reads the session start time and the bundle used to reopen the
 * session. It then creates the notification channel if needed, builds the notification and
 * promotes the service to the foreground under the COLLAB_ONGOING id. When the app's task is
 * removed, that same notification id is cancelled and the service stops itself. The static helpers
 * build the notification, the tap intent and the large icon from any Context.
 */
package com.melnofen.android.collaborate.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.base.NotificationType;

public class CollabNotificationService extends Service {

    /**
     * Intent extra holding the session start time in epoch milliseconds, which becomes the
     * chronometer's base.
     */
    public static final String EXTRA_SESSION_START_TIMESTAMP = "sessionCreatedAt";
    /**
     * Intent extra holding the bundle that is copied into the tap intent to reopen the session.
     */
    public static final String EXTRA_ORIGINAL_SESSION_BUNDLE = "originalSessionInfoBundle";

    public CollabNotificationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is used only through start
        // commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With START_STICKY, a restart after the process is killed can deliver a null intent. That
        // case skips the notification, and the service stays running.
        if(null != intent) {
            // Without this extra, the chronometer counts from the moment of the start command.
            long sessionStartTime = intent.getLongExtra(EXTRA_SESSION_START_TIMESTAMP, System.currentTimeMillis());
            Bundle originalSessionBundle = intent.getBundleExtra(EXTRA_ORIGINAL_SESSION_BUNDLE);
            String channelId = ensureNotificationChannel();

            Notification notification = createCollabOngoingNotification(this, sessionStartTime, channelId, originalSessionBundle);

            // Uses the same id that onTaskRemoved cancels, so repeated start commands replace one
            // notification instead of adding more.
            startForeground(NotificationType.COLLAB_ONGOING.getId(), notification);
        }

        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        //Remove ongoing session notification
        final NotificationManager notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(NotificationType.COLLAB_ONGOING.getId());

        //Stop collab service
        stopSelf();
    }

    private String ensureNotificationChannel() {

        // The same fixed id is returned on every API level. Before O, NotificationCompat ignores
        // it.
        String channelId = "collab_channel_id";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "collab_channel_name";

            // Creating a channel with an existing id does not reset the importance the user chose,
            // so repeating this on every start command is allowed.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        return channelId;
    }

    public static Notification createCollabOngoingNotification(Context context, long sessionStartTime, String channelId, Bundle originalSessionBundle) {

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent on every call and
        // replaces its extras with the latest session bundle.
        PendingIntent intent = PendingIntent.getActivity(context,
            0,
            createLaunchIntent(context, originalSessionBundle),
            PendingIntent.FLAG_UPDATE_CURRENT);

        // setWhen together with setUsesChronometer shows the time elapsed since sessionStartTime.
        // Ongoing with no auto-cancel keeps the notification after it is tapped. A null large icon
        // simply leaves none.
        Notification notification = new NotificationCompat.Builder(context, channelId)
            .setContentTitle(BbBaseApplication.getInstance().getAppName())
            .setContentText(context.getString(R.string.bbcollab_notification_content_text))
            .setContentIntent(intent)
            .setWhen(sessionStartTime)
            .setUsesChronometer(true)
            .setSmallIcon(R.drawable.collab_notification_icon_small)
            .setColor(context.getResources().getColor(R.color.collab_purple))
            .setLargeIcon(getAppIcon(context))
            .setAutoCancel(false)
            .setOngoing(true)
            .setPriority(Notification.PRIORITY_MAX)
            .setCategory(Notification.CATEGORY_CALL)
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .build();

        return notification;
    }

    public static Intent createLaunchIntent(Context context, Bundle bundle) {
        // The action is limited to this app's package. CLEAR_TOP with SINGLE_TOP brings an
        // existing matching activity forward and delivers the intent to it, instead of stacking a
        // new one.
        Intent intent = new Intent("com.melnofen.android.action.COLLAB");
        intent.setPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if(null != bundle) {
            intent.putExtras(bundle);
        }

        return intent;
    }

    public static Bitmap getAppIcon(Context context) {
        Bitmap appIcon = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            Drawable appDrawable = applicationInfo.loadIcon(packageManager);

            // Icons that are not a BitmapDrawable, such as adaptive icons, give null, so callers
            // must accept a missing bitmap.
            if(appDrawable instanceof BitmapDrawable) {
                appIcon = ((BitmapDrawable)appDrawable).getBitmap();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the exception is printed and null is returned.
            e.printStackTrace();
        }

        return appIcon;
    }
}
