/*
 * Lock-based implementation of AbstractAtomicHelper's compare-and-set and swap operations for
 * futures. Each conditional update holds the monitor of the object it changes, compares the
 * current field by reference and writes only on a match. The two set methods are plain field
 * writes with no lock.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class FutureAtomicHelper2 extends AbstractAtomicHelper {
    @Override
    public final void setNextWaiter(Waiter waiter, Waiter waiter2) {
        waiter.next = waiter2;
    }

    @Override
    public final void setWaiterThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    /**
     * Returns false without writing when e is not the expected listener, so the caller can reread
     * the field and retry.
     */
    @Override
    public final boolean casListeners(AbstractFuture abstractFuture, Listener listener, Listener listener2) {
        synchronized (abstractFuture) {
            if (abstractFuture.e != listener) {
                return false;
            }
            abstractFuture.e = listener2;
            return true;
        }
    }

    @Override
    public final boolean casValue(AbstractFutureState abstractFutureState, Object object, Object object2) {
        synchronized (abstractFutureState) {
            if (abstractFutureState.d != object) {
                return false;
            }
            abstractFutureState.d = object2;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(AbstractFutureState abstractFutureState, Waiter waiter, Waiter waiter2) {
        synchronized (abstractFutureState) {
            if (abstractFutureState.f != waiter) {
                return false;
            }
            abstractFutureState.f = waiter2;
            return true;
        }
    }

    /**
     * Swaps in Listener.TOMBSTONE and returns the previous value. Once the field is cleared, later
     * calls find the tombstone, leave it in place and return it, so a caller can tell the list was
     * already taken.
     */
    @Override
    public final Listener getAndClearListeners(AbstractFuture abstractFuture) {
        Listener listener = Listener.TOMBSTONE;
        synchronized (abstractFuture) {
            Listener listener2 = abstractFuture.e;
            if (listener2 != listener) {
                abstractFuture.e = listener;
            }
            return listener2;
        }
    }

    /**
     * The same swap as getAndClearListeners, applied to field f with Waiter.TOMBSTONE.
     */
    @Override
    public final Waiter getAndClearWaiters(AbstractFuture abstractFuture) {
        Waiter waiter = Waiter.TOMBSTONE;
        synchronized (abstractFuture) {
            Waiter waiter2 = abstractFuture.f;
            if (waiter2 != waiter) {
                abstractFuture.f = waiter;
            }
            return waiter2;
        }
    }
}
