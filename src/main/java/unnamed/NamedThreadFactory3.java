/*
 * Creates threads from the JDK default factory, wraps each task in WrappedRunnable, and names each
 * thread with a prefix plus a number taken from a counter passed in.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory3 implements ThreadFactory
{
    public final String namePrefix;
    public final AtomicLong threadCounter;

    public NamedThreadFactory3(String namePrefix, AtomicLong threadCounter)
    {
        this.namePrefix = namePrefix;
        this.threadCounter = threadCounter;
    }

    @Override
    public final Thread newThread(Runnable r)
    {
        Thread thread = Executors.defaultThreadFactory().newThread(new WrappedRunnable(r));
        // getAndIncrement numbers threads from the counter's current value: prefix pool- with
        // counter 0 gives pool-0, then pool-1. Factories that share one counter share one
        // sequence.
        thread.setName(namePrefix + threadCounter.getAndIncrement());
        return thread;
    }
}
