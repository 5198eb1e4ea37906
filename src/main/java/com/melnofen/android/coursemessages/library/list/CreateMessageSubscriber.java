/*
 * Reports the result of sending a newly composed message to the presenter's viewer. The stream
 * emits no values, so only its end matters: completion passes the message model to the success
 * callback, and an error passes it to the failure callback.
 */
package com.melnofen.android.coursemessages.library.list;

import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import rx.Subscriber;

/**
 * Subscriber to create new message from compose screen
 */
public final class CreateMessageSubscriber extends Subscriber<Void> {
  public final CourseMessagesListPresenter presenter;
  public final CreateMessageModel createMessageModel;

  public CreateMessageSubscriber(CourseMessagesListPresenter presenter, CreateMessageModel createMessageModel) {
    this.presenter = presenter;
    this.createMessageModel = createMessageModel;
  }

  @Override
  public void onCompleted() {
    LogInstrumentation.v("CreateMessage", "reply message updated :  message ");
    ((CourseMessageListContract.MessageListViewer) CourseMessagesListPresenter.getCreateViewer(presenter))
      .onCreateMessageSuccess(createMessageModel.getMessageModel());
  }

  @Override
  public void onError(Throwable e) {
    // The failed create model is stored on the presenter as retryMessageModel before the viewer
    // hears of the failure, so the viewer's handler can already find it there.
    presenter.retryMessageModel = createMessageModel;
    ((CourseMessageListContract.MessageListViewer) CourseMessagesListPresenter.getFolderViewer(presenter))
      .onCreateMessageFailure(e, createMessageModel.getMessageModel());
  }

  @Override
  public void onNext(Void aVoid) {
  }
}
