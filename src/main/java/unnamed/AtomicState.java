/*
 * Holds a shared atomic counter and an atomic started flag, so threads can update them without a
 * lock, plus a default limit built from the value 2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicState {
    public static final MeasurementValueFactory DEFAULT_LIMIT = new MeasurementValueFactory(2);
    public final AtomicInteger count = new AtomicInteger();
    public final AtomicBoolean started = new AtomicBoolean();
}
