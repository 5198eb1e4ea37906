/*
 * Reports the outcome of posting or editing a journal sub-entry to the presenter's viewer, and on
 * success reloads that post's sub-entry detail using the post id from the submitted parameters.
 * Emitted values are ignored. When the viewer is null, neither the notice nor the reload happens.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

import rx.Subscriber;

public final class PostEntrySubscriber extends Subscriber
{
    @Override
    public void onCompleted()
    {
        if(presenter.mViewer != null)
        {
            presenter.mViewer.onSuccessPostEntry(isEdit, submitParams.getIsDraft());
            // The reload runs after the success notice and passes false together with the
            // submitted post id.
            presenter.loadJournalSubEntryDetail(false, submitParams.getPostId());
        }
    }

    @Override
    public void onError(Throwable throwable)
    {
        // The throwable is cast to CommonException, so other exception types throw
        // ClassCastException here. FORBIDDEN is routed to handleError with false, and any other
        // error reports a post failure for this post id.
        if(presenter.mViewer != null)
            if(((CommonException)throwable).getError() == CommonError.FORBIDDEN)
                presenter.mViewer.handleError(throwable, false);
            else
                presenter.mViewer.onFailurePostEntry(isEdit, submitParams.getPostId());
    }

    @Override
    public void onNext(Object value)
    {
    }

    public final CourseJournalPresenter presenter;
    public final boolean isEdit;
    public final AddReplySubmitParams submitParams;

    public PostEntrySubscriber(CourseJournalPresenter presenter, boolean isEdit, AddReplySubmitParams submitParams)
    {
        this.presenter = presenter;
        this.isEdit = isEdit;
        this.submitParams = submitParams;
    }
}
