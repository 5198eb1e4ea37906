/*
 * Buffers every byte written into an in-memory ByteStorage and hashes all of it at once, with the
 * given function, when hash is called. Each write comes in two forms, one returning Hasher and one
 * returning PrimitiveSink, and both append to the same buffer.
 */
package unnamed;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class SinkHasher extends HasherBase
{
    public final HashFunction2 hashFunction;
    public final ByteStorage buffer;

    public SinkHasher(HashFunction2 hashFunction, int estimatedSize)
    {
        this.hashFunction = hashFunction;
        ByteStorage storage = new ByteStorage(estimatedSize, 0);
        this.buffer = storage;
    }

    @Override
    public final HashCode hash()
    {
        ByteStorage storage = this.buffer;
        // Hashes the array range from 0 to the storage's length().
        byte[] bytes = storage.toByteArray();
        int length = storage.length();
        HashCode hashCode = this.hashFunction.hashBytes(bytes, 0, length);
        return hashCode;
    }

    @Override
    public final Hasher putByte_2(byte b)
    {
        // Any Throwable from the write is rethrown unchanged through sneakyThrow, so checked
        // exceptions escape even though this method declares none.
        try
        {
            this.buffer.write(b);
            return this;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final PrimitiveSink putByte(byte b) throws IOException { this.buffer.write(b);

        return this; }


    @Override
    public final Hasher putBytes_2(byte[] bytes, int offset, int len)
    {
        try
        {
            this.buffer.write(bytes, offset, len);
            return this;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Hasher putBytes_3(ByteBuffer byteBuffer)
    {
        this.buffer.write(byteBuffer);
        return this;
    }

    @Override
    public final PrimitiveSink putBytes(byte[] bytes,int offset,int len) throws IOException { this.buffer.write(bytes,offset,len);

        return this; }

    @Override
    public final PrimitiveSink putBytes(ByteBuffer byteBuffer) { this.buffer.write(byteBuffer);

        return this; }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
