/*
 * Adapts a DataInputStream over an in-memory byte array to Guava's ByteArrayDataInput, whose
 * methods declare no checked exceptions. Each read forwards to the stream and rethrows any
 * IOException as IllegalStateException, so running past the end surfaces as an unchecked
 * exception. readByte alone splits failures, turning EOFException into IllegalStateException and
 * any other IOException into AssertionError. All reads share one stream position, so calls must
 * follow the layout the bytes were written in.
 */
package unnamed;

import com.google.common.io.ByteArrayDataInput;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

public final class DataStreamInput implements ByteArrayDataInput {

    /**
     * Every read method advances this single stream's position.
     */
    public final DataInputStream stream;

    @Override
    public final void readFully(byte[] b) {
        try {
            // Throws once fewer than b.length bytes remain. Bytes copied before the end stay in b.
            stream.readFully(b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void readFully(byte[] b, int off, int len) {
        try {
            // A len of 0 reads nothing. A negative len throws IndexOutOfBoundsException from the
            // stream.
            stream.readFully(b, off, len);
        }catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public DataStreamInput(ByteArrayInputStream input) {
        stream = new DataInputStream(input);
    }

    @Override
    public final boolean readBoolean() {
        try {
            return stream.readBoolean();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final byte readByte() {
        try {
            return stream.readByte();
        } catch (EOFException e) {
            // Reaching the end of the array is the failure expected here.
            throw new IllegalStateException(e);
        } catch (IOException e) {
            // Other I/O failures are treated as impossible for an in-memory source.
            throw new AssertionError(e);
        }
    }

    @Override
    public final char readChar() {
        try {
            return stream.readChar();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final double readDouble() {
        try {
            return stream.readDouble();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final float readFloat() {
        try {
            return stream.readFloat();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final int readInt() {
        try {
            return stream.readInt();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final String readLine() {
        try {
            // Maps each byte to a char without charset decoding and returns null at end of input.
            return stream.readLine();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final long readLong() {
        try {
            return stream.readLong();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final short readShort() {
        try {
            return stream.readShort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final String readUTF() {
        try {
            // Reads a two-byte length, then that many bytes of modified UTF-8. Malformed bytes
            // raise UTFDataFormatException, which arrives here as IllegalStateException.
            return stream.readUTF();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final int readUnsignedByte() {
        try {
            // Yields 0 to 255. For example, byte 0xFF gives 255 here, while readByte gives -1.
            return stream.readUnsignedByte();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final int readUnsignedShort() {
        try {
            return stream.readUnsignedShort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final int skipBytes(int n) {
        try {
            // Near the end, this may skip fewer than n bytes. It returns the count actually
            // skipped, and n of zero or below skips nothing.
            return stream.skipBytes(n);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
