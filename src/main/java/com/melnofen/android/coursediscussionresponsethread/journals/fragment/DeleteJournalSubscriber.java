/*
 * Applies a delete outcome to the presenter without a success message. Completion drops the entry
 * from pendingDeleteItems and calls showDeleteSuccess(false). A FORBIDDEN error goes to
 * handleError and leaves the entry pending. Other errors drop it and report through
 * showDeleteError with an empty parent id, and every path ends with logDeletePostEnd.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

import rx.Subscriber;

/**
 * Handles the result of deleting a journal entry; isSubEntry is forwarded unchanged to showDeleteError.
 */
public final class DeleteJournalSubscriber extends Subscriber<Boolean> {

    public final String entryId;
    public final boolean isSubEntry;
    public final CourseJournalPresenter presenter;

    public DeleteJournalSubscriber(CourseJournalPresenter presenter, String entryId, boolean isSubEntry) {
        this.presenter = presenter;
        this.entryId = entryId;
        this.isSubEntry = isSubEntry;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onCompleted() {
        presenter.pendingDeleteItems.remove(entryId);
        presenter.mViewer.showDeleteSuccess(false);
        CourseJournalPresenter.logDeletePostEnd(presenter);
    }

    @Override
    public final void onError(Throwable e) {
        // The error must be a CommonException, or this cast throws; the OnSubscribe classes wrap
        // other failures as GENERAL_ERROR.
        if(((CommonException) e).getError() == CommonError.FORBIDDEN) {
            presenter.mViewer.handleError(e, false);
        } else {
            presenter.pendingDeleteItems.remove(entryId);
            presenter.mViewer.showDeleteError(e, isSubEntry, entryId, "");
        }
        CourseJournalPresenter.logDeletePostEnd(presenter);
    }

    @Override
    public final void onNext(Boolean aBoolean) {

    }
}
