/*
 * Reports the outcome of deleting one message, identified by messageId, to the presenter's viewer.
 * Success passes only the id on. Failure also removes the id from the presenter's delete tracking
 * map, then hands the error, the id and the message model to the viewer.
 */
package com.melnofen.android.coursemessages.library.list;

import com.melnofen.android.coursemessages.library.data.MessagesModel;

import rx.Subscriber;

/**
 * Subscriber for deleting a message; drops the pending delete entry on failure
 */
public final class DeleteMessageSubscriber extends Subscriber<Void> {
  public final CourseMessagesListPresenter presenter;
  public final String messageId;
  public final MessagesModel messageModel;

  public DeleteMessageSubscriber(CourseMessagesListPresenter presenter, String messageId, MessagesModel messageModel) {
    this.presenter = presenter;
    this.messageId = messageId;
    this.messageModel = messageModel;
  }

  @Override
  public void onCompleted() {
    ((CourseMessageListContract.MessageListViewer) CourseMessagesListPresenter.getDeleteViewer(presenter))
      .onDeleteSuccessful(messageId);
  }

  @Override
  public void onError(Throwable e) {
    // The tracking entry is removed first, so the id is no longer marked as pending when the
    // viewer reacts to the error.
    presenter.deleteTrackingMap.remove(messageId);
    ((CourseMessageListContract.MessageListViewer) CourseMessagesListPresenter.getReadOnlyViewer(presenter))
      .showDeleteError(e, messageId, messageModel);
  }

  @Override
  public void onNext(Void aVoid) {
  }

  @Override
  public void onStart() {
  }
}
