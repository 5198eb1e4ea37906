/*
 * Computes an encoded identifier anew on every get, without caching. Mode 0 hashes a String source
 * with 128-bit murmur3; any other mode takes the zzacr source's zzm() bytes. In both modes the
 * bytes go through owner.a's encode.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzmz;
import com.google.common.base.Supplier;
import com.google.common.hash.Hashing;

import java.io.Serializable;

public final class EncodedIdSupplier implements Supplier {
    public final int mode;
    public final zzmz owner;
    public final Serializable source;

    public EncodedIdSupplier(zzmz zzmzVar, Serializable serializable, int i) {
        this.mode = i;
        this.owner = zzmzVar;
        this.source = serializable;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0: {
                zzmz zzmzVar = this.owner;
                // getBytes() uses the platform default charset, so the same string can hash
                // differently under another default charset. A single zero byte follows the
                // string's bytes.
                byte[] asBytes = Hashing.murmur3_128().newHasher().putBytes(((String) this.source).getBytes()).putByte((byte) 0).putBytes("".getBytes()).hash().asBytes();
                return zzmzVar.a.encode(asBytes);
            }
            default:
                // Here source must be a zzacr, or the cast fails.
                return this.owner.a.encode(((zzacr) this.source).zzm());
        }
    }
}
