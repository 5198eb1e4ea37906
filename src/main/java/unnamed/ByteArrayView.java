/*
 * Keeps a full byte array while giving its superclass a new copy of only the first 25 bytes.
 * getBytes returns the stored array itself, not a copy.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayView extends ByteSource2 {
    public final byte[] bytes;

    public ByteArrayView(byte[] bytes) {
        // Arrays.copyOfRange pads with zero bytes when the input is shorter than 25, and throws
        // NullPointerException on a null array.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
