/*
 * Thread factory that makes non-daemon threads with a fixed priority in the creating thread's
 * group. Names are made of the prefix, a pool number, "-thread-" and a thread number.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Factory provides named non-daemon {@link Thread}s with a fixed priority
 */
@SuppressWarnings("SpellCheckingInspection")
public final class NamedThreadFactory2 implements ThreadFactory {

    public final ThreadGroup group;
    public final AtomicInteger threadCounter;
    public final String namePrefix;
    public final int priority;
    /**
     * Shared by all instances, so each factory takes the next pool number. With prefix "io-", the
     * first factory names threads io-1-thread-1 and io-1-thread-2, and the second factory starts
     * at io-2-thread-1.
     */
    public static final AtomicInteger poolCounter = new AtomicInteger(1);

    public NamedThreadFactory2(int priority, String namePrefix) {
        threadCounter = new AtomicInteger(1);
        this.priority = priority;
        this.group = Thread.currentThread().getThreadGroup();
        this.namePrefix = StringBuilders.startWith(namePrefix).append(poolCounter.getAndIncrement()).append("-thread-").toString();
    }

    @Override
    public Thread newThread(Runnable runner) {
        String name = namePrefix + threadCounter.getAndIncrement();
        Thread thread = new Thread(group, runner, name, 0);
        // A new thread inherits daemon status from the thread that creates it, so the flag is
        // cleared here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        // A priority outside Thread.MIN_PRIORITY to MAX_PRIORITY throws IllegalArgumentException,
        // and the group's maximum priority caps the value.
        thread.setPriority(priority);
        return thread;
    }
}
