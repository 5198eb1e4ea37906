/*
 * Passes each loaded folder name to the presenter's viewer through publishFolderName. Errors and
 * completion are ignored, so a failed load sends nothing to the viewer.
 */
package com.melnofen.android.coursemessages.library.list;

import rx.Subscriber;

/**
 * Subscriber that publishes the loaded folder name to the viewer
 */
public final class FolderNameSubscriber extends Subscriber<String> {
  public final CourseMessagesListPresenter presenter;

  public FolderNameSubscriber(CourseMessagesListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) { }

  @Override
  public void onNext(String folderName) {
    ((CourseMessageListContract.MessageListViewer) CourseMessagesListPresenter.getReplyViewer(presenter))
      .publishFolderName(folderName);
  }
}
