/*
 * Receives the details of a user-selected course message and passes them to the presenter's
 * viewer. When built with refresh set, every outcome also reloads the folder's messages through
 * the presenter.
 */
package com.melnofen.android.coursemessages.library.list;

import com.melnofen.android.coursemessages.library.data.CourseMessageModel;

import rx.Subscriber;

/**
 * Subscriber for the detail view for user selected message
 */
public final class CourseMessageDetailsSubscriber extends Subscriber<CourseMessageModel> {
  public final boolean refresh;
  public final CourseMessagesListPresenter presenter;

  public CourseMessageDetailsSubscriber(CourseMessagesListPresenter presenter, boolean refresh) {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    // With refresh set, the error is not shown to the user, and the folder list is reloaded
    // instead; without refresh, the list viewer shows the error.
    if (refresh) {
      presenter.loadFolderMessages(false);
    } else {
      ((CourseMessageListContract.MessageListViewer) CourseMessagesListPresenter.getListViewer(presenter)).showListError(e);
    }
  }

  @Override
  public void onNext(CourseMessageModel courseMessageDetailsList) {
    // The folder reload starts before the details are shown, and the same refresh flag is passed
    // on to the viewer.
    if (refresh) {
      presenter.loadFolderMessages(false);
    }

    ((CourseMessageListContract.MessageListViewer) CourseMessagesListPresenter.getDetailViewer(presenter))
      .showCourseMessageListDetails(courseMessageDetailsList, refresh);
  }

  @Override
  public void onStart() {

  }
}
