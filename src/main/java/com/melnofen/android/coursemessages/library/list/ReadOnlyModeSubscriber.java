/*
 * Forwards the fetched read-only state to the presenter's viewer. When built with readOnly set, it
 * first calls checkReadOnlyMode(false, false) on the presenter and then shows the options. Errors
 * are ignored and send nothing to the viewer.
 */
package com.melnofen.android.coursemessages.library.list;

import rx.Subscriber;

/**
 * Subscriber to fetch the course READ ONLY mode
 */

public final class ReadOnlyModeSubscriber extends Subscriber<Boolean> {
  public final CourseMessagesListPresenter presenter;
  public final boolean readOnly;

  public ReadOnlyModeSubscriber(CourseMessagesListPresenter presenter, boolean readOnly) {
    this.presenter = presenter;
    this.readOnly = readOnly;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Boolean isReadOnlyOptions) {
    if (readOnly) {
      presenter.checkReadOnlyMode(false, false);
    }

    presenter.viewer.showReadOnlyOptions(isReadOnlyOptions);
  }
}
