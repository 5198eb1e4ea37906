/*
 * Receives the result of posting a reply and ignores the emitted value. On completion it reloads
 * the thread as POST_REPLY_EDIT_SUCCESS at position 0 without draft deletion, then asks the viewer
 * to refresh. On error it reports onFailurePostReply with false. Nothing happens while the viewer
 * is null.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment;

import rx.Subscriber;

public final class PostReplySubscriber extends Subscriber<Boolean> {

    public final CourseDiscussionResponseThreadPresenter presenter;


    public PostReplySubscriber(CourseDiscussionResponseThreadPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        if (this.presenter.mViewer != null) {
            CourseDiscussionResponseThreadPresenter.reloadReplies(this.presenter,
                    CourseDiscussionResponseThreadPresenter.PostSuccessType.POST_REPLY_EDIT_SUCCESS, false, 0);
            this.presenter.mViewer
                    .onNewUpdateRefreshRequired();
        }

    }

    @Override
    public void onNext(Boolean result) {
    }

    @Override
    public void onError(Throwable e) {
        if (this.presenter.mViewer != null) {
            this.presenter.mViewer
                    .onFailurePostReply(e, false);
        }

    }
}
