/*
 * Emits one NotificationMessageBean per subscription, parsed from the bundle's message string and
 * tagged with the channel id, then completes.
 */
package unnamed;

import android.os.Bundle;

import com.melnofen.android.feature.notification.NotificationMessageBean;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;

public final class NotificationPayloadOnSubscribe implements Observable.OnSubscribe {
    public final String channelId;
    public final Bundle payload;

    public NotificationPayloadOnSubscribe(Bundle bundle, String str) {
        this.payload = bundle;
        this.channelId = str;
    }

    @Override
    public final void call(Object obj) {
        String message;
        Subscriber subscriber = (Subscriber) obj;
        Bundle bundle = this.payload;
        // A null bundle yields a null message, which is still logged and passed to parseJson.
        if (bundle != null) {
            message = bundle.getString("message");
        } else {
            message = null;
        }
        Logr.info("FCM: Payload: " + message);
        try {
            NotificationMessageBean notificationMessageBean = NotificationMessageBean.parseJson(message);
            notificationMessageBean.setNotificationChannelId(this.channelId);
            // onNext precedes onCompleted, so each subscriber gets exactly one item on success.
            subscriber.onNext(notificationMessageBean);
            subscriber.onCompleted();
        } catch (JSONException e) {
            subscriber.onError(new RuntimeException(ContentTypeHelper.concat("FCM - failed to parse notification msg: ", message), e));
        }
    }
}
