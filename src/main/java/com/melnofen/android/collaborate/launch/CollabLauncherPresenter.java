/*
 * Decides what the launcher shows first. A course id, or a GUEST launch type, triggers an
 * asynchronous login check against the data provider. A JOIN launch type, or no session info at
 * all, shows the session right away. The login check runs on the io scheduler and delivers its
 * answer on the main thread. A logged-in user gets the session with the guest flag set; a user who
 * is not logged in, or a failed check, gets the non-Learn login screen.
 */
package com.melnofen.android.collaborate.launch;

import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.collaborate.data.CollabSessionInfo;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollabLauncherPresenter extends RxPresenter<CollabLauncherViewer> {
    /**
     * Built by the activity from intent extras; the activity later reads it through getSessionInfo
     * to pass to the session fragment.
     */
    protected CollabSessionInfo mSessionInfo;
    private String courseId=null;
    private CollabDataProvider dataProvider;

    public CollabLauncherPresenter(CollabLauncherViewer viewer, CollabDataProvider dataProvider, CollabSessionInfo sessionInfo, String courseId) {
        super(viewer);

        mSessionInfo = sessionInfo;
        this.courseId =courseId;
	    this.dataProvider = dataProvider;
    }

    /**
     * The activity calls this again after permission callbacks and after a successful Learn login,
     * so it must be safe to run more than once.
     */
    public void startSessionAndLoginIfNeeded() {
        // A course id takes priority over the launch type.
        if (courseId != null) {
            /**
             * Launched with a course. Check if user has logged in. If true, show the session.
             * If false, display the non-Learn user login.
             */
            checkUserLoggedIn();
        } else if (mSessionInfo != null && mSessionInfo.getLaunchType() != null) {
            switch (mSessionInfo.getLaunchType()) {
                case JOIN:
                    // do nothing. Just bring up collab session fragment
                    mViewer.showCollab(null);
                    break;
                case GUEST:
                    // A guest launch still checks login, so a user already logged in skips the
                    // non-Learn login screen.
                    checkUserLoggedIn();
                    break;
                default:
                    // Reached for any launch type other than JOIN or GUEST, in which case nothing
                    // is shown.
                    Logr.error(CollabLauncherActivity.class.getSimpleName(), "Unhandled value of " + CollabSessionInfo.LaunchType.class.getSimpleName());
                    break;
            }
        } else {
            mViewer.showCollab(null);
        }
    }

    private void checkUserLoggedIn() {
        Observable<Boolean> checkLoginObservable = Observable.create(
                new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        try {
                            // Any exception from the data provider becomes onError, which the
                            // error handler below routes to the non-Learn login.
                            subscriber.onNext(dataProvider.isUserLoggedIn());
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                }
        );

        // Registered through the RxPresenter base's subscribe. The provider call runs off the main
        // thread, and the viewer is called on it.
        subscribe(checkLoginObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isLoggedIn) {
                        if (isLoggedIn) {
                            // Passes an empty username with the guest flag true, which ends up as
                            // the "login" argument of the session fragment.
                            mViewer.showCollab("", true);
                        } else {
                            mViewer.displayNonUserLogin();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // fall back to the non-Learn user login
                        mViewer.displayNonUserLogin();
                    }
                })
        );
    }

    public CollabSessionInfo getSessionInfo() {
        return mSessionInfo;
    }
}
