/*
 * Presenter that loads AllyData for the Ally fragment. The work runs on the io scheduler and the
 * result is delivered on the Android main thread.
 */
package com.melnofen.android.bbfileview;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AllyDataSubscriber;
import unnamed.AllyDataSubscriber2;

public class FileViewAllyPresenter extends BbPresenter<FileViewAllyViewer, FileViewDataProvider> {
    public FileViewAllyPresenter(FileViewAllyViewer viewer, FileViewDataProvider mDataProvider) {
        super(viewer, mDataProvider);
    }

    // Gives helper classes access to the presenter's viewer.
    public static Viewer viewerOf(FileViewAllyPresenter presenter) {
        return presenter.mViewer;
    }

    public void loadAllyData(String clientId, String token, String baseUrl, String courseId, String fileId) {
        Observable<AllyData> documentObservable = Observable.create(new AllyDataSubscriber(this, clientId, token, baseUrl, courseId, fileId));
        // subscribeOn(io) decides where the AllyDataSubscriber body runs no matter where it
        // appears in the chain; the Subscription is handed to the presenter's subscribe.
        this.subscribe(documentObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new AllyDataSubscriber2(this, 1)));
    }


}
