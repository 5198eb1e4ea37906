/*
 * Wraps a blocking read of the push notification settings as an observable source. Each
 * subscription reads from the presenter's data provider, then emits one value followed by
 * completion.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads the push notification settings from the presenter's data provider and emits them once.
 */
public final class PushSettingsOnSubscribe implements Observable.OnSubscribe<PushNotificationSettings> {
    public final PushNotificationSettingsPresenter presenter;

    public PushSettingsOnSubscribe(PushNotificationSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super PushNotificationSettings> subscriber) {
        try {
            PushNotificationSettings settings = ((PushNotificationSettingDataProvider) presenter.getDataProvider()).getNotificationSettings();
            subscriber.onNext(settings);
            subscriber.onCompleted();
        } catch (CommonException e) {
            subscriber.onError(e);
        }
    }
}
