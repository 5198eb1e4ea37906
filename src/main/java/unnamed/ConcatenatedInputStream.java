/*
 * Reads a sequence of Guava ByteSources as one continuous stream. current is the open stream of
 * the present source, and sources yields the remaining ones. When current reports end of data,
 * advance closes it and opens the next source, and a null current marks the end of all input. Both
 * public fields must be set by the caller before the first read.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public final class ConcatenatedInputStream extends InputStream {
    public Iterator sources;
    public InputStream current;

    @Override
    public final int read() throws IOException {
        while (true) {
            InputStream current = this.current;
            if (current == null) {
                return -1;
            }
            int result = current.read();
            if (result != -1) {
                return result;
            }
            // Loops on to the next source; an empty source is skipped because its first read
            // returns -1 again.
            advance();
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        Preconditions.checkNotNull(b);
        while (true) {
            InputStream current = this.current;
            if (current == null) {
                return -1;
            }
            // One call returns what the current source gives, which may be fewer than len bytes,
            // and never spans two sources.
            int result = current.read(b, off, len);
            if (result != -1) {
                return result;
            }
            advance();
        }
    }

    // Closes the exhausted stream and opens the next source, if any.
    public final void advance() throws IOException {
        // close sets current to null, so when no source remains, the next read returns -1 and
        // available returns 0.
        close();
        Iterator sources = this.sources;
        if (sources.hasNext()) {
            current = ((ByteSource) sources.next()).openStream();
        }
    }

    @Override
    public final int available() throws IOException {
        InputStream current = this.current;
        if (current == null) {
            // Counts only the bytes of the current source, not those of the sources that follow.
            return 0;
        }
        return current.available();
    }

    @Override
    public final void close() throws IOException {
        InputStream current = this.current;
        if (current != null) {
            try {
                current.close();
            } finally {
                this.current = null;
            }
            return;
        }
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final long skip(long n) throws IOException {
        InputStream current = this.current;
        if (current != null && n > 0L) {
            long readSkipped = current.skip(n);
            // A zero skip may mean the current source is at its end, so one byte is read to force
            // advancing; example: skip(10) then counts that byte and skips up to 9 more in the new
            // source.
            if (readSkipped != 0L) {
                return readSkipped;
            }
            if (read() == -1) {
                return 0L;
            }
            return this.current.skip(n - 1L) + 1L;
        }
        return 0L;
    }
}
