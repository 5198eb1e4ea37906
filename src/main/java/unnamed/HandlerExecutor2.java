/*
 * Executor that runs each task by posting it to an Android Handler. The handler comes from one of
 * three constructors: a given zao, a non-null Handler, or a new main-looper Handler. Modes 3 and 4
 * reject a null command and throw RejectedExecutionException when post returns false, as happens
 * once the looper is quitting. All other modes ignore post's result, so a dropped task goes
 * unnoticed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Preconditions;

import com.google.android.gms.internal.base.zao;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

// Android 兼容的 Executor 实现（将任务提交到 Handler）
public final class HandlerExecutor2 implements Executor {
    public final int mode;
    public final Handler handler;

    /**
     * Stores the given handler with no null check.
     */
    public HandlerExecutor2(zao handler, int mode) {
      this.mode = mode;
      this.handler = handler;
    }

    /**
     * Any mode takes the same path: a null handler fails immediately through checkNotNull.
     */
    public HandlerExecutor2(int mode, Handler handler) {
      this.mode = mode;
      switch (mode) {
        case 4:
          this.handler = Preconditions.checkNotNull(handler);
          return;
        default:
          this.handler = Preconditions.checkNotNull(handler);
          return;
      }
    }

    /**
     * Every mode gets a new Handler on the main looper, so tasks run on the main thread.
     */
    public HandlerExecutor2(int mode) {
      this.mode = mode;
      switch (mode) {
        case 1:
          this.handler = new Handler(Looper.getMainLooper());
          return;
        case 2:
          this.handler = new Handler(Looper.getMainLooper());
          return;
        default:
          this.handler = new Handler(Looper.getMainLooper());
          return;
      }
    }

    @Override
    public void execute(Runnable command) {
      // Mode is only a constructor argument; HandlerExecutor2(3) gets a main-looper handler that
      // still applies the rejection checks below.
      switch (mode) {
        case 0:
          handler.post(command);
          return;
        case 1:
          handler.post(command);
          return;
        case 2:
          handler.post(command);
          return;
        case 3:
          if (!handler.post(Preconditions.checkNotNull(command))) {
            throw new RejectedExecutionException(handler + " is shutting down");
          }
          return;
        case 4:
          if (!handler.post(Preconditions.checkNotNull(command))) {
            throw new RejectedExecutionException(handler + " is shutting down");
          }
          return;
        case 5:
          handler.post(command);
          return;
        default:
          handler.post(command);
          return;
      }
    }
}
