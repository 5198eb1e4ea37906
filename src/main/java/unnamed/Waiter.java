package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

public final class Waiter {
    /**
     * Shared marker built with the marker constructor, so no thread is registered in it.
     */
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Thread waiterThread;
    public volatile Waiter next;

    public Waiter() {
        AbstractFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Creates a waiter without registering the current thread.
    public Waiter(int marker) {}
}
