package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbsettings.emailnotification.EmailNotificationPresenter;
import com.melnofen.android.bbsettings.emailnotification.EmailNotificationViewer;

import rx.functions.Action1;

/**
 * The email notification screen's error path. As the error action of an update it closes the
 * loading dialog and shows the offline message (with itself to retry) or the error text; as the
 * retry action of the offline message it loads the settings again.
 */
public final class PresenterErrorAction implements Action1<Throwable>, OfflineMsgViewer.RetryAction {
    public final EmailNotificationPresenter presenter;

    public PresenterErrorAction(EmailNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Throwable throwable) {
        EmailNotificationViewer viewer = presenter.getViewer();
        if (viewer == null) {
            return;
        }
        viewer.dismissDialogLoading();
        if (viewer.isOfflineModeError(throwable)) {
            viewer.showOfflineMsg(this);
        } else {
            viewer.showError(String.valueOf(throwable == null ? null : throwable.getMessage()));
        }
    }

    @Override
    public final void retry() {
        presenter.getEmailSettings();
    }
}
