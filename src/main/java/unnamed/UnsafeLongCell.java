package unnamed;

import sun.misc.Unsafe;

/**
 * A volatile long that is updated through Unsafe compare-and-swap.
 */
public final class UnsafeLongCell {
    public static final Unsafe UNSAFE;
    public static final long VALUE_OFFSET;
    // Looked up by name below; keep the field name.
    public volatile long a;
    static {
        // A failed lookup becomes an Error, so the class cannot load without a valid offset.
        try {
            UNSAFE = CounterBase.getUnsafe();
            VALUE_OFFSET = UNSAFE.objectFieldOffset
                    (UnsafeLongCell.class.getDeclaredField("a"));
        } catch (Exception ex) { throw new Error(ex); }
    }

    public UnsafeLongCell(long initialValue) {
        a = initialValue;
    }

    /**
     * Atomically sets a to update only if it still equals expect. Returns whether the swap
     * happened.
     */
    public final boolean compareAndSet(long expect, long update) {
        return UNSAFE.compareAndSwapLong(this, VALUE_OFFSET, expect, update);
    }

}
