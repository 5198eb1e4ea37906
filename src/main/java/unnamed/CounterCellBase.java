/*
 * Holds the shared state of a Number subclass: a long base, an int busy flag, a table of
 * CounterCell entries, and static per-thread, random and CPU-count sources. casBase and casBusy
 * compare-and-swap the two volatile fields through sun.misc.Unsafe. They use offsets resolved in
 * the static block, so they work only after class initialization succeeds.
 */
package unnamed;

import java.security.PrivilegedActionException;
import java.util.Random;

public abstract class CounterCellBase
        extends Number {
    /**
     * Per-thread value holder.
     */
    public static final ThreadLocal perThreadHashCode = new ThreadLocal();

    /**
     * Generator of new random hash codes
     */
    public static final Random rng = new Random();

    /**
     * Number of CPUs
     */
    public static final int NCPU = Runtime.getRuntime().availableProcessors();

    /**
     * CASes the base field.
     */
    public final boolean casBase(long cmp, long val) {
        return UNSAFE.compareAndSwapLong(this, baseOffset, cmp, val);
    }

    public static final sun.misc.Unsafe UNSAFE;
    public static final long baseOffset;
    public static final long busyOffset;

    static {
        try {
            UNSAFE = loadUnsafe();
            Class<?> ak = CounterCellBase.class;
            // Offsets are looked up by field name, so renaming e or f makes class initialization
            // fail with an Error.
            baseOffset = UNSAFE.objectFieldOffset
                    (ak.getDeclaredField("e"));
            busyOffset = UNSAFE.objectFieldOffset
                    (ak.getDeclaredField("f"));
        } catch (Exception e) {
            throw new Error(e);
        }
    }

    /**
     * Spinlock, acquired via CAS.
     */
    public transient volatile int f;

    /**
     * Table of cells.
     */
    public transient volatile CounterCell[] cells;

    /**
     * Base value, updated via CAS.
     */
    public transient volatile long e;

    public static sun.misc.Unsafe loadUnsafe() {
        try {
            // getUnsafe throws SecurityException for callers outside the boot class path; the
            // instance is then fetched through a privileged action instead.
            return sun.misc.Unsafe.getUnsafe();
        } catch (SecurityException tryReflectionInstead) {
        }

        try {
            return (sun.misc.Unsafe) java.security.AccessController.doPrivileged
                    (new UnsafeAccessAction());
        } catch (PrivilegedActionException e) {
            throw new RuntimeException("Could not initialize intrinsics",
                    e.getCause());
        }
    }

    /**
     * CASes the busy field from 0 to 1 to acquire lock.
     */
    public final boolean casBusy() {
        // Succeeds only when the flag is 0, so a caller holds the lock only after a true result
        // and must not assume it on false.
        return UNSAFE.compareAndSwapInt(this, busyOffset, 0, 1);
    }
}
