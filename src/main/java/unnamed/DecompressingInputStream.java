/*
 * Exposes two byte sources as an InputStream, chosen by the constructor used: kind 0 produces
 * bytes by inflating through the zzmu passed in, and kind 1 reads and skips through a zzacv.
 * Single-byte reads use the same source as bulk reads, and skip is forwarded only for kind 1.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzacv;
import com.google.android.gms.internal.measurement.zzmu;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;

public final class DecompressingInputStream extends InputStream
{

    // 0: inflates through the zzmu's Inflater, 1: reads from a zzacv
    public final int kind;
    public final Object source;

    public DecompressingInputStream(zzmu inflaterHolder)
    {
        super();
        kind = 0;
        source = inflaterHolder;
    }

    public DecompressingInputStream(zzmu owner, zzacv reader)
    {
        super();
        kind = 1;
        source = reader;
    }

    @Override
    public final int read()
        throws IOException
    {
        switch (kind)
        {
        default:
            byte single[] = new byte[1];
            // The byte is masked to 0..255, e.g. 0xF0 returns 240 rather than -16; 0xffffffff
            // equals -1 and signals end of stream.
            return ((zzacv)source).zzK(single, 0, 1) != -1 ? single[0] & 0xff : 0xffffffff;

        case 0:
            byte inflatedByte[] = new byte[1];
            // Delegates to the bulk read below so the inflate handling lives in one place.
            return read(inflatedByte, 0, 1) != -1 ? inflatedByte[0] & 0xff : -1;
        }
    }

    @Override
    public final int read(byte buffer[], int offset, int length)
        throws IOException
    {
        switch (kind)
        {
        default:
            return ((zzacv)source).zzK(buffer, offset, length);

        case 0:
            zzmu inflaterHolder = (zzmu)source;
            int inflated;
            try
            {
                inflated = inflaterHolder.d.inflate(buffer, offset, length);
            }
            catch (DataFormatException e)
            {
                // DataFormatException is wrapped so callers deal only with IOException.
                throw new IOException(e);
            }
            if (inflated > 0)
            {
                return inflated;
            }
            // Inflating nothing is normal only when zero bytes were requested.
            if (length == 0)
            {
                return 0;
            }
            // No output and no unconsumed input together count as end of stream.
            if (inflaterHolder.d.getRemaining() == 0)
            {
                return -1;
            }
            int remaining = inflaterHolder.d.getRemaining();
            // Input remains but nothing came out; this is raised as an error because returning 0
            // for a non-zero request would leave callers looping.
            throw new IOException((new StringBuilder(70 + String.valueOf(length).length() + String.valueOf(remaining).length())).append("Read no bytes (requested up to ").append(length).append(") but did not reach end of stream, had ").append(remaining).toString());
        }
    }

    @Override
    public long skip(long count)
        throws IOException
    {
        switch (kind)
        {
        default:
            // Kind 0 uses InputStream's own skip, which reads the bytes and discards them.
            return super.skip(count);

        case 1:
            zzacv reader = (zzacv)source;
            // zzL takes an int, so the count is capped, e.g. 5000000000 becomes 2147483647, and
            // the capped count is what gets returned.
            count = Math.min(count, 0x7fffffffL);
            int toSkip = (int)count;
            if (count > 0L)
            {
                reader.zzL(toSkip);
                return count;
            } else
            {
                return 0L;
            }
        }
    }
}
