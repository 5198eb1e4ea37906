/*
 * Performs the atomic field operations of a futures implementation through five caller-supplied
 * field updaters, one per field: a waiter's thread and next link, and a future's waiters,
 * listeners and value. The two waiter setters use ordered lazy writes, and the three future
 * methods are compare-and-swap loops. Each updater must target the matching field, because every
 * method picks its updater by role.
 */
package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FutureAtomicHelper extends StartIconUtils {

    /**
     * Each updater is fixed at construction and used only by the method for its own field.
     */
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public FutureAtomicHelper(final AtomicReferenceFieldUpdater threadUpdater, final AtomicReferenceFieldUpdater nextUpdater, final AtomicReferenceFieldUpdater waitersUpdater, final AtomicReferenceFieldUpdater listenersUpdater, final AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setNext(final Waiter waiter, final Waiter next) {
        // lazySet is an ordered write that does not guarantee immediate visibility to other
        // threads, and it is cheaper than a volatile set.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(final Waiter waiter, final Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casListeners(final AbstractFuture abstractFuture, final Listener expect, final Listener update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.listenersUpdater;
            // Returns true on success. A failed swap is retried while the field still holds
            // expect, so false means the field now holds some other value.
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(abstractFuture) == expect);
        return false;
    }

    @Override
    public final boolean casValue(final AbstractFuture abstractFuture, final Object expect, final Object update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(abstractFuture) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(final AbstractFuture abstractFuture, final Waiter expect, final Waiter update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.waitersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(abstractFuture) == expect);
        return false;
    }
}
