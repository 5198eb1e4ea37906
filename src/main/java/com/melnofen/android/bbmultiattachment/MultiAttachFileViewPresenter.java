/*
 * Presenter for the multi-attachment viewer. The four static accessors each return the same
 * viewer. refreshCrocdocUrl builds an Observable from a CrocdocUrlOnSubscribe, runs it on the io
 * scheduler and delivers it on the Android main thread to a SubscriberDispatcher created with code
 * 22. It registers the subscription through the base presenter's subscribe.
 */
package com.melnofen.android.bbmultiattachment;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CrocdocUrlOnSubscribe;
import unnamed.SubscriberDispatcher;

public class MultiAttachFileViewPresenter extends BbPresenter<MultiAttachFileViewer, FileViewDataProvider> {

    public MultiAttachFileViewPresenter(MultiAttachFileViewer mViewer, FileViewDataProvider data) {
        super(mViewer, data);
    }

    // Accessors that give callbacks outside this class access to the viewer
    public static Viewer viewerOf(MultiAttachFileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerFrom(MultiAttachFileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerFor(MultiAttachFileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer presenterViewer(MultiAttachFileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public void refreshCrocdocUrl(String courseId, String submissionId, String attachmentId, boolean isOrganization) {
        // subscribeOn moves the work off the main thread, and observeOn brings the result back to
        // it so the viewer can update its views.
        subscribe(Observable.create(new CrocdocUrlOnSubscribe(this, courseId, submissionId, attachmentId, isOrganization))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberDispatcher(22, this)));
    }
}
