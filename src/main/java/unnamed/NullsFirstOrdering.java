/*
 * Wraps a Guava Ordering so that nulls sort before every non-null value, deferring to the delegate
 * only when both sides are non-null. Equality and hash follow the delegate. The derived orderings
 * reuse this wrapper or unwrap it rather than stacking new ones.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class NullsFirstOrdering extends Ordering implements Serializable {
    public final Ordering delegate;

    public NullsFirstOrdering(Ordering delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.common.collect.Ordering, java.util.Comparator
    public int compare(Object left, Object right) {
        // Identical references, including two nulls, compare equal; e.g. compare(null, x) is -1
        // and compare(x, null) is 1.
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        return this.delegate.compare(left, right);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NullsFirstOrdering) {
            return this.delegate.equals(((NullsFirstOrdering) obj).delegate);
        }
        return false;
    }

    public int hashCode() {
        return this.delegate.hashCode() ^ 957692532;
    }

    @Override // com.google.common.collect.Ordering
    public Ordering nullsFirst() {
        return this;
    }

    @Override // com.google.common.collect.Ordering
    public Ordering nullsLast() {
        return this.delegate.nullsLast();
    }

    @Override // com.google.common.collect.Ordering
    public Ordering reverse() {
        // Reversing also moves nulls to the end, so the whole order is mirrored.
        return this.delegate.reverse().nullsLast();
    }

    public String toString() {
        return this.delegate + ".nullsFirst()";
    }
}
