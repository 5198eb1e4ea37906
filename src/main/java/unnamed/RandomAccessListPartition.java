package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A {@link ListPartition} for lists with the {@link RandomAccess} marker interface.
 */
public final class RandomAccessListPartition extends ListPartition implements RandomAccess {
    /**
     * Only adds the RandomAccess marker, so callers may treat indexed access as fast.
     */
    public RandomAccessListPartition(List list, int size) {
        super(list, size);
    }
}
