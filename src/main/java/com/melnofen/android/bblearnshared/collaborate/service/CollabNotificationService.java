/*
 * Runs as a foreground service that keeps an ongoing session notification with a chronometer
 * counting from the session start time. onStartCommand reads the start timestamp and original
 * session bundle from intent extras and hands them to createCollabOngoingNotification, which is
 * public and static so other code can build the same notification. onTaskRemoved cancels that
 * notification and stops the service when the app's task is removed.
 */
package com.melnofen.android.bblearnshared.collaborate.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.notification.NotificationType;
import com.melnofen.android.bblearnshared.util.FeatureFactorySharedBase;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

public class CollabNotificationService extends Service
{
    /**
     * Intent extra keys that starters of this service use to pass the session bundle and creation
     * time.
     */
    public static final String EXTRA_ORIGINAL_SESSION_BUNDLE                    = "originalSessionInfoBundle";
    public static final String EXTRA_SESSION_START_TIMESTAMP                    = "sessionCreatedAt";
    
    @Override
    public IBinder onBind(Intent intent)
    {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // With START_STICKY the system may restart the service with a null intent, in which case
        // no notification is posted.
        if(intent != null)
        {
            // Missing timestamp falls back to now, so the chronometer starts at zero.
            long startTime = intent.getLongExtra(EXTRA_SESSION_START_TIMESTAMP, System.currentTimeMillis());
            Bundle launchBundle = intent.getBundleExtra(EXTRA_ORIGINAL_SESSION_BUNDLE);
            // The same notification id is cancelled in onTaskRemoved.
            startForeground(NotificationType.COLLAB_ONGOING.getId(),
                            createCollabOngoingNotification(this, startTime, launchBundle));
        }

        return START_STICKY;
    }
    
    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        super.onTaskRemoved(rootIntent);
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels by the id used in startForeground before stopping, so the notification does not
        // outlive the service.
        notificationManager.cancel(NotificationType.COLLAB_ONGOING.getId());
        stopSelf();
    }
    

    
    public static Notification createCollabOngoingNotification(Context context, long sessionCreatedAt, Bundle sessionBundle)
    {
        // Request code 0 with FLAG_UPDATE_CURRENT means an existing matching PendingIntent is reused
        // with its extras replaced.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                                                                0,
                                                                FeatureFactorySharedBase.getSharedInstance().getCollaborateFeature().createLaunchIntent(context, sessionBundle),
                                                                PendingIntent.FLAG_UPDATE_CURRENT);

        // setWhen plus setUsesChronometer shows elapsed time since sessionCreatedAt; ongoing with
        // auto-cancel off keeps it from being swiped or tapped away, and public visibility shows
        // it on the lock screen. The large icon is decoded from the application's icon resource on
        // each call.
        Notification notification = new NotificationCompat.Builder(context)
                                            .setContentTitle(BbLearnApplication.getInstance().getAppName())
                                            .setContentText(context.getString(R.string.collab_notification_content_text))
                                            .setContentIntent(contentIntent)
                                            .setWhen(sessionCreatedAt)
                                            .setUsesChronometer(true)
                                            .setSmallIcon(R.drawable.collab_notification_icon_small)
                                            .setColor(context.getResources().getColor(com.melnofen.android.appkit.R.color.purple))
                                            .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), BbLearnApplication.getInstance().getAppIcon()))
                                            .setAutoCancel(false)
                                            .setOngoing(true)
                                            .setPriority(NotificationCompat.PRIORITY_MAX)
                                            .setCategory("call")
                                            .setDefaults(Notification.DEFAULT_LIGHTS)
                                            .setVisibility(Notification.VISIBILITY_PUBLIC)
                                            .build();
        
        return notification;
    }
}
