package unnamed;

import android.content.Context;

import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bblaunch.LaunchDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the launch screen. Once the CA certificate is in place it checks whether a user is
 * signed in (and has agreed to the terms), then has the screen route to the landing component or
 * open login; after a login it loads the landing page and navigates.
 */
public final class LaunchPresenter extends RxPresenter<LaunchView> {

    public LaunchDataProvider dataProvider;
    public Context context;

    public LaunchPresenter(LaunchView viewer) {
        super(viewer);
    }

    public static Viewer viewerOf(LaunchPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer profileViewerOf(LaunchPresenter presenter) {
        return presenter.mViewer;
    }

    /**
     * Hands the copied certificate to the native core, then checks the sign-in state off the main
     * thread; the answer arrives in {@link #handleResult(Boolean)}.
     */
    public void handleCertificateFile(File destCaFile) {
        if (destCaFile != null && destCaFile.exists()) {
            dataProvider.registerCaCertFile(destCaFile);
        }
        subscribe(Observable.create(new SignedInOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileSubscriber(this, 0)));
    }

    /**
     * true: a user is signed in and the screen routes on; false: login opens.
     */
    public void handleResult(Boolean signedIn) {
        if (isViewDestroyed()) {
            return;
        }
        if (Boolean.TRUE.equals(signedIn)) {
            mViewer.route();
        } else {
            mViewer.toLogin();
        }
    }

    /**
     * After a successful login: tells the data provider, then loads the landing page (from the
     * server after an ordinary login, from the saved profile after a session-expiry login) and
     * navigates.
     */
    public void handleLoginResult(boolean fetchFromServer) {
        dataProvider.onUserLoggedIn();
        subscribe(Observable.create(new LandingPageSubscribeAction(this, fetchFromServer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileSubscriber(this, 1)));
    }

    /**
     * Without a connection the landing page cannot be asked for; the app opens on its default
     * root component and shows what it has offline.
     */
    public void showOfflineMode(boolean offline) {
        Logr.info("LaunchPresenter", "launching in offline mode: " + offline);
        if (!isViewDestroyed()) {
            mViewer.toNavigation(null);
        }
    }

    /**
     * Emits whether a user is signed in and has agreed to a version of the terms of use.
     */
    public static final class SignedInOnSubscribe implements Observable.OnSubscribe<Boolean> {
        public final LaunchPresenter presenter;

        public SignedInOnSubscribe(LaunchPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call(rx.Subscriber<? super Boolean> subscriber) {
            try {
                LaunchDataProvider provider = presenter.dataProvider;
                subscriber.onNext(provider.isUserLoggedIn() && provider.isAnyVersionTosAgreed());
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    }
}
