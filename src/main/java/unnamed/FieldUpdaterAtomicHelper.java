/*
 * Performs the atomic field operations for futures and their waiter nodes through
 * AtomicReferenceFieldUpdater instances, one per field, all created once when the class loads. The
 * three cas methods share one retry loop. The two getAndUnset methods swap in a TOMBSTONE marker
 * and return the previous value. The two waiter setters use lazySet, an ordered store.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAtomicHelper extends AbstractAtomicHelper {
  /**
   * Each updater names its target field by a string, together with the holder class and the value
   * type. If a named field is missing or has a different type, newUpdater throws while this class
   * initializes.
   */
  public static final AtomicReferenceFieldUpdater waiterThreadUpdater =
      AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "a");
  public static final AtomicReferenceFieldUpdater waiterNextUpdater =
      AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "b");
  public static final AtomicReferenceFieldUpdater futureWaitersUpdater =
      AtomicReferenceFieldUpdater.newUpdater(AbstractFutureState.class, Waiter.class, "f");
  public static final AtomicReferenceFieldUpdater futureListenersUpdater =
      AtomicReferenceFieldUpdater.newUpdater(AbstractFutureState.class, Listener.class, "e");
  public static final AtomicReferenceFieldUpdater futureValueUpdater =
      AtomicReferenceFieldUpdater.newUpdater(AbstractFutureState.class, Object.class, "d");

  @Override
  public final boolean casWaiters(AbstractFutureState future, Waiter expect, Waiter update)
  {
    boolean bool;
    do
    {
      // The loop retries while the field still holds expect, so false comes back only after a read
      // shows a different value. Example: if the waiters field holds w1 and expect is w1, a failed
      // attempt is tried again, but once the field holds w2 the method returns false.
      AtomicReferenceFieldUpdater updater = futureWaitersUpdater;
      if (updater.compareAndSet(future, expect, update)) {
        return true;
      }
      bool = updater.get(future) == expect;
    } while (bool);
    return false;
  }

  @Override
  public final boolean casListeners(AbstractFuture future, Listener expect, Listener update)
  {
    boolean bool;
    do
    {
      AtomicReferenceFieldUpdater updater = futureListenersUpdater;
      if (updater.compareAndSet(future, expect, update)) {
        return true;
      }
      bool = updater.get(future) == expect;
    } while (bool);
    return false;
  }

  @Override
  public final boolean casValue(AbstractFutureState future, Object expect, Object update)
  {
    boolean bool;
    do
    {
      AtomicReferenceFieldUpdater updater = futureValueUpdater;
      if (updater.compareAndSet(future, expect, update)) {
        return true;
      }
      bool = updater.get(future) == expect;
    } while (bool);
    return false;
  }

  @Override
  public final Listener getAndUnsetListeners(AbstractFuture future)
  {
    return (Listener)futureListenersUpdater.getAndSet(future, Listener.TOMBSTONE);
  }

  @Override
  public final Waiter getAndUnsetWaiters(AbstractFuture future)
  {
    return (Waiter)futureWaitersUpdater.getAndSet(future, Waiter.TOMBSTONE);
  }

  @Override
  public final void setWaiterNext(Waiter waiter, Waiter next)
  {
    waiterNextUpdater.lazySet(waiter, next);
  }

  @Override
  public final void setWaiterThread(Waiter waiter, Thread thread)
  {
    waiterThreadUpdater.lazySet(waiter, thread);
  }
}
