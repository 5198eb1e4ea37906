/*
 * Serves two Rx subscriptions of the launch presenter, told apart by index. Index 0 expects
 * Boolean items and passes them to handleResult, turning any error into handleResult(false). Any
 * other index expects a UserProfile and navigates with it, and on error either shows offline mode
 * or navigates with no profile.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

public final class ProfileSubscriber extends Subscriber {
    public final int index;
    public final LaunchPresenter presenter;

    public ProfileSubscriber(LaunchPresenter launchPresenter, int i) {
        this.index = i;
        this.presenter = launchPresenter;
    }

    @Override // rx.Observer
    public final void onCompleted() {
        // Completion does nothing for either index.
        int i = this.index;
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        int i = this.index;
        LaunchPresenter launchPresenter = this.presenter;
        switch (i) {
            case 0:
                Logr.debug("s42", th);
                launchPresenter.handleResult(false);
                return;
            default:
                // Navigation still happens after a non-offline error, with a null profile, and the
                // error is logged in both cases.
                if (launchPresenter.getViewer().isOfflineModeError(th)) {
                    launchPresenter.showOfflineMode(true);
                } else {
                    ((LaunchView) LaunchPresenter.viewerOf(launchPresenter)).toNavigation(null);
                }
                Logr.debug("s42", th);
                return;
        }
    }

    @Override // rx.Observer
    public final void onNext(Object obj) {
        int i = this.index;
        LaunchPresenter launchPresenter = this.presenter;
        switch (i) {
            case 0:
                launchPresenter.handleResult((Boolean) obj);
                return;
            default:
                ((LaunchView) LaunchPresenter.profileViewerOf(launchPresenter)).toNavigation((UserProfile) obj);
                return;
        }
    }
}
