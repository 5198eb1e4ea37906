/*
 * A read-only view over a range of a byte array, given as array, start offset and length,
 * implementing zzacr's byte-string operations without copying the array. Each index the methods
 * receive is relative to the view and is shifted by offset before it touches bytes, so sub-ranges
 * made by zzc share the same array. Equality with another view or with a LiteralByteString
 * compares bytes in place; other zzacr kinds are asked to compare themselves.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzaed;

import java.io.IOException;

public final class BoundedByteString extends DefaultFlagsBase
{
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public BoundedByteString(byte[] bytes, int offset, int length)
    {
        zzacr.d(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte a(int index)
    {
        // The index is view-relative: with offset 4, a(0) reads bytes[4].
        return this.bytes[index + this.offset];
    }

    @Override
    public final void b(zzada output) throws IOException
    {
        output.zza(this.bytes, this.offset, this.length);
    }

    @Override
    public final int zzb()
    {
        return this.length;
    }

    @Override
    public final zzacr zzc(int start, int end)
    {
        // start and end are relative to this view, and the new view begins at this offset plus
        // start; for example, offset 4 and start 2 give a view starting at bytes[6] that is d
        // bytes long.
        int d = zzacr.d(start, end, this.length);
        if (d == 0)
        {
            // A zero result returns the shared zzacr.zza instance instead of a new empty view.
            return zzacr.zza;
        }
        return new BoundedByteString(this.bytes, this.offset + start, d);
    }

    @Override
    public final void zzd(byte[] bytes, int srcOffset, int dstOffset, int length)
    {
        // srcOffset is view-relative and is shifted by offset; dstOffset indexes the caller's
        // array unchanged.
        System.arraycopy(this.bytes, this.offset + srcOffset, bytes, dstOffset, length);
    }

    @Override
    public final boolean zzf(zzacr other)
    {
        int length = this.length;
        // For any other zzacr kind, the comparison is handed to that object's own zzf with this
        // view as the argument.
        if (!(other instanceof LiteralByteString) && !(other instanceof BoundedByteString))
        {
            return other.zzf(this);
        }
        int otherLength = other.zzb();
        if (length > otherLength)
        {
            StringBuilder sb = new StringBuilder(String.valueOf(length).length() + 18 + 
                    String.valueOf(length).length());
            sb.append("Length too large: ").append(length).append(length);
            throw new IllegalArgumentException(sb.toString());
        }
        if (length > other.zzb())
        {
            int ol = other.zzb();
            StringBuilder sb = new StringBuilder(String.valueOf(length).length() + 27 +
                    String.valueOf(ol).length());
            sb.append("Ran off end of other: 0, ").append(length).append(", ").append(ol);
            throw new IllegalArgumentException(sb.toString());
        }

        byte[] bytes = this.bytes;
        int offset = this.offset + 0;

        // LiteralByteString content starts at index 0 of its array, while a BoundedByteString
        // supplies its own offset; both are compared over this view's length, starting from this
        // view's offset.
        if (other instanceof LiteralByteString)
        {
            byte[] otherBytes = ((LiteralByteString)other).bytes;
            int otherOffset = 0;
            return zzacr.e(bytes, offset, otherBytes, otherOffset, length);
        }
        if (!(other instanceof BoundedByteString))
        {
            return other.zzc(0, length).equals(this.zzc(offset, length + offset));
        }
        byte[] otherBytes = ((BoundedByteString)other).bytes;
        int otherOffset = ((BoundedByteString)other).offset;
        return zzacr.e(bytes, offset, otherBytes, otherOffset, length);
    }

    @Override
    public final int zzg(int h, int offset, int length)
    {
        // Shifts the view-relative offset to an array index before passing the running value h on
        // to zzaed.a.
        return zzaed.a(h, this.bytes, this.offset + offset, length);
    }
}
