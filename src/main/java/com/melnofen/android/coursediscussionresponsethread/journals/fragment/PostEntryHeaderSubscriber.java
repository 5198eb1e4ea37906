/*
 * Reports the outcome of posting or editing a journal entry to the presenter's viewer, and on
 * success updates the presenter's header entry data from the submitted parameters. Emitted values
 * are ignored and only completion or error matters. When the viewer is null, both callbacks do
 * nothing at all, including the header update.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

import rx.Subscriber;

public final class PostEntryHeaderSubscriber extends Subscriber
{
    @Override
    public void onCompleted()
    {
        if(presenter.mViewer != null)
        {
            // The success notice receives the edit flag and the draft flag from submitParams;
            // updateHeaderEntryData runs after it with the same parameters.
            presenter.mViewer.onSuccessPostEntry(isEdit, submitParams.getIsDraft());
            presenter.updateHeaderEntryData(submitParams);
        }
    }

    @Override
    public void onError(Throwable throwable)
    {
        // The throwable is cast to CommonException, so any other exception type throws
        // ClassCastException here. FORBIDDEN goes to handleError with false, and every other error
        // is reported as a post failure with an empty string where PostEntrySubscriber passes the
        // post id.
        if(presenter.mViewer != null)
            if(((CommonException)throwable).getError() == CommonError.FORBIDDEN)
                presenter.mViewer.handleError(throwable, false);
            else
                presenter.mViewer.onFailurePostEntry(isEdit, "");
    }

    @Override
    public void onNext(Object value)
    {
    }

    public final CourseJournalPresenter presenter;
    public final boolean isEdit;
    public final AddReplySubmitParams submitParams;

    public PostEntryHeaderSubscriber(CourseJournalPresenter presenter, boolean isEdit, AddReplySubmitParams submitParams)
    {
        this.presenter = presenter;
        this.isEdit = isEdit;
        this.submitParams = submitParams;
    }
}
