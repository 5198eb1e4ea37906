/*
 * Guava HashCode backed by a single 64-bit value, with every accessor derived from that long.
 * asInt keeps the low 32 bits, and the byte forms are little-endian, lowest byte first.
 */
package unnamed;

import com.google.common.hash.HashCode;

import java.io.Serializable;

public final class LongHashCode extends HashCode implements Serializable {
    public final long value;

    public LongHashCode(long value) {
        super(0);
        this.value = value;
    }

    @Override
    public final int bits() {
        return 64;
    }

    @Override
    public final int asInt() {
        return (int) this.value;
    }

    @Override
    public final long padToLong() {
        return this.value;
    }

    @Override
    public final long asLong() {
        return this.value;
    }

    @Override
    public final byte[] asBytes() {
        long value = this.value;
        // Example: a value of 0x0102 gives the bytes {0x02, 0x01, 0, 0, 0, 0, 0, 0}.
        return new byte[]{(byte) ((int) value), (byte) ((int) (value >> 8)), (byte) ((int) (value >> 16)), (byte) ((int) (value >> 24)), (byte) ((int) (value >> 32)), (byte) ((int) (value >> 40)), (byte) ((int) (value >> 48)), (byte) ((int) (value >> 56))};
    }

    @Override
    public final void d(byte[] bytes, int offset, int length) {
        // Writes the first length bytes of the same little-endian layout into bytes, starting at
        // offset.
        for (int i = 0; i < length; i++) {
            bytes[offset + i] = (byte) ((int) (this.value >> (i * 8)));
        }
    }

    @Override
    public final boolean b(HashCode hashCode) {
        // Two hash codes match only when the other's full 64-bit asLong value equals this value.
        return this.value == hashCode.asLong();
    }
}
