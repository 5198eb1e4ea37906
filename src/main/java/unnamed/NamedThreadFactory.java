/*
 * Thread factory that wraps each task in a TaskRunnable, hands it to the platform default factory,
 * and names the thread from a prefix and a counter. The counter belongs to each factory instance,
 * starts at 0 and advances atomically, so concurrent calls get distinct numbers. For example,
 * prefix "io" yields "io Thread #0", then "io Thread #1".
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicLong threadCount = new AtomicLong();
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // priority and threadPolicy are not read here; the factory passes itself to TaskRunnable
        // along with the task.
        TaskRunnable taskRunnable = new TaskRunnable(27, this, runnable);

        Thread thread = defaultFactory.newThread(taskRunnable);
        String threadNamePlaceholder = "%s Thread #%d";
        Object[] args = new Object[2];
        args[0] = namePrefix;
        Locale root = Locale.ROOT;
        // Formatting with Locale.ROOT keeps the number in ASCII digits whatever the device locale.
        args[1] = threadCount.getAndIncrement();
        String threadName = String.format(root, threadNamePlaceholder, args);
        thread.setName(threadName);
        return thread;
    }
}
