/*
 * UTF-8 helpers: a shared decoder set at class load, and a routine that folds the trailing bytes
 * of an incomplete sequence into one int state.
 */
package unnamed;

public abstract class Utf8Utils {

    public static final SafeProcessor DEFAULT_DECODER;

    static {
        if (UnsafeMemory.isEnabled && UnsafeMemory.isSupported) {
            int mode = MemoryAccessor.mode;
        }
        // DEFAULT_DECODER is a SafeProcessor whether or not the branch above runs.
        DEFAULT_DECODER = new SafeProcessor();
    }

    // Packs the bytes of an unfinished UTF-8 sequence into one state value, or -1 if they cannot start one.
    public static int decodeSequence(byte[] bytes, int index, int limit) {
        // Requires an index of at least 1, since the lead byte is the one just before index. limit
        // minus index must be 0, 1 or 2, or an AssertionError is thrown.
        byte first = bytes[index - 1];
        int remaining = limit - index;
        byte second;
        int result;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining == 2) {
                    second = bytes[index];
                    byte third = bytes[index + 1];
                    // Bytes are signed here. The lead must be at most -12 and each following byte
                    // at most -65, otherwise the result is -1.
                    if (first <= -12 && second <= -65) {
                        if (third > -65) {
                            return -1;
                        }

                        // Each byte is sign-extended before the shifts and XOR; the second byte
                        // sits 8 bits up and the third 16.
                        return third << 16 ^ (second << 8 ^ first);
                    }

                    return -1;
                } else {
                    throw new AssertionError();
                }
            } else {
                second = bytes[index];
                if (first <= -12) {
                    if (second > -65) {
                        result = -1;
                    } else {
                        result = second << 8 ^ first;
                    }

                    return result;
                } else {
                    return -1;
                }
            }
        }

        if (first > -12) {
            result = -1;
        } else {
            // With no trailing bytes the lead itself is the state: -16 gives -16, while -5 gives
            // -1. An accepted lead is at most -12, so it never equals -1.
            result = first;
        }

        return result;
    }
}
