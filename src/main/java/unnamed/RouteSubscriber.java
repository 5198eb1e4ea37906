package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

/**
 * The two ends of the launch routing. Kind 0 takes the loaded profile and navigates with it. Kind
 * 1 takes the failure: offline, the app opens in offline mode; otherwise it still navigates, with
 * no profile.
 */
public final class RouteSubscriber implements Action1 {
    public final LaunchPresenter presenter;
    public final int kind;

    public RouteSubscriber(LaunchPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call(Object obj) {
        LaunchView viewer = presenter.getViewer();
        if (viewer == null) {
            return;
        }
        switch (kind) {
            case 0:
                viewer.toNavigation((UserProfile) obj);
                break;
            default:
                Throwable error = (Throwable) obj;
                Logr.debug("LaunchActivity", error);
                if (viewer.isOfflineModeError(error)) {
                    presenter.showOfflineMode(true);
                } else {
                    viewer.toNavigation(null);
                }
                break;
        }
    }
}
