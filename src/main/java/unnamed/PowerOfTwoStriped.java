/*
 * Striped base that rounds the stripe count up to a power of two, so a key's index is its spread
 * hash masked to that size; get returns the stripe at that index.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;
import com.google.common.util.concurrent.Striped;

import java.math.RoundingMode;

public abstract class PowerOfTwoStriped<L> extends Striped<L> {
    public final int mask;

    public PowerOfTwoStriped(int stripes) {
        Preconditions.checkArgument(stripes > 0, "Stripes must be positive");
        // Example: 5 stripes gives a ceiling log2 of 3 and a mask of 7, which means 8 stripes;
        // above 2^30 the mask is -1 and keeps all bits.
        this.mask = stripes > 1073741824 ? -1 : (1 << IntMath.log2(stripes, RoundingMode.CEILING)) - 1;
    }

    @Override
    public final int indexFor(Object key) {
        int hashCode = key.hashCode();
        // spread the hash bits before masking
        int hash = hashCode ^ (hashCode >>> 20 ^ hashCode >>> 12);
        return this.mask & (hash >>> 4 ^ (hash >>> 7 ^ hash));
    }

    @Override
    public final L get(Object key) {
        return this.getAt(this.indexFor(key));
    }
}
