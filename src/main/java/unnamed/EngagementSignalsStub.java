/*
 * Binder stub that receives engagement signals from a custom tab and forwards each one to an
 * EngagementSignalsCallback through an executor. Each incoming call clears the Binder calling
 * identity before handing off a task and restores it in a finally block, so the identity comes
 * back even if execute throws. Each task carries the event value, the extras Bundle and an integer
 * code for the event.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.support.customtabs.IEngagementSignalsCallback;

import androidx.browser.customtabs.EngagementSignalsCallback;

import java.util.concurrent.Executor;

public final class EngagementSignalsStub extends IEngagementSignalsCallback.Stub {
  public final EngagementSignalsCallback engagementCallback;
  public final Executor callbackExecutor;
  public final Executor executor;
  
  public EngagementSignalsStub(Executor executor, EngagementSignalsCallback callback) {
    // callbackExecutor and executor receive the same Executor, and only executor is used for
    // dispatch.
    callbackExecutor = executor;
    this.engagementCallback = callback;
    this.executor = executor;
  }

  @Override
  public final int getInterfaceVersion() {
    // Reports version 1 of the remote interface.
    return 1;
  }

  @Override
  public final void onVerticalScrollEvent(boolean isVertical, Bundle extras)
  {
    long token = Binder.clearCallingIdentity();

    try
    {
      // Whether the callback runs on this Binder thread depends on the Executor supplied.
      this.executor.execute(new CallbackFlagTask(this.engagementCallback, isVertical, extras, 2));
      return;
    }
    finally
    {
      Binder.restoreCallingIdentity(token);
    }
  }

  @Override
  public final void onSessionEnded(boolean didUserInteract, Bundle extras)
  {
    long token = Binder.clearCallingIdentity();

    try
    {
      this.executor.execute(new CallbackFlagTask(this.engagementCallback, didUserInteract, extras, 3));
      return;
    }
    finally
    {
      Binder.restoreCallingIdentity(token);
    }
  }

  @Override
  public final void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras)
  {
    long token = Binder.clearCallingIdentity();

    try
    {
      this.executor.execute(new CallbackScrollTask(this.engagementCallback, scrollPercentage, extras, 1));
      return;
    }
    finally
    {
      Binder.restoreCallingIdentity(token);
    }
  }
}
