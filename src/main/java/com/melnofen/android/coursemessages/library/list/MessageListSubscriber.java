/*
 * Delivers each loaded list of messages to the presenter's viewer. The list goes out together with
 * the paging model of the CourseMessageModel given at construction and with the flag, which is
 * passed through unchanged. Errors are only logged, and the viewer is not told of them.
 */
package com.melnofen.android.coursemessages.library.list;

import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;

import rx.Subscriber;

/**
 * Subscriber to show the user messages list
 */

public final class MessageListSubscriber extends Subscriber<List<MessagesModel>> {
  public final CourseMessagesListPresenter presenter;
  public final CourseMessageModel model;
  public final boolean flag;

  public MessageListSubscriber(CourseMessagesListPresenter presenter, CourseMessageModel model, boolean flag) {
    this.presenter = presenter;
    this.model = model;
    this.flag = flag;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    LogInstrumentation.e(CourseMessagesListPresenter.class.getCanonicalName(), "Unable to group recipient for split avatar view : " + e.getMessage());
  }

  @Override
  public void onNext(List<MessagesModel> courseMessageList) {
    // The paging data comes from the model captured at construction, not from the emitted list, so
    // every emission carries the same paging model.
    presenter.viewer.showMessageList(courseMessageList, model.getPagingModel(), flag);
  }
}
