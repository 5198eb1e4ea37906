/*
 * Receives the single settings load. The viewer shows progress when the subscription starts, the
 * settings are passed to the presenter, and progress ends on completion or on error.
 */
package unnamed;

import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

import rx.Subscriber;

/**
 * Delivers loaded push notification settings to the presenter; an offline error offers a retry,
 * any other error is shown.
 */
public final class PushSettingsSubscriber extends Subscriber<PushNotificationSettings> {
    public final PushNotificationSettingsPresenter presenter;

    public PushSettingsSubscriber(PushNotificationSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        ((PushNotificationSettingView) PushNotificationSettingsPresenter.viewerOf(presenter)).showLoading();
    }

    @Override
    public void onCompleted() {
        ((PushNotificationSettingView) PushNotificationSettingsPresenter.viewerOf(presenter)).loadingFinished();
    }

    /**
     * Progress ends first in both onError and onCompleted, so a failed load never leaves it
     * showing. The OfflineMessage is created for this same presenter.
     */
    @Override
    public void onError(Throwable e) {
        ((PushNotificationSettingView) PushNotificationSettingsPresenter.viewerOf(presenter)).loadingFinished();
        PushNotificationSettingsPresenter.handleError(presenter, e, new OfflineMessage(presenter));
    }

    @Override
    public void onNext(PushNotificationSettings settings) {
        PushNotificationSettingsPresenter.onSettingsLoaded(presenter, settings);
    }
}
