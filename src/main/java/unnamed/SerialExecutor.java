/*
 * Queues tasks and hands them to the delegate one at a time in arrival order, with active marking
 * the task handed over most recently.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor
{
    public final TaskExecutor delegate;
    public final Object lock = new Object();
    public final ArrayDeque tasks = new ArrayDeque();
    public Runnable active;

    public SerialExecutor(TaskExecutor delegate)
    {
        this.delegate = delegate;
    }

    public final void scheduleNext()
    {
        synchronized (this.lock)
        {
            Runnable next = (Runnable) this.tasks.poll();
            // active is set even when the poll returns null, and that null lets the next execute
            // call start the queue again.
            this.active = next;
            if (next != null)
            {
                this.delegate.execute(next);
            }
        }
    }

    @Override
    public final void execute(Runnable command)
    {
        synchronized (this.lock)
        {
            // The command is queued inside a TaskRunnable that also holds this executor. It is
            // started here only when nothing is active, so later queued tasks start only through
            // further scheduleNext calls.
            Runnable taskRunnable = new TaskRunnable(4, this, command);
            this.tasks.add(taskRunnable);
            if (this.active == null)
            {
                scheduleNext();
            }
        }
    }
}
