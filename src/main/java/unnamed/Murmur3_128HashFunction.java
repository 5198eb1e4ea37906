/*
 * Describes a 128-bit Murmur3 hash function identified only by its seed. It reports its width,
 * compares and hashes by seed, and creates hashers whose two state words both start at the seed
 * with no bytes consumed.
 */
package unnamed;

import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;

import java.io.Serializable;

public final class Murmur3_128HashFunction extends AbstractHashFunction implements Serializable {
    /**
     * Shared instances for seed 0 and for the seed held in Hashing.a_2.
     */
    public static final Murmur3_128HashFunction ZERO_SEED = new Murmur3_128HashFunction(0);
    public static final Murmur3_128HashFunction DEFAULT_SEED = new Murmur3_128HashFunction(Hashing.a_2);

    public final int seed;

    public Murmur3_128HashFunction(int seed) {
        super(0);
        this.seed = seed;
    }

    @Override
    public final int bits() {
        return 128;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Murmur3_128HashFunction) {
            Murmur3_128HashFunction other = (Murmur3_128HashFunction) object;
            return seed == other.seed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixing in the class's hash keeps this from equalling the bare seed; seed 0 hashes to the
        // class hash itself.
        int result = Murmur3_128HashFunction.class.hashCode();
        result ^= seed;
        return result;
    }

    @Override
    public final Hasher newHasher() {
        Murmur3_128Hasher hasher = new Murmur3_128Hasher(16);
        // Both state words start at the seed and the length at zero, so equal seeds give identical
        // starting hashers.
        hasher.h2 = hasher.h1 = seed;
        hasher.length = 0;
        return hasher;
    }

    @Override
    public final String toString() {
        return "Hashing.murmur3_128("+seed+")";
    }
}
