/*
 * Stores a loaded entry detail as the presenter's journalDetail and then rechecks the header
 * entry's closed status. When a refresh with expandComments completes, it loads the sub-entry
 * detail for entryId once more without refresh.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;

import rx.Subscriber;

public final class LoadSubEntryDetailSubscriber extends Subscriber<JournalDetailModel> {

    public final boolean refresh;
    public final boolean expandComments;
    public final String entryId;
    public final CourseJournalPresenter presenter;

    public LoadSubEntryDetailSubscriber(CourseJournalPresenter presenter,String entryId, boolean refresh, boolean expandComments) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.expandComments = expandComments;
        this.entryId = entryId;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onCompleted() {
        if (refresh && expandComments) {
            // Inside this branch refresh is true, so !refresh is always false and the second load
            // is never a refresh.
            presenter.loadJournalSubEntryDetail(!refresh, entryId);
        }
    }

    @Override
    public final void onError(Throwable e) {
        presenter.mViewer.handleError(e, refresh);
    }

    @Override
    public final void onNext(JournalDetailModel model){
        presenter.journalDetail = model;
        presenter.checkHeaderEntryIsClosedStatus();
    }

}
