/*
 * Writable channel that encrypts data in segments with a StreamSegmentEncrypter and writes the
 * ciphertext to another channel. Plaintext collects in plaintextBuffer up to segmentSize. write
 * encrypts a full segment only when more input follows, so the last segment stays buffered until
 * close encrypts it with the final flag. ciphertextBuffer holds encrypted bytes the destination
 * has not yet accepted, and both methods that touch the buffers are synchronized.
 */
package unnamed;

import com.google.crypto.tink.subtle.StreamSegmentEncrypter;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.WritableByteChannel;
import java.security.GeneralSecurityException;

public final class StreamingEncryptingChannel implements WritableByteChannel {
    public StreamSegmentEncrypter encrypter;
    public ByteBuffer plaintextBuffer;
    public ByteBuffer ciphertextBuffer;
    public WritableByteChannel ciphertextDestination;
    public boolean open;
    public int segmentSize;

    /**
     * Closes the stream: flushes pending ciphertext, encrypts the final segment
     * and closes the underlying channel.
     */
    @Override
    public synchronized void close() throws IOException {
        if (!open) {
            return;
        }
        // Pending ciphertext must go out first because the final encryption below clears
        // ciphertextBuffer and reuses it; a write that accepts no bytes throws and leaves the
        // channel open.
        while (ciphertextBuffer.remaining() > 0) {
            if (ciphertextDestination.write(ciphertextBuffer) <= 0) {
                throw new IOException("Failed to write ciphertext before closing");
            }
        }
        try {
            ((Buffer) ciphertextBuffer).clear();
            ((Buffer) plaintextBuffer).flip();
            // The final segment may be empty, and it is still encrypted with the last-segment flag
            // set.
            encrypter.encryptSegment(plaintextBuffer, true, ciphertextBuffer);
        } catch (GeneralSecurityException ex) {
            throw new IOException(ex);
        }
        ((Buffer) ciphertextBuffer).flip();
        while (ciphertextBuffer.remaining() > 0) {
            if (ciphertextDestination.write(ciphertextBuffer) <= 0) {
                throw new IOException("Failed to write ciphertext before closing");
            }
        }
        // open turns false only after the destination closes, so if an earlier step throws, close
        // can run again.
        ciphertextDestination.close();
        open = false;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    /**
     * Writes as much of src to this channel as the destination accepts.
     */
    @Override
    public synchronized int write(ByteBuffer src) throws IOException {
        if (!open) {
            throw new ClosedChannelException();
        }
        // Try to empty the ciphertext buffer first.
        if (ciphertextBuffer.remaining() > 0) {
            // A partial write here leaves bytes pending, and the loop below then returns early
            // without encrypting.
            ciphertextDestination.write(ciphertextBuffer);
        }
        int src_position = src.position();
        // Encrypt full segments while src holds more than fits into the plaintext buffer.
        while (src.remaining() > plaintextBuffer.remaining()) {
            // Pending ciphertext means the destination is full; stop here.
            if (ciphertextBuffer.remaining() > 0) {
                return src.position() - src_position;
            }
            // Example with segmentSize 4, 1 byte buffered and 5 bytes in src: 5 > 3, so 3 bytes
            // complete a segment; then 2 > 4 is false, the last 2 bytes are buffered and 5 is
            // returned.
            int size = plaintextBuffer.remaining();
            ByteBuffer bytesToSend = src.slice();
            ((Buffer) bytesToSend).limit(size);
            ((Buffer) src).position(src.position() + size);
            try {
                ((Buffer) plaintextBuffer).flip();
                ((Buffer) ciphertextBuffer).clear();
                // When plaintextBuffer is already full, size is 0 and the buffered bytes alone
                // form the segment.
                if (bytesToSend.remaining() == 0) {
                    encrypter.encryptSegment(
                            plaintextBuffer, false, ciphertextBuffer);
                } else {
                    encrypter.encryptSegment(
                            plaintextBuffer, bytesToSend, false, ciphertextBuffer);
                }
            } catch (GeneralSecurityException ex) {
                throw new IOException(ex);
            }
            ((Buffer) ciphertextBuffer).flip();
            // If the destination takes only part of the segment, the rest stays in
            // ciphertextBuffer and the check at the top of the loop stops the next pass.
            ciphertextDestination.write(ciphertextBuffer);
            ((Buffer) plaintextBuffer).clear();
            ((Buffer) plaintextBuffer).limit(segmentSize);
        }
        // The remainder fits, because the loop only ends once src.remaining() is at most
        // plaintextBuffer.remaining().
        plaintextBuffer.put(src);
        // Counts the bytes taken from src, including those still buffered as plaintext, not the
        // ciphertext bytes written.
        return src.position() - src_position;
    }
}
