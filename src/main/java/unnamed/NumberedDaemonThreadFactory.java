package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NumberedDaemonThreadFactory implements ThreadFactory {
    public final int namingMode;
    public final String namePrefix;
    public final AtomicInteger threadCounter;

    public NumberedDaemonThreadFactory(int i, String str, AtomicInteger atomicInteger) {
        this.namingMode = i;
        this.namePrefix = str;
        this.threadCounter = atomicInteger;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str;
        int i = this.namingMode;
        String str2 = this.namePrefix;
        // Mode 1 gives every thread the bare prefix. Any other mode adds the next value of the
        // shared counter, so prefix io with the counter at 0 yields io-1, then io-2.
        if (i != 1) {
            str = str2 + "-" + (this.threadCounter.incrementAndGet());
        } else {
            str = str2;
        }
        Thread thread = new Thread(runnable, str);
        // Daemon threads do not keep the JVM running after other threads finish.
        thread.setDaemon(true);
        return thread;
    }
}
