package unnamed;

import com.melnofen.android.appkit.navigation.MenuProfile;
import com.melnofen.android.appkit.navigation.controls.DrawerMoreMenuLayoutPresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the user's profile from the menu provider. Only for the menu (onlyConcernMenuProfile) the
 * stored profile is enough; otherwise, as after a new avatar, it is fetched again.
 */
public final class ProfileLoadOnSubscribe implements Observable.OnSubscribe<MenuProfile> {
    public final DrawerMoreMenuLayoutPresenter presenter;
    public final boolean onlyConcernMenuProfile;

    public ProfileLoadOnSubscribe(DrawerMoreMenuLayoutPresenter presenter, boolean onlyConcernMenuProfile) {
        this.presenter = presenter;
        this.onlyConcernMenuProfile = onlyConcernMenuProfile;
    }

    @Override
    public void call(Subscriber<? super MenuProfile> subscriber) {
        try {
            subscriber.onNext(presenter.getDataProvider().getProfile(!onlyConcernMenuProfile));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
