/*
 * Describes a 32-bit hash function whose hashers are backed by a java.util.zip.Checksum. newHasher
 * asks the supplier for a Checksum and pairs it with this function in a ChecksumHasher, and
 * toString reports the given name.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;

import java.io.Serializable;
import java.util.zip.Checksum;

public final class ChecksumHashFunction extends AbstractHashFunction implements Serializable
{
    public final Supplier2 supplier;
    public final int bits;
    public final String name;

    public ChecksumHashFunction(Hashing.a supplier, String name)
    {
        super(0);
        this.supplier = ((Supplier2)Preconditions.checkNotNull(supplier));
        // The width is fixed at 32 here. The check's condition is the constant true, so it never
        // throws.
        Preconditions.checkArgument(true, "bits (%s) must be either 32 or 64", 32);
        this.bits = 32;
        this.name = ((String)Preconditions.checkNotNull(name));
    }

    @Override
    public final int bits()
    {
        return this.bits;
    }

    @Override
    public final Hasher newHasher()
    {
        ChecksumHasher checksumHasher = new ChecksumHasher(this, (Checksum) this.supplier.get());

        return checksumHasher;
    }

    @Override
    public final String toString()
    {
        return this.name;
    }
}
