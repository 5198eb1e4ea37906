/*
 * Accessor over sun.misc.Unsafe that builds typed access on the int, long and boolean primitives.
 * Doubles and floats are stored as the bit patterns of longs and ints, and booleans go through the
 * UnsafeAccess helpers.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends UnsafeAccessor3 {

    public final int kind;

    public UnsafeMemoryAccessor2(Unsafe unsafe, int kind) {
        super(unsafe);
        this.kind = kind;
    }

    @Override
    public final double getDouble(Object object, long offset) {
        switch (kind) {
            case 0:
                // longBitsToDouble reverses doubleToLongBits in putDouble, so a stored value reads
                // back unchanged, except that every NaN comes back as the single canonical NaN.
                return Double.longBitsToDouble(getLong(object, offset));
            default:
                return Double.longBitsToDouble(getLong(object, offset));
        }
    }
    @Override
    public final float getFloat(Object object, long offset) {
        switch (kind) {
            case 0:
                // Reads the int at the offset and reinterprets its bits as a float, matching the
                // conversion in putFloat.
                return Float.intBitsToFloat(getInt(object, offset));
            default:
                return Float.intBitsToFloat(getInt(object, offset));
        }
    }
    @Override
    public final void putBoolean(Object object, long offset, boolean value) {
        switch (kind) {
            case 0:
                // UnsafeAccess.useUnsafe is read on every call and chooses between
                // putBooleanUnsafe and putBooleanSafe.
                if (UnsafeAccess.useUnsafe) {
                    UnsafeAccess.putBooleanUnsafe(object, offset, value);
                } else {
                    UnsafeAccess.putBooleanSafe(object, offset, value);
                }
                return;
            default:
                if (UnsafeAccess.useUnsafe) {
                    UnsafeAccess.putBooleanUnsafe(object, offset, value);
                } else {
                    UnsafeAccess.putBooleanSafe(object, offset, value);
                }
                return;
        }
    }
    @Override
    public final void putDouble(Object object, long offset, double value) {
        switch (kind) {
            case 0:
                putLong(object, offset, Double.doubleToLongBits(value));
                return;
            default:
                putLong(object, offset, Double.doubleToLongBits(value));
                return;
        }
    }
    @Override
    public final void putFloat(Object object, long offset, float value) {
        switch (kind) {
            case 0:
                // putInt takes the value first and the object last, the reverse of the argument
                // order used by putLong.
                putInt(Float.floatToIntBits(value), offset, object);
                return;
            default:
                putInt(Float.floatToIntBits(value), offset, object);
                return;
        }
    }
    @Override
    public final boolean getBoolean(Object object, long offset) {
        switch (kind) {
            case 0:
                // The read checks the same flag as putBoolean, so reads and writes use the same
                // pair of helpers for as long as the flag keeps its value.
                return UnsafeAccess.useUnsafe ? UnsafeAccess.getBooleanUnsafe(object, offset) : UnsafeAccess.getBooleanSafe(object, offset);
            default:
                return UnsafeAccess.useUnsafe ? UnsafeAccess.getBooleanUnsafe(object, offset) : UnsafeAccess.getBooleanSafe(object, offset);
        }
    }

}
