package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.feature.notification.FcmDataProvider;
import com.melnofen.android.feature.notification.NotificationMessageBean;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.functions.Action1;

/**
 * Merged class chosen by a case number; the steps of publishing a push notification with the
 * app's FcmDataProvider.
 * 2 (callFunction, a filter): only notifications the app supports pass.
 * 1 (callFunction, a filter): only notifications for the logged-in user pass.
 * 0: shows the notification; tapping it opens the app at the component the notification is about.
 */
public final class ProviderCallback implements Action1<Object> {
    public final FcmDataProvider provider;
    public final int type;

    public ProviderCallback(FcmDataProvider provider, int type) {
        this.provider = provider;
        this.type = type;
    }

    public Boolean callFunction(Object message) {
        NotificationMessageBean bean = (NotificationMessageBean) message;
        if (type == 2) {
            return provider.isNotificationSupported(bean);
        }
        return provider.checkUser(bean);
    }

    @Override
    public void call(Object message) {
        NotificationMessageBean bean = (NotificationMessageBean) message;
        Context context = BbBaseApplication.getInstance();
        Intent intent = provider.getLaunchIntentForNotification(context);
        String uri = provider.generateUriByNotificationMessage(bean);
        if (intent != null && !StringUtil.isEmpty(uri)) {
            intent.putExtra(provider.getUriKey(), uri);
        }
        // A distinct id per notification, so several stay in the tray.
        int notificationId = (int) (System.currentTimeMillis() & 0x7fffffff);
        PendingIntent contentIntent = intent == null ? null : PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, bean.getNotificationChannelId())
                .setSmallIcon(provider.getSmallNotificationIcon())
                .setContentTitle(bean.getCourseName())
                .setContentText(bean.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bean.getMessage()))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        try {
            NotificationManagerCompat.from(context).notify(notificationId, builder.build());
        } catch (SecurityException e) {
            Logr.error("BbNotificationHelper", "Posting the notification is not permitted.", e);
        }
    }
}
