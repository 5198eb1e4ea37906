package com.melnofen.android.base;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

/**
 * Implementation of {@link Action1} which handles the exception caught by Rx
 */
public abstract class ErrorActionImpl implements Action1<Throwable> {
  /**
   * callback method to handle the error after it has been logged
   * @param throwable the exception caught by Rx
   */
  public abstract void handleError(Throwable throwable);

  /**
   * output exception stack trace to logger and then delegate to the error handler
   * @param throwable the exception caught by Rx
   */
  @Override public final void call(Throwable throwable) {
    //First log err
    Logr.error("ErrorActionImpl", "Exception caught", throwable);
    //Then delegate to error handler subscriber
    handleError(throwable);
  }
}
