/*
 * Presents the bytes between position and limit of each ByteBuffer from an Iterable as one
 * InputStream, one buffer after another. The constructor counts the buffers and loads the first
 * one through advanceBuffer. The read calls then take bytes at a private cursor, and consume moves
 * on to the next buffer once the cursor reaches the current limit. Because the cursor is kept in
 * bufferPosition, the buffers' own positions are the same after reading as before. The variant
 * field picks which Internal class supplies the empty-buffer constant and which memory accessor
 * reads direct buffers.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.Internal;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

/**
 * Reads the remaining bytes of a sequence of ByteBuffers as one stream.
 */
public final class ByteBufferInputStream extends InputStream {
    /**
     * In the constructor, variant 1 takes the empty buffer from the androidx protobuf Internal
     * class and any other value takes it from the shaded one under com.google.crypto.tink. In
     * advanceBuffer and the reads, variant 0 uses PlatformMemoryAccessor and any other value uses
     * FallbackMemoryAccessor.
     */
    public final int variant;
    public final Iterator buffers;
    /**
     * Number of buffers, found in the constructor by a second full pass over the Iterable; the
     * reads return -1 once bufferIndex reaches this value.
     */
    public int bufferCount;
    /**
     * Starts at -1 so that the first advanceBuffer makes it 0. advanceBuffer raises it even when
     * no buffer is left, so after the last buffer it equals bufferCount.
     */
    public int bufferIndex;
    public ByteBuffer currentBuffer;
    /**
     * Cursor in currentBuffer's own indices, the same scale as position() and limit(); it is not
     * relative to the array offset.
     */
    public int bufferPosition;
    public boolean arrayBacked;
    public byte[] array;
    public int arrayOffset;
    /**
     * Base address of a direct buffer from the memory accessor, used only while arrayBacked is
     * false; the byte under the cursor lives at address + bufferPosition.
     */
    public long address;

    public ByteBufferInputStream(int variant, Iterable byteBuffers) {
        this.variant = variant;
        switch (this.variant) {
            case 1:
                this.buffers = byteBuffers.iterator();
                this.bufferCount = 0;
                // The count comes from a fresh iteration, separate from the stored iterator, so
                // the Iterable has to hand out a new iterator on each iterator() call.
                for (ByteBuffer buffer : (Iterable<ByteBuffer>) byteBuffers) {
                    this.bufferCount++;
                }
                this.bufferIndex = -1;
                // With no buffers, advanceBuffer returns false after setting bufferIndex to 0. The
                // empty buffer and zeroed cursor leave bufferIndex == bufferCount == 0, so the
                // first read returns -1.
                if (!this.advanceBuffer()) {
                    this.currentBuffer = Internal.EMPTY_BYTE_BUFFER;
                    this.bufferIndex = 0;
                    this.bufferPosition = 0;
                    this.address = 0L;
                }
                return;
            default:
                // Same steps as the variant 1 branch; only the empty-buffer constant differs.
                this.buffers = byteBuffers.iterator();
                this.bufferCount = 0;
                for (ByteBuffer buffer : (Iterable<ByteBuffer>) byteBuffers) {
                    this.bufferCount++;
                }
                this.bufferIndex = -1;
                if (!this.advanceBuffer()) {
                    this.currentBuffer = com.google.crypto.tink.shaded.protobuf.Internal.EMPTY_BYTE_BUFFER;
                    this.bufferIndex = 0;
                    this.bufferPosition = 0;
                    this.address = 0L;
                }
        }
    }

    /**
     * Moves to the next buffer and caches how to reach its bytes: the backing array and
     * arrayOffset for a heap buffer, or a native address for a direct one. Returns false when the
     * iterator is exhausted and leaves currentBuffer unchanged in that case.
     */
    public final boolean advanceBuffer() {
        switch (variant) {
            case 0:
                // The index is raised before hasNext is checked, which is what makes bufferIndex
                // equal bufferCount at end of stream.
                this.bufferIndex++;
                if (!this.buffers.hasNext()) return false;
                this.currentBuffer = (ByteBuffer)this.buffers.next();
                // Reading begins at the buffer's current position, so any bytes before it are
                // skipped.
                this.bufferPosition = this.currentBuffer.position();
                if (this.currentBuffer.hasArray()) {
                    this.arrayBacked = true;
                    this.array = this.currentBuffer.array();
                    this.arrayOffset = this.currentBuffer.arrayOffset();
                    return true;
                } else {
                    this.arrayBacked = false;
                    // For a direct buffer the array reference is dropped, and reads go through the
                    // memory accessor at this address.
                    this.address = PlatformMemoryAccessor.addressOffset(this.currentBuffer);
                    this.array = null;
                }
                return true;
            default:
                this.bufferIndex++;
                if (!this.buffers.hasNext()) return false;
                this.currentBuffer = (ByteBuffer)this.buffers.next();
                this.bufferPosition = this.currentBuffer.position();
                if (this.currentBuffer.hasArray()) {
                    this.arrayBacked = true;
                    this.array = this.currentBuffer.array();
                    this.arrayOffset = this.currentBuffer.arrayOffset();
                    return true;
                } else {
                    this.arrayBacked = false;
                    this.address = FallbackMemoryAccessor.addressOffset(this.currentBuffer);
                    this.array = null;
                }
                return true;
        }
    }

