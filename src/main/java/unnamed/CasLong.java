/*
 * A long holder whose field a can be swapped atomically through Unsafe, using a field offset
 * looked up once when the class loads.
 */
package unnamed;

import sun.misc.Unsafe;

public final class CasLong {
	public volatile long a;

	public static final Unsafe UNSAFE;
	public static final long VALUE_OFFSET;

	public CasLong(long initialValue) {
		a = initialValue;
	}

	/**
	 * Returns true only if a still held expect and now holds update; otherwise a is left
	 * unchanged.
	 */
	public final boolean compareAndSet(long expect, long update) {
		return UNSAFE.compareAndSwapLong(this, VALUE_OFFSET, expect, update);
	}

	static {
		try {
			UNSAFE = CounterCellBase.loadUnsafe();
			Class<?> k = CasLong.class;
			// The field is looked up by the name "a", so renaming it makes class loading fail with
			// an Error.
			VALUE_OFFSET = UNSAFE.objectFieldOffset(k.getDeclaredField("a"));
		} catch (Exception e) {
			throw new Error(e);
		}
	}
}
