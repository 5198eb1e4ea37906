/*
 * Executor that queues every task and hands queued tasks to a delegate as they come off the queue.
 * While paused, tasks stay in the queue, and resuming drains them.
 */
package unnamed;

import com.google.firebase.concurrent.PausableExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class PausableQueueExecutor implements PausableExecutor {

  public final Executor delegate;
  public final LinkedBlockingQueue queue;
  public volatile boolean paused;

  public PausableQueueExecutor(final Executor delegate) {
    this.queue = new LinkedBlockingQueue<>();
    this.paused = false;
    this.delegate = delegate;
  }

  // Hands queued tasks to the delegate until the queue is empty or the executor is paused.
  public final void drainQueue() {
    if (!this.paused) {
      Runnable runnableObj = (Runnable) this.queue.poll();
      while (runnableObj != null) {
        this.delegate.execute(runnableObj);
        // Clearing the task first means that if a pause lands during the delegate call, the loop
        // ends with the remaining tasks still queued for resume.
        runnableObj = null;
        if (!this.paused) {
          runnableObj = (Runnable) this.queue.poll();
        }
      }
    }
  }

  @Override
  public final void execute(final Runnable runnable) {
    // Every task goes through the queue, so a task sent while paused waits behind earlier ones.
    this.queue.offer(runnable);
    this.drainQueue();
  }

  @Override
  public final boolean isPaused() {
    return this.paused;
  }

  @Override
  public final void pause() {
    this.paused = true;
  }

  @Override
  public final void resume() {
    this.paused = false;
    this.drainQueue();
  }
}
