/*
 * A Guava Ordering that compares non-null Comparables with their own compareTo and is shared
 * through the single INSTANCE. The null-tolerant variants are built on first request and cached.
 * reverse returns the shared ReverseOrdering instance.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class NaturalOrdering extends Ordering<Comparable> implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();
    /**
     * Transient, so after deserialization these caches are null and are rebuilt on the next
     * request.
     */
    public transient Ordering<Comparable> nullsFirst;
    public transient Ordering<Comparable> nullsLast;

    public int compare(Comparable comparable, Comparable comparable2) {
        // Rejects null with NullPointerException before comparing; callers that need nulls use
        // nullsFirst or nullsLast.
        Preconditions.checkNotNull(comparable);
        Preconditions.checkNotNull(comparable2);
        return comparable.compareTo(comparable2);
    }

    @SuppressWarnings("unchecked")
    @Override // com.google.common.collect.Ordering
    public <S extends Comparable> Ordering<S> nullsFirst() {
        Ordering<Comparable> ordering = this.nullsFirst;
        if (ordering != null) {
            return (Ordering<S>) ordering;
        }
        Ordering<Comparable> nullsFirst = super.nullsFirst();
        this.nullsFirst = nullsFirst;
        return (Ordering<S>) nullsFirst;
    }

    @SuppressWarnings("unchecked")
    @Override // com.google.common.collect.Ordering
    public <S extends Comparable> Ordering<S> nullsLast() {
        Ordering<Comparable> ordering = this.nullsLast;
        if (ordering != null) {
            return (Ordering<S>) ordering;
        }
        Ordering<Comparable> nullsLast = super.nullsLast();
        this.nullsLast = nullsLast;
        return (Ordering<S>) nullsLast;
    }

    @SuppressWarnings("unchecked")
    @Override // com.google.common.collect.Ordering
    public <S extends Comparable> Ordering<S> reverse() {
        // Builds no new wrapper: every call returns the same ReverseOrdering.INSTANCE.
        return (Ordering<S>) ReverseOrdering.INSTANCE;
    }

    public String toString() {
        return "Ordering.natural()";
    }
}
