/*
 * Applies the outcome of a journal entry delete to the presenter. On success it drops the entry
 * from pendingDeleteItems and calls showDeleteSuccess with showSuccess. A FORBIDDEN error goes to
 * handleError and keeps the entry pending; any other error drops it and reports through
 * showDeleteError. Every outcome ends the delete log with logDeletePostEnd.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

import rx.Subscriber;

public final class DeleteJournalEntrySubscriber extends Subscriber<Boolean> {

    public final String entryId;
    public final boolean showSuccess;
    public final boolean showError;
    public final CourseJournalPresenter presenter;

    public DeleteJournalEntrySubscriber(CourseJournalPresenter presenter, String entryId, boolean showSuccess, boolean showError) {
        this.presenter = presenter;
        this.entryId = entryId;
        this.showSuccess = showSuccess;
        this.showError = showError;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onCompleted() {
        presenter.pendingDeleteItems.remove(entryId);
        presenter.mViewer.showDeleteSuccess(showSuccess);
        CourseJournalPresenter.logDeletePostEnd(presenter);
    }

    @Override
    public final void onError(Throwable e) {
        // The cast needs every error to be a CommonException; the delete OnSubscribe classes wrap
        // other failures as GENERAL_ERROR to meet this.
        if(((CommonException) e).getError() == CommonError.FORBIDDEN) {
            presenter.mViewer.handleError(e, false);
        } else {
            presenter.pendingDeleteItems.remove(entryId);
            // The presenter's current mEntryId goes in as the parent entry id, where
            // DeleteJournalSubscriber passes an empty string.
            presenter.mViewer.showDeleteError(e, showError, entryId, presenter.mEntryId);
        }
        CourseJournalPresenter.logDeletePostEnd(presenter);
    }

    @Override
    public final void onNext(Boolean aBoolean) {

    }
}
