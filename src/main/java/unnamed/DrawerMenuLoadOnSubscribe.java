/*
 * Turns the menu provider's synchronous fetch into an Observable that emits the whole list once
 * and then completes.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.DrawerMenuLayoutPresenter;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the main (bottom bar) menu items from the presenter's menu provider.
 */
public final class DrawerMenuLoadOnSubscribe implements Observable.OnSubscribe<List<DrawerMenu>> {
    public final DrawerMenuLayoutPresenter presenter;

    public DrawerMenuLoadOnSubscribe(DrawerMenuLayoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super List<DrawerMenu>> subscriber) {
        try {
            subscriber.onNext(presenter.getDataProvider().fetchMainMenuListItems());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
