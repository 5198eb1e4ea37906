/*
 * Encodes and decodes UTF-8 for byte buffers and measures a string's encoded length. A helper
 * chosen once at class load handles heap-array and direct buffers, and any other buffer falls back
 * to the helper's static default routines. Helpers here also pack the bytes of a character cut off
 * at the end of the input into one state int, or -1 when those bytes fall outside the accepted
 * signed ranges.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class Utf8Utils2
{
    public static final AbstractAtomicHelper processor;
    
    static {
        AbstractAtomicHelper pv3Unsafe;
        // The unsafe-based helper is picked only when both array and buffer fast paths exist and
        // the runtime is not Android; every other case gets the portable one.
        if (PlatformMemoryAccessor.hasUnsafeArrayOperations && PlatformMemoryAccessor.hasUnsafeBufferOperations && !AndroidDetector.isAndroid()) {
            pv3Unsafe = new AtomicHelperImpl(1);
        }
        else {
            pv3Unsafe = new AtomicHelperImpl(0);
        }
        processor = pv3Unsafe;
    }
    
    /**
     * The character's first byte sits at n-1, and n2-n (0 to 2) counts the bytes after it. With
     * none after it, the byte itself is returned if at most -12, else -1. Any count above 2 throws
     * AssertionError.
     */
    public static int partialCodePoint(final byte[] array, final int n, final int n2) {
        final byte b = array[n - 1];
        final int n3 = n2 - n;
        if (n3 == 0) {
            if (b > -12) {
                return -1;
            }
            return b;
        }
        else if (n3 == 1) {
            return twoByteState((int)b, (int)array[n]);
        }
        else {
            if (n3 != 2) {
                throw new AssertionError();
            }
            return threeByteState((int)b, (int)array[n], (int)array[n + 1]);
        }
    }
    
    /**
     * Gives the same state as partialCodePoint for a buffer: n is the first byte's value, n2 the
     * index of the next byte, and n3 the count after it. Absolute get leaves the buffer's position
     * unchanged.
     */
    public static int partialCodePointBuffer(final int n, final int n2, final int n3, final ByteBuffer byteBuffer) {
        if (n3 == 0) {
            if (n > -12) {
                return -1;
            }
            return n;
        }
        else if (n3 == 1) {
            return twoByteState(n, (int)byteBuffer.get(n2));
        }
        else {
            if (n3 != 2) {
                throw new AssertionError();
            }
            return threeByteState(n, (int)byteBuffer.get(n2), (int)byteBuffer.get(n2 + 1));
        }
    }
    
    public static String decodeUtf8(final ByteBuffer byteBuffer, final int n, final int n2) throws InvalidProtocolBufferException {
        final AbstractAtomicHelper processor = Utf8Utils2.processor;
        processor.getClass();
        if (byteBuffer.hasArray()) {
            // arrayOffset is added because n is relative to the buffer while the helper indexes
            // the backing array directly.
            return processor.decodeUtf8Array(byteBuffer.array(), n + byteBuffer.arrayOffset(), n2);
        }
        if (byteBuffer.isDirect()) {
            return processor.decodeUtf8Direct(byteBuffer, n, n2);
        }
        // Read-only heap buffers report no accessible array, so they also end up here.
        return AbstractAtomicHelper.decodeUtf8Default(byteBuffer, n, n2);
    }
    
    public static void encodeUtf8(final ByteBuffer byteBuffer, final String s) {
        final AbstractAtomicHelper processor = Utf8Utils2.processor;
        processor.getClass();
        if (byteBuffer.hasArray()) {
            // The array index the helper returns, minus arrayOffset, becomes the new position.
            // With arrayOffset 16 and position 4, writing starts at array index 20, and a return
            // of 27 sets position 11.
            final int arrayOffset = byteBuffer.arrayOffset();
            ((Buffer)byteBuffer).position(processor.encodeUtf8Array(s, byteBuffer.array(), byteBuffer.position() + arrayOffset, byteBuffer.remaining()) - arrayOffset);
        }
        else if (byteBuffer.isDirect()) {
            processor.encodeUtf8Direct(s, byteBuffer);
        }
        else {
            AbstractAtomicHelper.encodeUtf8Default(s, byteBuffer);
        }
    }
    
    /**
     * Counts one byte per char, then adds extra bytes per char. For example, "héllo" has 5 chars,
     * and 'é' adds 1, giving 6.
     */
    public static int encodedLength(final String s) {
        final int length = s.length();
        int extra = 0;
        int i;
        // skip the leading ASCII run, one byte per char
        for (i = 0; i < length && s.charAt(i) < '\u0080'; ++i) {}
        int total = length;
        while (i < length) {
            final char char1 = s.charAt(i);
            if (char1 < '\u0800') {
                // 127 - c is negative exactly when c is at least 128, so the unsigned shift adds 1
                // for a two-byte char and 0 otherwise. For 'é' (233) it gives -106, whose sign bit
                // adds 1.
                total += 127 - char1 >>> 31;
                ++i;
                continue;
            }
            // From the first char at or above 0x800, this loop counts the rest of the string and
            // the outer loop then ends. Such a char adds 2 to its base byte, and a valid surrogate
            // pair adds 2 over its two chars, 4 bytes in all.
            final int length2 = s.length();
            for (; i < length2; ++i) {
                final char char2 = s.charAt(i);
                if (char2 < '\u0800') {
                    extra += 127 - char2 >>> 31;
                }
                else {
                    extra += 2;
                    if ('\ud800' <= char2 && char2 <= '\udfff') {
                        // A surrogate that does not combine with its neighbour into a code point
                        // of 65536 or more is rejected with its index.
                        if (Character.codePointAt(s, i) < 65536) {
                            throw new UnpairedSurrogateException(i, length2);
                        }
                        ++i;
                    }
                }
            }
            total += extra;
            break;
        }
        // The sum wraps past Integer.MAX_VALUE only for very long strings; a wrapped total falls
        // below length, and adding 2^32 reports the unwrapped count.
        if (total < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (total + 4294967296L));
        }
        return total;
    }
    
    /**
     * Packs a first byte and one following byte, the latter shifted left 8 and XORed in. It
     * returns -1 when the first byte exceeds -12 or the second exceeds -65.
     */
    public static int twoByteState(final int n, final int n2) {
        if (n <= -12 && n2 <= -65) {
            return n2 << 8 ^ n;
        }
        return -1;
    }
    
    /**
     * Like twoByteState, but also XORs in a third byte shifted left 16, and every byte must stay
     * within its limit.
     */
    public static int threeByteState(final int n, final int n2, final int n3) {
        if (n <= -12 && n2 <= -65 && n3 <= -65) {
            return (n2 << 8 ^ n) ^ n3 << 16;
        }
        return -1;
    }
}
