/*
 * Implements CounterInterface on a single AtomicLong, so increment, add and sum are each one
 * atomic operation on the same value. add also accepts negative amounts.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class LongCounter extends AtomicLong implements CounterInterface {
    @Override // unnamed.CounterInterface
    public final void increment() {
        getAndIncrement();
    }

    @Override // unnamed.CounterInterface
    public final long sum() {
        return get();
    }

    @Override // unnamed.CounterInterface
    public final void add(long j) {
        getAndAdd(j);
    }
}
