/*
 * Single-use Guava-style hasher over a javax.crypto.Mac: every update feeds the Mac, and hash()
 * returns the doFinal bytes as a ByteArrayHashCode. The first hash() call sets hashed, after which
 * any update or hash throws IllegalStateException.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;

import javax.crypto.Mac;

public final class MacHasher extends Hasher2 {
    
    public final Mac mac;
    public boolean hashed;
    
    public MacHasher(final Mac mac) {
        super();
        this.mac = mac;
    }
    
    @Override
    public final void update(final byte n) {
        this.ensureNotHashed();
        this.mac.update(n);
    }
    
    @Override
    public final void update(ByteBuffer byteBuffer) {
        this.ensureNotHashed();
        Preconditions.checkNotNull(byteBuffer);
        this.mac.update(byteBuffer);
    }
    
    @Override
    public final void update(final byte[] input) {
        this.ensureNotHashed();
        this.mac.update(input);
    }
    
    @Override
    public final void update(final byte[] input, final int offset, final int len) {
        this.ensureNotHashed();
        this.mac.update(input, offset, len);
    }
    
    public final void ensureNotHashed() {
        Preconditions.checkState(!this.hashed, "Cannot re-use a Hasher after calling hash() on it");
    }
    
    @Override
    public final HashCode hash() {
        this.ensureNotHashed();
        // The flag is set before doFinal, so the hasher cannot be reused even if doFinal throws.
        this.hashed = true;
        return new ByteArrayHashCode(this.mac.doFinal());
    }
}
