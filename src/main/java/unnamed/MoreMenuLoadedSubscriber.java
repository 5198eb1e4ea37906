package unnamed;

import com.melnofen.android.appkit.navigation.controls.DrawerMoreMenuLayoutPresenter;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Receives the more-menu items: keeps them on the presenter, releases whoever waits for them,
 * shows them with the Assist entry updated, and then loads the profile navigation item.
 */
public final class MoreMenuLoadedSubscriber extends Subscriber<List<DrawerMenu>> {
    public final DrawerMoreMenuLayoutPresenter presenter;
    public final Observable profileNavObservable;

    public MoreMenuLoadedSubscriber(DrawerMoreMenuLayoutPresenter presenter, Observable profileNavObservable) {
        this.presenter = presenter;
        this.profileNavObservable = profileNavObservable;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logr.error("DrawerMoreMenuLayoutPresenter", e);
        presenter.menuLatch.countDown();
    }

    @Override
    public void onNext(List<DrawerMenu> items) {
        presenter.menuItems = items;
        presenter.menuLatch.countDown();
        // shown with the Assist entry added or removed as the institution has Assist on or off
        presenter.updateBbAssistMenu();
        presenter.subscribe(profileNavObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoreMenuSubscriber(presenter, 5), new ErrorHandler(20)));
    }
}
