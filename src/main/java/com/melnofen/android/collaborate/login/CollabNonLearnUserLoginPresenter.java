/*
 * Looks up a guest session's display name off the main thread and passes it to the viewer.
 * sessionNameRetrieve filters requests, so only a GUEST launch with a non-empty host and token
 * reaches doSessionNameRetrieve. That method runs the blocking CollabClassroomLauncher call on the
 * io scheduler and delivers the result on the Android main thread. The resulting subscription is
 * handed to the inherited subscribe method.
 */
package com.melnofen.android.collaborate.login;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.collaborate.data.CollabSessionInfo;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.util.acl.CollabClassroomLauncher;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollabNonLearnUserLoginPresenter extends BbPresenter<CollabNonLearnUserLoginViewer, CollabDataProvider> {

    public CollabNonLearnUserLoginPresenter(CollabNonLearnUserLoginViewer viewer, CollabDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void sessionNameRetrieve(CollabSessionInfo sessionInfo) {
        // Any other launch type, or a missing host or token, makes this a no-op, and the viewer
        // keeps its default session text.
        if(sessionInfo != null
           && sessionInfo.getLaunchType() == CollabSessionInfo.LaunchType.GUEST
           && !StringUtil.isEmpty(sessionInfo.getHost())
           && !StringUtil.isEmpty(sessionInfo.getGuestToken())) {
            doSessionNameRetrieve(sessionInfo);
        }
    }

    protected void doSessionNameRetrieve(final CollabSessionInfo sessionInfo) {
        // The observable emits one name and then completes, or it emits an error for any exception
        // thrown during the lookup.
        subscribe(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                fetchSessionName(subscriber);
            }

            public void fetchSessionName(Subscriber<? super String> subscriber) {
                try {
                    // GUEST is passed directly because sessionNameRetrieve has already checked the
                    // launch type.
                    String sessionName = CollabClassroomLauncher.getSessionName(sessionInfo.getHost(),
                                                                                CollabSessionInfo.LaunchType.GUEST,
                                                                                sessionInfo.getGuestToken());

                    subscriber.onNext(sessionName);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<String>() {
            @Override
            public void call(String sessionName) {
                showSessionName(sessionName);
            }

            public void showSessionName(String sessionName) {
                // Runs on the main thread because of observeOn, so the viewer can update views
                // directly. setSessionName itself drops empty names.
                mViewer.setSessionName(sessionName);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed lookup leaves the session name unset.
            }
        }));
    }
}
