/*
 * Receives a reloaded discussion thread and turns it into screen updates. onNext records the
 * thread id if the presenter has none. When both forum and thread are available, it hands the
 * thread to handleThreadLoaded, then reports success to the viewer 400 ms later through
 * DelayedResultRunnable; if posting that delay throws, it reports at once instead. An unavailable
 * forum or thread, like a load error, becomes a handleError call that allows going back, and
 * onError and onCompleted both end the load log.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment;

import android.os.Handler;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Subscriber;

public final class ThreadLoadSubscriber extends Subscriber<CourseDiscussionThread> {
    public final CourseDiscussionResponseThreadPresenter presenter;
    public final CourseDiscussionResponseThreadPresenter.PostSuccessType action;
    public final boolean refreshOnSuccess;
    public final int replyPosition;

    public ThreadLoadSubscriber(CourseDiscussionResponseThreadPresenter courseDiscussionThreadContentFragmentPresenterRef, CourseDiscussionResponseThreadPresenter.PostSuccessType action, boolean refreshOnSuccess, int replyPosition) {
        super();
        this.presenter = courseDiscussionThreadContentFragmentPresenterRef;
        this.action = action;
        this.refreshOnSuccess = refreshOnSuccess;
        this.replyPosition = replyPosition;
    }

    @Override
    public void onNext(CourseDiscussionThread discussionThread) {
        // Only an empty id is filled, so an id already set on the presenter is never replaced by
        // the loaded one.
        if (StringUtil.isEmpty(this.presenter.threadId)) {
            this.presenter.threadId = discussionThread.getThreadId();
        }
        if (discussionThread.isForumAvailable() && discussionThread.isThreadAvailable()) {
            this.presenter.handleThreadLoaded(discussionThread, false);
            try {
                (new Handler()).postDelayed(new DelayedResultRunnable(this), 400L);
            } catch (Exception e) {
                if (this.action == CourseDiscussionResponseThreadPresenter.PostSuccessType.POST_REPLY_EDIT_SUCCESS) {
                    this.presenter.mViewer
                            .onSuccessPostReply(this.refreshOnSuccess, replyPosition);
                } else {
                    if (this.action == CourseDiscussionResponseThreadPresenter.PostSuccessType.POST_DISCUSSION_SUCCESS) {
                        this.presenter.mViewer
                                .onSuccessPostDiscussion(this.refreshOnSuccess);
                    }
                }
            }

        } else {
            // The forum is checked first, so when both forum and thread are unavailable only the
            // forum error is shown.
            if (!discussionThread.isForumAvailable()) {
                this.presenter.mViewer
                        .handleError(new CommonException(CommonError.DISCUSSION_FORUM_UNAVAILABLE), true);
            } else if (!discussionThread.isThreadAvailable()) {
                this.presenter.mViewer
                        .handleError(new CommonException(CommonError.DISCUSSION_THREAD_UNAVAILABLE), true);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.mViewer
                .handleError(e, true);
        // Rx ends a stream with either onError or onCompleted, so each load ends its log exactly
        // once.
        CourseDiscussionResponseThreadPresenter.logLoadEnd(this.presenter);
        Logr.error("CourseDiscussionResponseThreadPresenter", "Exception caught", e);
    }


    @Override
    public void onCompleted() {
        CourseDiscussionResponseThreadPresenter.logLoadEnd(this.presenter);
    }
}
