package com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;

import rx.Subscriber;

/**
 * After a post went through, the thread is loaded again; once it is shown, the screen hears of the
 * success: a reply with its position, or a new or edited discussion. loadReplies is handed on as
 * the delete-draft flag of the success.
 */
public final class ReloadRepliesSubscriber extends Subscriber {
    public final CourseDiscussionResponseThreadPresenter presenter;
    public final CourseDiscussionResponseThreadPresenter.PostSuccessType postSuccessType;
    public final boolean loadReplies;
    public final int replyIndex;

    public ReloadRepliesSubscriber(CourseDiscussionResponseThreadPresenter presenter,
                                   CourseDiscussionResponseThreadPresenter.PostSuccessType postSuccessType,
                                   boolean loadReplies, int replyIndex) {
        this.presenter = presenter;
        this.postSuccessType = postSuccessType;
        this.loadReplies = loadReplies;
        this.replyIndex = replyIndex;
    }

    @Override
    public final void onNext(Object result) {
        if (result != null) {
            presenter.handleThreadLoaded((CourseDiscussionThread) result, false);
        }
        CourseDiscussionThreadViewer viewer = presenter.mViewer;
        if (postSuccessType == CourseDiscussionResponseThreadPresenter.PostSuccessType.POST_REPLY_EDIT_SUCCESS) {
            viewer.onSuccessPostReply(loadReplies, replyIndex);
        } else {
            viewer.onSuccessPostDiscussion(loadReplies);
        }
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
        presenter.mViewer.handleError(throwable, false);
    }
}
