package unnamed;

import com.melnofen.android.appkit.navigation.MenuProfile;
import com.melnofen.android.appkit.navigation.controls.DrawerMoreMenuLayoutPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Receives the user's profile for the more menu: keeps it on the presenter and shows it with its
 * avatar. When it cannot be loaded offline, the offline message shows.
 */
public final class MenuProfileSubscriber extends Subscriber<MenuProfile> {
    public final DrawerMoreMenuLayoutPresenter presenter;

    public MenuProfileSubscriber(DrawerMoreMenuLayoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logr.error("DrawerMoreMenuLayoutPresenter", e);
        if (presenter.getViewer() != null && presenter.getViewer().isOfflineModeError(e)) {
            presenter.getViewer().showOfflineMsg();
        }
    }

    @Override
    public void onNext(MenuProfile profile) {
        presenter.profile = profile;
        if (profile != null && presenter.getViewer() != null) {
            presenter.getViewer().onProfileMenuLoaded(profile, false);
        }
    }
}
