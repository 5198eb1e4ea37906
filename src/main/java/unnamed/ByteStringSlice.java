/*
 * Presents a window of a byte array as a byte string: each index a caller gives is relative to the
 * window and is shifted by offset before it reaches the shared array, and size reports only the
 * window's length.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

public final class ByteStringSlice extends ArrayByteString
{
    public final int offset;
    public final int length;
    
    public ByteStringSlice(final byte[] array, final int offset, final int length) {
        super(array);
        // Rejects a window that starts below zero or runs past the array end, such as offset 4
        // with length 8 on a 10-byte array.
        ByteString.checkRange(offset, offset + length, array.length);
        this.offset = offset;
        this.length = length;
    }
    
    @Override
    public final byte byteAt(int n) {
        ByteString.checkIndex(n, this.length);
        return this.bytes[this.offset + n];
    }
    
    @Override
    public final void copyToInternal(final byte[] array, final int n, final int n2, final int n3) {
        System.arraycopy(this.bytes, this.offset + n, array, n2, n3);
    }
    
    @Override
    public final byte internalByteAt(final int n) {
        // Unlike byteAt, this skips the bounds check, so callers must keep n below length.
        return this.bytes[this.offset + n];
    }
    
    @Override
    public final int getOffset() {
        return this.offset;
    }
    
    @Override
    public final int size() {
        return this.length;
    }
}
