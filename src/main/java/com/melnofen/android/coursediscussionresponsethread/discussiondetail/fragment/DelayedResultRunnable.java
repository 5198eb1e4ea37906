/*
 * Runs after the delay that ThreadLoadSubscriber posts and reports success to the viewer. A reply
 * or edit reload calls onSuccessPostReply with the stored flag and reply position, and a
 * discussion post calls onSuccessPostDiscussion. Any other action does nothing.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment;

public final class DelayedResultRunnable implements Runnable {
    public final ThreadLoadSubscriber source;

    public DelayedResultRunnable(ThreadLoadSubscriber threadLoadSubscriber) {
        this.source = threadLoadSubscriber;
    }

    @Override
    public final void run() {
        // Reads the subscriber's final fields, so the values match those given when the load
        // subscriber was built.
        boolean refreshOnSuccess = source.refreshOnSuccess;
        CourseDiscussionResponseThreadPresenter presenterRef = source.presenter;
        CourseDiscussionResponseThreadPresenter.PostSuccessType successType = source.action;
        if (successType == CourseDiscussionResponseThreadPresenter.PostSuccessType.POST_REPLY_EDIT_SUCCESS) {
            presenterRef.mViewer
                    .onSuccessPostReply(refreshOnSuccess, source.replyPosition);
        } else {
            if (successType == CourseDiscussionResponseThreadPresenter.PostSuccessType.POST_DISCUSSION_SUCCESS) {
                presenterRef.mViewer
                        .onSuccessPostDiscussion(refreshOnSuccess);
            }
        }
    }
}
