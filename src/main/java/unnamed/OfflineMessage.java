package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

/**
 * Retry of the offline message on the push notification settings screen: loads the settings again.
 */
public final class OfflineMessage implements OfflineMsgViewer.RetryAction {
    public final PushNotificationSettingsPresenter presenter;

    public OfflineMessage(PushNotificationSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void retry() {
        presenter.loadPushNotificationSettings();
    }
}
