/*
 * Counts the bytes read or skipped into the shared counter's g field and refuses further access
 * once g reaches the counter's i field, where -1 disables the check. Every method checks the limit
 * before touching the underlying stream and throws a plain IOException when the limit has been
 * reached.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public final androidx.versionedparcelable.a counter;

    public LimitedInputStream(androidx.versionedparcelable.a counter, InputStream inputStream) {
        super(inputStream);
        this.counter = counter;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int limit = this.counter.i;
        // The check comes before the read, so one call can go past the limit: with i = 10 and g =
        // 8, a 100-byte request can still read 100 bytes, and the next call throws.
        if (limit == -1 || this.counter.g < limit) {
            int read = super.read(buffer, offset, length);
            // A -1 at end of stream or a zero-length read is not added to the count.
            if (read > 0) {
                this.counter.g += read;
            }
            return read;
        }
        throw new IOException();
    }

    @Override
    public final int read() throws IOException {
        int limit = this.counter.i;
        if (limit == -1 || this.counter.g < limit) {
            int read = super.read();
            // The count goes up even when read returns -1 at end of stream.
            this.counter.g++;
            return read;
        }
        throw new IOException();
    }

    @Override
    public final long skip(long count) throws IOException {
        int limit = this.counter.i;
        if (limit == -1 || this.counter.g < limit) {
            long skip = super.skip(count);
            if (skip > 0) {
                // The skipped count is narrowed to int before it is added.
                this.counter.g += (int) skip;
            }
            return skip;
        }
        throw new IOException();
    }
}
