/*
 * A waiting-thread node chained through next. NONE is a shared instance with no thread, while the
 * no-argument constructor records the calling thread.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class Waiter2 {
    public static final Waiter2 NONE = new Waiter2(0);
    public volatile Waiter2 next;
    public volatile Thread thread;

    public Waiter2() {
        AbstractResolvableFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Creates a waiter without a thread
    public Waiter2(int n) {
    }
}
