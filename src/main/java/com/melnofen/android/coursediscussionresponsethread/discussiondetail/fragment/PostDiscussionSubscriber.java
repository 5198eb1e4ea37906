/*
 * Receives the result of posting a discussion, which emits no items. On completion it reloads the
 * thread as POST_DISCUSSION_SUCCESS with reply position -1. On error it reports
 * onFailurePostDiscussion, passing retryable as the delete-draft flag. Both steps are skipped when
 * the viewer is null.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment;

import rx.Subscriber;

public final class PostDiscussionSubscriber extends Subscriber<Void> {

    public final CourseDiscussionResponseThreadPresenter presenter;
    public final boolean retryable;

    public PostDiscussionSubscriber(CourseDiscussionResponseThreadPresenter presenter, boolean retryable) {
        super();
        this.presenter = presenter;
        this.retryable = retryable;
    }

    @Override
    public void onNext(Void result) {
    }

    @Override
    public void onCompleted() {
        if (this.presenter.mViewer != null) {
            CourseDiscussionResponseThreadPresenter.reloadReplies(this.presenter,
                    CourseDiscussionResponseThreadPresenter.PostSuccessType.POST_DISCUSSION_SUCCESS, this.retryable, -1);
        }

    }

    @Override
    public void onError(Throwable e) {
        if (this.presenter.mViewer != null) {
            this.presenter.mViewer
                    .onFailurePostDiscussion(e, this.retryable);
        }

    }
}
