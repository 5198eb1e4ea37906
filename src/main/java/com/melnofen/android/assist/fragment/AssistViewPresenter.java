/*
 * Fetches the Assist or institution page URL through the data provider and hands it to the viewer.
 * The fetch runs on an RxJava IO thread and results come back on the Android main thread, where
 * the viewer is looked up again because it may have detached meanwhile; the subscription is passed
 * to the inherited subscribe method.
 */
package com.melnofen.android.assist.fragment;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assist.AssistViewDataProvider;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The presenter of the Assist and institution page: it fetches the page URL from the data
 * provider off the main thread and hands it to the viewer to load.
 */
public class AssistViewPresenter extends BbPresenter<AssistViewViewer, AssistViewDataProvider> {

    public AssistViewPresenter(AssistViewViewer viewer, AssistViewDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Reads the preferences from the application singleton on each call rather than holding them
     * in a field.
     */
    public AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    /**
     * @param isInstitutionPage true for the institution page, false for Assist
     */
    public void getAssistUrl(final boolean isInstitutionPage) {
        subscribe(Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        // A CommonException from the provider becomes onError instead of escaping
                        // the OnSubscribe; other exception types are not caught here.
                        try {
                            subscriber.onNext(getDataProvider().fetchAssistUrl(isInstitutionPage));
                            subscriber.onCompleted();
                        } catch (CommonException e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logr.error("AssistViewPresenter", "Loading the assist url failed.", e);
                        AssistViewViewer viewer = getViewer();
                        // Returns early when the viewer is gone, so nothing touches a detached
                        // screen.
                        if (viewer == null) {
                            return;
                        }
                        viewer.loadingFinished();
                        // Only CommonException gets the viewer's error handling; other errors just
                        // end loading and are logged.
                        if (e instanceof CommonException) {
                            viewer.handleException((CommonException) e);
                        }
                    }

                    @Override
                    public void onNext(String url) {
                        AssistViewViewer viewer = getViewer();
                        // With no viewer attached the URL is dropped.
                        if (viewer != null) {
                            viewer.loadAssistHome(url);
                        }
                    }
                }));
    }
}