    /**
     * Adds count to the cursor and switches buffers only when the cursor lands exactly on the
     * limit. The reads here pass 1, or a length already clamped to the bytes left, so they stay
     * within the limit.
     */
    public final void consume(int count) {
        switch (variant) {
            case 0:
                if ((this.bufferPosition += count) != this.currentBuffer.limit()) return;
                this.advanceBuffer();
                return;
            default:
                if ((this.bufferPosition += count) != this.currentBuffer.limit()) return;
                this.advanceBuffer();
        }
    }

    @Override
    public int read() {
        switch (variant) {
            case 0:
                // bufferIndex equals bufferCount only after the last buffer has been used up, or
                // from the start when there were no buffers.
                if (this.bufferIndex == this.bufferCount) {
                    return -1;
                }
                if (this.arrayBacked) {
                    // The mask maps the signed byte into 0..255, so a stored byte -1 reads as 255
                    // and is not taken for end of stream.
                    int value = this.array[this.bufferPosition + this.arrayOffset] & 255;
                    this.consume(1);
                    return value;
                } else {
                    // A direct buffer is read one raw byte at the cached base address plus the
                    // cursor, without touching the buffer's position.
                    int value = PlatformMemoryAccessor.MEMORY_ACCESSOR.getByte((long)this.bufferPosition + this.address) & 255;
                    this.consume(1);
                    return value;
                }
            default:
                if (this.bufferIndex == this.bufferCount) {
                    return -1;
                }
                if (this.arrayBacked) {
                    int value = this.array[this.bufferPosition + this.arrayOffset] & 255;
                    this.consume(1);
                    return value;
                } else {
                    int value = FallbackMemoryAccessor.MEMORY_ACCESSOR.getByte((long)this.bufferPosition + this.address) & 255;
                    this.consume(1);
                    return value;
                }
        }
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        switch (variant) {
            case 0:
                if (this.bufferIndex == this.bufferCount) {
                    return -1;
                }
                // One call returns bytes from the current buffer only. With limit 10,
                // bufferPosition 7 and length 5, length becomes 3; consume(3) then reaches the
                // limit and moves on, so the next call starts in the following buffer.
                int remaining = this.currentBuffer.limit() - this.bufferPosition;
                if (length > remaining) {
                    length = remaining;
                }
                if (this.arrayBacked) {
                    System.arraycopy(this.array, this.bufferPosition + this.arrayOffset, target, offset, length);
                    this.consume(length);
                    return length;
                } else {
                    // The bulk get copies from the buffer's own position, so the position is set
                    // to the cursor for the copy and then put back to the saved value.
                    int savedPosition = this.currentBuffer.position();
                    ((Buffer) this.currentBuffer).position(this.bufferPosition);
                    this.currentBuffer.get(target, offset, length);
                    ((Buffer) this.currentBuffer).position(savedPosition);
                    this.consume(length);
                }
                return length;
            default:
                if (this.bufferIndex == this.bufferCount) {
                    return -1;
                }
                int available = this.currentBuffer.limit() - this.bufferPosition;
                if (length > available) {
                    length = available;
                }
                if (this.arrayBacked) {
                    System.arraycopy(this.array, this.bufferPosition + this.arrayOffset, target, offset, length);
                    this.consume(length);
                    return length;
                } else {
                    int savedPosition = this.currentBuffer.position();
                    this.currentBuffer.position(this.bufferPosition);
                    this.currentBuffer.get(target, offset, length);
                    this.currentBuffer.position(savedPosition);
                    this.consume(length);
                }
                return length;
        }
    }
}
