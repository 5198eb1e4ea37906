/*
 * Iterates a zzee from index 0 up to its zzd() count, which is fixed at construction. zza returns
 * source.a at each index and next boxes that value as a Byte; removal is unsupported.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzdz;
import com.google.android.gms.internal.auth.zzee;

import java.util.NoSuchElementException;

public final class ByteArrayIterator implements zzdz {

    public ByteArrayIterator(zzee source) {
        this.source = source;
        this.position = 0;
        this.size = source.zzd();
    }

    public int position;
    public final int size;
    public final zzee source;
    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        return Byte.valueOf(zza());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final byte zza() {
        int i = this.position;
        // The bounds check comes before the increment, so an exhausted iterator keeps its position
        // at size.
        if(i >= this.size) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.source.a(i);
    }
}
