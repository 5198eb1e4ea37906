/*
 * Observable source that, on each subscription, makes one call on the drawer presenter's data
 * provider, chosen by request, and emits the result as a single item followed by completion.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.DrawerMoreMenuLayoutPresenter;

import rx.Observable;
import rx.Subscriber;

public final class MenuProviderSubscriber implements Observable.OnSubscribe {
    public final int request;
    public final DrawerMoreMenuLayoutPresenter presenter;

    public MenuProviderSubscriber(final DrawerMoreMenuLayoutPresenter presenter, final int request) {
        this.request = request;
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object o) {
        Subscriber subscriber = (Subscriber) o;
        // Request 0 removes the avatar image; any other value fetches the profile navigation menu.
        switch (this.request) {
            case 0:
                try {
                    // onNext and onCompleted both sit inside the try, so an exception from the
                    // provider or from either callback goes to onError instead of being thrown.
                    subscriber.onNext(this.presenter.getDataProvider().removeAvatarImage());
                    subscriber.onCompleted();
                } catch (final Exception e) {
                    subscriber.onError(e);
                }
                return;
            default:
                try {
                    subscriber.onNext(this.presenter.getDataProvider().getProfileNavigationUriMenu());
                    subscriber.onCompleted();
                } catch (final Exception e) {
                    subscriber.onError(e);
                }
                return;
        }
    }
}
