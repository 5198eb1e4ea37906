/*
 * A Guava Ordering that puts nulls after every non-null value and defers to the wrapped ordering
 * for everything else. Calling nullsFirst, nullsLast or reverse returns an equivalent ordering
 * without stacking further null wrappers.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class NullsLastOrdering extends Ordering implements Serializable {
    public final Ordering ordering;

    public NullsLastOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Same reference, including two nulls, compares equal before the null checks run.
        if (left == right) {
            return 0;
        }
        if (left == null) {
            // A null left side sorts later: compare(null, "a") gives 1 and compare("a", null)
            // gives -1.
            return 1;
        }
        if (right == null) {
            return -1;
        }
        return this.ordering.compare(left, right);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NullsLastOrdering) {
            // Two wrappers are equal when their wrapped orderings are equal.
            return this.ordering.equals(((NullsLastOrdering) obj).ordering);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The XOR keeps this wrapper's hash from matching the wrapped ordering's hash.
        return this.ordering.hashCode() ^ -921210296;
    }

    @Override
    public final Ordering nullsFirst() {
        // Nulls-first replaces the wrapper instead of nesting in it.
        return this.ordering.nullsFirst();
    }

    @Override
    public final Ordering nullsLast() {
        // Already nulls-last, so the same instance is returned.
        return this;
    }

    @Override
    public final Ordering reverse() {
        // Reversing flips the null position too, so reversed nulls-last becomes the reversed
        // wrapped ordering with nulls first.
        return this.ordering.reverse().nullsFirst();
    }

    @Override
    public final String toString() {
        return this.ordering + ".nullsLast()";
    }
}
