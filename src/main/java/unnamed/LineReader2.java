/*
 * Reads text lines from a file stream through an 8192-byte buffer and accepts only a charset equal
 * to Encodings.SUPPORTED. readLine serves a line from buffered bytes when a newline is already
 * there, dropping a carriage return just before it. Otherwise it gathers chunks into a LineBuffer
 * until a newline arrives. Both methods lock on the stream, and close drops the buffer, which
 * later readLine calls report as an IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader2 implements Closeable {
    public final FileInputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int bufferPos;
    public int bufferLimit;

    public LineReader2(final FileInputStream stream, final Charset charset) {
        if (charset == null) {
            // A null charset ends in a NullPointerException.
            throw null;
        }
        if (!charset.equals(Encodings.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    public String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.bufferPos >= this.bufferLimit) {
                final int read = this.stream.read(this.buffer, 0, this.buffer.length);
                // End of file with nothing buffered ends in EOFException rather than a null
                // result; the same holds for a final line with no newline further down.
                if (read == -1) {
                    throw new EOFException();
                }
                this.bufferPos = 0;
                this.bufferLimit = read;
            }
            for (int i = this.bufferPos; i != this.bufferLimit; ++i) {
                if (this.buffer[i] == 10) {
                    // Example: buffered bytes a, b, 13, 10 starting at pos 0 give i=3 and n=2, so
                    // the line is "ab" and bufferPos becomes 4.
                    final int n = (this.bufferPos != i && this.buffer[i - 1] == 13) ? (i - 1) : i;
                    final String s = new String(this.buffer, this.bufferPos, n - this.bufferPos, this.charset.name());
                    this.bufferPos = i + 1;
                    return s;
                }
            }
            // No line end in the buffered data: collect chunks until one is found
            final LineBuffer b = new LineBuffer(this, this.bufferLimit - this.bufferPos + 80);
            while (true) {
                b.write(this.buffer, this.bufferPos, this.bufferLimit - this.bufferPos);
                // The buffer is marked empty before the read, so a read that throws leaves no old
                // bytes to be served again on the next call.
                this.bufferLimit = -1;
                final int read2 = this.stream.read(this.buffer, 0, this.buffer.length);
                if (read2 == -1) {
                    throw new EOFException();
                }
                this.bufferPos = 0;
                this.bufferLimit = read2;
                for (int j = this.bufferPos; j != this.bufferLimit; ++j) {
                    if (this.buffer[j] == 10) {
                        // Skips an empty write when the newline is the first byte of the new
                        // chunk.
                        if (j != this.bufferPos) {
                            b.write(this.buffer, this.bufferPos, j - this.bufferPos);
                        }
                        this.bufferPos = j + 1;
                        return b.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }
}
