/*
 * An Ordering under which every pair of values compares equal, kept as one serializable INSTANCE.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.List;

public final class AllEqualOrdering extends Ordering implements Serializable
{
    public static final AllEqualOrdering INSTANCE = new AllEqualOrdering();

    @Override
    public final int compare(Object left, Object right)
    {
        return 0;
    }

    /**
     * With every element tied, sorting changes nothing, so both sorted copies just copy the input
     * in its iteration order.
     */
    @Override
    public final ImmutableList immutableSortedCopy(Iterable iterable)
    {
        return ImmutableList.copyOf(iterable);
    }

    /**
     * Reversing an all-equal order gives the same order, so the instance returns itself.
     */
    @Override
    public final Ordering reverse()
    {
        return this;
    }

    @Override
    public final List sortedCopy(Iterable iterable)
    {
        return Lists.newArrayList(iterable);
    }

    @Override
    public final String toString()
    {
        return "Ordering.allEqual()";
    }
}
