package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.common.io.LineReader;

import java.util.ArrayDeque;

/**
 * Helper class to capture synchronized execution for {@link Task} listeners.
 */
public final class TaskListenerQueue {
    public Object lock; // Lock for internal state, or the current line buffer
    public Object queue; // ArrayDeque of TaskCallback, or the owning LineReader
    public boolean running; // Whether or not the queue is being drained

    /**
     * Hands the buffered line to the line reader and starts a new one.
     */
    public void flushLine(boolean wasTimeout) {
        // Requires lock to hold a StringBuilder and queue to hold a LineReader; otherwise the
        // casts fail.
        String line = ((StringBuilder) this.lock).toString();
        ((LineReader) this.queue).lines.add(line);

        this.lock = new StringBuilder();
        this.running = false;
    }

    /**
     * Enqueues a TaskListener to be invoked when the task is completed and ready.
     *
     * @param taskCallback {@link TaskCallback} which will be invoked when the task is complete.
     */
    public void enqueue(TaskCallback taskCallback) {
        // lock must be set before the first enqueue. The queue is created lazily on first use.
        synchronized (lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque<>();
            }
            ((ArrayDeque) this.queue).add(taskCallback);
        }
    }

    /**
     * Drains the queue of TaskListeners.
     *
     * @param task {@link Task} that's the argument for the listeners.
     */
    public void drain(Task task) {
        synchronized (lock) {
            // running lets only one caller drain at a time. A second caller returns at once, and
            // its callbacks run in the first loop.
            if (this.queue == null || this.running) {
                return;
            }
            this.running = true;
        }
        while (true) {
            TaskCallback nextCallback;
            synchronized (lock) {
                nextCallback = (TaskCallback) ((ArrayDeque) this.queue).poll();
                if (nextCallback == null) {
                    this.running = false;
                    return;
                }
            }
            // The callback is invoked outside the lock, so it may enqueue more callbacks without
            // blocking, and those are drained in this same loop.
            nextCallback.onComplete(task);
        }
    }
}
