/*
 * Rotates the bits of a byte or short, treating the value as unsigned. The count is masked to the
 * type width, so any int works, including a negative one.
 */
package unnamed;

import kotlin.ExperimentalStdlibApi;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;

public abstract class UnsignedBitRotationKt extends AbstractAtomicHelper {
    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static final byte rotateLeft(byte b, int i) {
        int shift = i & 7;
        // The & 0xff stops sign bits from entering the right-shifted part. Example: 0x81 rotated
        // left by 1 gives 0x03; a shift of 0 shifts right by 8, which adds nothing.
        return (byte) ((b << shift) | ((b & 0xff) >>> (8 - shift)));
    }

    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static final byte rotateRight(byte b, int i) {
        int shift = i & 7;
        // Example: a count of -1 masks to 7, so rotating right by -1 equals rotating left by 1.
        // The bits that b << 8 pushes out are dropped by the byte cast.
        return (byte) ((b << (8 - shift)) | ((b & 0xff) >>> shift));
    }

    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static final short rotateLeft(short s, int i) {
        int shift = i & 15;
        // Same method as the byte version with a 16-bit mask: 0x8001 rotated left by 1 gives
        // 0x0003.
        return (short) ((s << shift) | ((s & 0xffff) >>> (16 - shift)));
    }

    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static final short rotateRight(short s, int i) {
        int shift = i & 15;
        return (short) ((s << (16 - shift)) | ((s & 0xffff) >>> shift));
    }
}
