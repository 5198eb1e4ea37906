/*
 * Finishes a retried action by reloading the thread or by reporting the outcome to the viewer. On
 * success, reply and edit retries reload through reloadReplies, as POST_REPLY_EDIT_SUCCESS at
 * position 0 or POST_DISCUSSION_SUCCESS at position -1; on error they report onFailurePostReply or
 * onFailurePostDiscussion. Delete and drafted-discussion retries report showDeleteSuccess or
 * showDeleteError and then end the delete log with logDeletePostEnd. refreshOnSuccess is passed
 * through unchanged as the flag in every one of these calls.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment;

import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;

import rx.Subscriber;

/**
 * Completes one of four retried actions chosen by retryType. Any other type does nothing, on
 * success or on error. Viewer calls are skipped when the viewer is null.
 */
public final class RetryContentSubscriber extends Subscriber<Boolean> {

    public final CourseDiscussionResponseThreadPresenter presenter;
    /**
     * Becomes the delete-draft or reload flag of every reload and viewer call below.
     */
    public final boolean refreshOnSuccess;
    /**
     * Used only on the two delete-style error paths, where it goes to showDeleteError.
     */
    public final String errorMessage;
    public final RetryContentType retryType;

    public RetryContentSubscriber(CourseDiscussionResponseThreadPresenter presenter, RetryContentType retryType, boolean refreshOnSuccess, String errorMessage) {
        super();
        this.presenter = presenter;
        this.retryType = retryType;
        this.refreshOnSuccess = refreshOnSuccess;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onNext(Boolean result) {
    }

    @Override
    public void onCompleted() {
        if (retryType == RetryContentType.REPLY_DISCUSSION_POST_WITH_RETRY) {
            // Reply retries reload at position 0, matching the plain reply path in
            // PostReplySubscriber.
            CourseDiscussionResponseThreadPresenter.reloadReplies(presenter,
                    CourseDiscussionResponseThreadPresenter.PostSuccessType.POST_REPLY_EDIT_SUCCESS, refreshOnSuccess, 0);
        } else if (retryType == RetryContentType.EDIT_DISCUSSION_POST_WITH_RETRY) {
            // Edit retries reload as a discussion success at position -1, matching
            // PostDiscussionSubscriber.
            CourseDiscussionResponseThreadPresenter.reloadReplies(presenter,
                    CourseDiscussionResponseThreadPresenter.PostSuccessType.POST_DISCUSSION_SUCCESS, refreshOnSuccess, -1);
        } else if (retryType == RetryContentType.DELETE_DISCUSSION_POST_WITH_RETRY) {
            if (presenter.mViewer != null) {
                presenter.mViewer
                        .showDeleteSuccess(refreshOnSuccess, false);
                // The delete log ends only when a viewer received the result.
                CourseDiscussionResponseThreadPresenter.logDeletePostEnd(presenter);
            }
        } else if (retryType == RetryContentType.POST_DRAFTED_DISCUSSION_WITH_RETRY) {
            if (presenter.mViewer != null) {
                // A drafted-discussion retry reports success exactly like a delete, with setEmpty
                // false.
                presenter.mViewer
                        .showDeleteSuccess(refreshOnSuccess, false);
                CourseDiscussionResponseThreadPresenter.logDeletePostEnd(presenter);
            }
        }

    }


    @Override
    public void onError(Throwable e) {
        if (retryType == RetryContentType.REPLY_DISCUSSION_POST_WITH_RETRY) {
            if (presenter.mViewer != null) {
                presenter.mViewer
                        .onFailurePostReply(e, refreshOnSuccess);
            }
        } else if (retryType == RetryContentType.EDIT_DISCUSSION_POST_WITH_RETRY) {
            if (presenter.mViewer != null) {
                presenter.mViewer
                        .onFailurePostDiscussion(e, refreshOnSuccess);
            }
        } else if (retryType == RetryContentType.DELETE_DISCUSSION_POST_WITH_RETRY) {
            if (presenter.mViewer != null) {
                presenter.mViewer
                        .showDeleteError(e, refreshOnSuccess, false, errorMessage);
                CourseDiscussionResponseThreadPresenter.logDeletePostEnd(presenter);
            }
        } else if (retryType == RetryContentType.POST_DRAFTED_DISCUSSION_WITH_RETRY) {
            if (presenter.mViewer != null) {
                presenter.mViewer
                        .showDeleteError(e, refreshOnSuccess, true, errorMessage);
                CourseDiscussionResponseThreadPresenter.logDeletePostEnd(presenter);
            }
        }
    }
}
