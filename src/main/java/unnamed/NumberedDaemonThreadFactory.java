/*
 * Thread factory that makes daemon threads, named either by a fixed prefix or by the prefix plus a
 * number from a caller-supplied counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NumberedDaemonThreadFactory implements ThreadFactory {
    public final int namingMode;
    public final String namePrefix;
    /**
     * Supplied by the caller, so factories given the same instance draw numbers from one sequence.
     */
    public final AtomicInteger threadCounter;

    public NumberedDaemonThreadFactory(int namingMode, String namePrefix, AtomicInteger threadCounter) {
        this.namingMode = namingMode;
        this.namePrefix = namePrefix;
        this.threadCounter = threadCounter;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String threadName;
        int mode = this.namingMode;
        String prefix = this.namePrefix;
        // Mode 1 gives every thread the bare prefix, and any other mode appends a number. For
        // example, prefix pool with the counter at 0 yields pool-1, then pool-2.
        if (mode != 1) {
            threadName = prefix + "-" + (this.threadCounter.incrementAndGet());
        } else {
            threadName = prefix;
        }
        Thread thread = new Thread(runnable, threadName);
        // Daemon threads do not keep the JVM running once only they remain.
        thread.setDaemon(true);
        return thread;
    }
}
