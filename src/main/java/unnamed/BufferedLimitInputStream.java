/*
 * Buffers an underlying stream through a byte array borrowed from a shared SoftPool, while
 * counting down how many bytes may still be taken from that stream. Both read methods serve bytes
 * from the buffer and call fill only once it is drained. fill compacts the buffer, does one read
 * from the source, and then tops up with more reads only while the source reports bytes available.
 * End of stream is latched in eof, clearEof lets reading resume, and close hands the array back to
 * the pool.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jsoup.helper.Validate;
import org.jsoup.internal.SoftPool;

final public class BufferedLimitInputStream extends FilterInputStream {
    /**
     * Bytes still allowed from the source; each read in fill subtracts from it, and the
     * Integer.MAX_VALUE start leaves it practically unbounded.
     */
    public int remaining = Integer.MAX_VALUE;
    /**
     * Index that compaction keeps at the front so the data from there on survives; -1 means unset,
     * and compaction then starts from pos.
     */
    public int markPos = -1;
    public boolean eof = false;

    final public static SoftPool bufferPool;

    public byte[] buffer;
    public int pos;
    public int count;

    @Override
    public final int read() throws IOException {
        int return_status;
        if(this.pos < this.count) {
            Validate.notNull(this.buffer);
            // Masking maps a signed byte into 0..255, so byte -1 becomes 255 and a return of -1
            // only ever signals end of stream.
            return_status = this.buffer[this.pos++] & 255;
        } else {
            this.fill();
            if(this.pos < this.count) {
                Validate.notNull(this.buffer);
                return_status = this.buffer[this.pos++] & 255;
            } else {
                return_status = -1;
            }
        }
        return return_status;
    }

    @Override
    public final int read(byte[] dest, int offset, int length) throws IOException {
        Validate.notNull(dest);
        if(offset < 0 || length < 0 || length > dest.length - offset) {
            throw new IndexOutOfBoundsException();
        } else if(length == 0) {
            return 0;
        } else {
            int available = this.count - this.pos;
            if(available <= 0) {
                this.fill();
                available = this.count - this.pos;
            }

            // At most one fill happens per call, so fewer than length bytes may come back even
            // before end of stream; callers must loop for more.
            int bytesRead = Math.min(available, length);
            if(bytesRead <= 0) {
                return -1;
            } else {
                Validate.notNull(this.buffer);
                System.arraycopy(this.buffer, this.pos, dest, offset, bytesRead);
                this.pos += bytesRead;
                return bytesRead;
            }
        }
    }

    public BufferedLimitInputStream(InputStream inputStream) {
        super(inputStream);
        if(inputStream == null) {
            this.eof = true;
        }
    }

    // Shifts unread data to the front, then reads what is available without blocking again, up to the remaining limit
    public final void fill() throws IOException {
        if(!this.eof) {
            if(this.buffer == null) {
                this.buffer = (byte[])bufferPool.borrow();
            }

            if(this.buffer != null && this.pos != 0) {
                // Example: markPos 100 with pos and count both 500 moves 400 bytes to the front,
                // giving pos 400 and markPos 0; with no mark, end is pos and nothing is copied.
                int end = this.markPos >= 0?this.markPos:this.pos;
                if(end > 0) {
                    int available = this.count - end;
                    if(available > 0) {
                        System.arraycopy(this.buffer, end, this.buffer, 0, available);
                    }

                    this.count = available;
                    this.pos -= end;
                    if(this.markPos >= 0) {
                        this.markPos -= end;
                    }
                }
            }

            // Callers reach fill only once pos has caught up with count, so this marks everything
            // after pos as free for new data.
            this.count = this.pos;
            // Capped by both free space and the budget: with 300 bytes free and 10 allowed, 10 are
            // requested.
            int toRead = Math.min(this.buffer.length - this.count, this.remaining);
            // When the budget is spent nothing is read and eof stays false, but no bytes lie past
            // pos, so both read methods still return -1.
            if(toRead > 0) {
                int bytesRead = this.in.read(this.buffer, this.pos, toRead);
                if(bytesRead > 0) {
                    this.count = this.pos + bytesRead;
                    this.remaining -= bytesRead;

                    // Top-up reads continue only while available() reports data, so a slow source
                    // does not hold fill until the buffer is full; an IOException from available()
                    // just ends the loop.
                    while(this.buffer.length - this.count > 0 && this.remaining > 0) {
                        try {
                            if(this.in.available() < 1) {
                                break;
                            }
                        } catch (IOException e) {
                            break;
                        }

                        toRead = Math.min(this.buffer.length - this.count, this.remaining);
                        if(toRead <= 0) {
                            break;
                        }

                        bytesRead = this.in.read(this.buffer, this.count, toRead);
                        if(bytesRead <= 0) {
                            break;
                        }

                        this.count += bytesRead;
                        this.remaining -= bytesRead;
                    }
                }

                if(bytesRead == -1) {
                    this.eof = true;
                }
            }

        }
    }

    @Override
    public final int available() throws IOException {
        int buffered = this.buffer != null?this.count - this.pos:0;
        return buffered > 0?buffered:(this.eof?0:this.in.available());
    }

    public final void clearEof() {
        if(this.in != null) {
            this.eof = false;
        }

    }

    @Override
    public final void close() throws IOException {
        if(this.in != null) {
            super.close();
        }

        if(this.buffer != null) {
            // Nulling the field keeps a second close from releasing the same array twice, and a
            // later fill borrows a new one.
            bufferPool.release(this.buffer);
            this.buffer = null;
        }
    }
    static {
        bufferPool = new SoftPool(new IteratorPoolFactory(17));
    }

}
