package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Buffers the bytes of one line and decodes them with the holder's charset.
 */
public final class CharsetByteArrayOutputStream extends ByteArrayOutputStream {
    public CharsetByteArrayOutputStream(LineReader2 holder, int size) {
        super(size);
        this.holder = holder;
    }

    // Converts to a String using the holder's charset,
    // dropping a trailing "\r".
    @Override
    public String toString() {
        // Only the decoded length shrinks; count and buf are left untouched.
        int length = count;
        // A lone trailing '\r' is cut, so a line ended by "\r\n" comes out without it.
        if (length > 0 && buf[length - 1] == '\r') length--;
        try {
            // The name comes from a Charset instance, so the encoding is expected to exist;
            // failure is treated as impossible.
            return new String(buf, 0, length, holder.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public final LineReader2 holder;
}
