package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

/**
 * {@link AsyncCallable} that uses {@link ListeningExecutorService} as the task executing pipeline.
 */
public final class ExecutorAsyncCallable implements AsyncCallable {
  public final ListeningExecutorService executor;
  public final Callable task;

  public ExecutorAsyncCallable(Callable task, ListeningExecutorService executor) {
    this.executor = executor;
    this.task = task;
  }

  @Override
  public ListenableFuture call() {
    // Submits the task again on every call. A rejected submission throws from call() instead of
    // failing the future.
    return executor.submit(task);
  }
}
