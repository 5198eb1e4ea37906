/*
 * Receives the outcome of a reply submission as an RxJava 1 subscriber and passes it on to the
 * presenter and its viewer. A successful item triggers a reply reload that carries the edit flag
 * and the draft value from the submit parameters. Completion asks the viewer to refresh, and an
 * error goes to the viewer with the edit flag. Under the Rx contract onNext runs before
 * onCompleted, so the reload is requested before the refresh.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;

import rx.Subscriber;

public final class ReplySubmitSubscriber extends Subscriber {
  public final CourseDiscussionResponseThreadPresenter presenter;
  public final boolean          isEdit;
  public final AddReplySubmitParams submitParams;

  public ReplySubmitSubscriber(CourseDiscussionResponseThreadPresenter presenter, boolean isEdit, AddReplySubmitParams submitParams) {
    this.presenter = presenter;
    this.isEdit = isEdit;
    this.submitParams = submitParams;
  }

  @Override
  public final void onCompleted() {
    // The viewer is reached only when the presenter currently exposes one; with no viewer,
    // completion is dropped without effect.
    if(CourseDiscussionResponseThreadPresenter.accessViewerForCompletedCheck(this.presenter) != null) {
      ((CourseDiscussionThreadViewer)CourseDiscussionResponseThreadPresenter.accessViewerForCompleted(this.presenter)).onNewUpdateRefreshRequired();
    }

  }

  @Override
  public final void onError(Throwable error) {
    // The Throwable and isEdit reach the viewer unchanged; with no viewer attached the error is
    // dropped.
    if(CourseDiscussionResponseThreadPresenter.accessViewerForErrorCheck(this.presenter) != null) {
      ((CourseDiscussionThreadViewer)CourseDiscussionResponseThreadPresenter.accessViewerForError(this.presenter)).onFailurePostReply(error, this.isEdit);
    }

  }

  @Override
  public final void onNext(Object result) {
    // Any emitted item that is neither a Boolean nor null throws ClassCastException here, before
    // the reload is requested.
    Boolean posted = (Boolean) result;   // ReplyPostAction emits TRUE once the reply is kept
    int isDraft = this.submitParams.getIsDraft();
    // isEdit and the draft value travel as separate arguments next to the fixed success type.
    CourseDiscussionResponseThreadPresenter.reloadReplies(this.presenter, CourseDiscussionResponseThreadPresenter.PostSuccessType.POST_REPLY_EDIT_SUCCESS, this.isEdit, isDraft);
  }
}
