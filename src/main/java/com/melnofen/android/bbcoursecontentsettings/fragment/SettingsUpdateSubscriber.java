/*
 * Reports the end of a settings submit or delete stream to the presenter's fragment as a
 * SubmitStatus carrying the action type given at construction. Completion means success; an error
 * means failure and is also logged. Emitted Boolean values are ignored. The fragment is read from
 * the presenter only at callback time, so it must be set by then.
 */
package com.melnofen.android.bbcoursecontentsettings.fragment;

import com.melnofen.android.bbcoursecontentsettings.data.SubmitStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

public final class SettingsUpdateSubscriber extends Subscriber<Boolean> {

  public final CourseSettingsPresenter presenter;
  public final SubmitStatus.ActionType actionType;

  public SettingsUpdateSubscriber(final CourseSettingsPresenter settingsPresenter, final
  SubmitStatus.ActionType type) {
    presenter = settingsPresenter;
    actionType = type;
  }

  @Override
  public final void onCompleted() {
    presenter.fragment.onSettingsUpdated(new SubmitStatus(true, actionType));
  }

  @Override
  public final void onError(Throwable e) {
    presenter.fragment.onSettingsUpdated(new SubmitStatus(false, actionType));
    Logr.error("EDIT_SETTINGS", e);
  }

  @Override
  public final void onNext(Boolean value) {

  }
}
