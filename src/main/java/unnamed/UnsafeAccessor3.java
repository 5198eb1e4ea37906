/*
 * Thin wrapper over a sun.misc.Unsafe instance. Int, long, object and offset operations call
 * Unsafe directly, while boolean, double and float access is left to subclasses. Field offsets
 * come from objectFieldOffset. An array element's offset is arrayBaseOffset plus index times
 * arrayIndexScale: base 16 and scale 4 put index 3 at 28.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor3 {
    public final Unsafe unsafe;

    public abstract boolean getBoolean(Object target, long offset);

    public abstract double getDouble(Object target, long offset);

    public abstract float getFloat(Object target, long offset);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public UnsafeAccessor3(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int arrayBaseOffset(Class cls) {
        return this.unsafe.arrayBaseOffset(cls);
    }

    public final int arrayIndexScale(Class cls) {
        return this.unsafe.arrayIndexScale(cls);
    }

    public final int getInt(Object target, long offset) {
        return this.unsafe.getInt(target, offset);
    }

    public final long getLong(Object target, long offset) {
        return this.unsafe.getLong(target, offset);
    }

    public final long objectFieldOffset(Field field) {
        return this.unsafe.objectFieldOffset(field);
    }

    public final Object getObject(Object target, long offset) {
        return this.unsafe.getObject(target, offset);
    }

    /**
     * The arguments come in the order value, offset, target, unlike Unsafe's target, offset,
     * value, so callers must follow this order.
     */
    public final void putInt(int value, long offset, Object target) {
        this.unsafe.putInt(target, offset, value);
    }

    public final void putLong(Object target, long offset, long value) {
        this.unsafe.putLong(target, offset, value);
    }

    /**
     * The arguments come in the order offset, target, value, which also differs from Unsafe's
     * order.
     */
    public final void putObject(long offset, Object target, Object value) {
        this.unsafe.putObject(target, offset, value);
    }
}
