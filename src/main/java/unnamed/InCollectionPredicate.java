/*
 * A Guava Predicate that holds for values contained in a fixed collection, matching Predicates.in
 * as its toString shows. Equality and hash code come from the collection, so two predicates over
 * equal collections are equal.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import java.io.Serializable;
import java.util.Collection;

public final class InCollectionPredicate<T> implements Predicate<T>, Serializable {
    public final Collection<?> collection;

    public InCollectionPredicate(Collection<?> collection) {
        // A null collection fails here with NullPointerException rather than at the first call to
        // apply.
        this.collection = Preconditions.checkNotNull(collection);
    }

    @Override
    public final boolean apply(T t) {
        // Some collections throw from contains when given null or an element of a foreign type.
        // Those throws are read as "not contained" and give false; for example, a TreeSet of
        // strings asked about an Integer.
        try {
            return this.collection.contains(t);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Only the collections are compared, so the result follows the collection's own equals; a
        // List and a Set with the same elements are not equal.
        if (other instanceof InCollectionPredicate) {
            InCollectionPredicate inCollectionPredicate = (InCollectionPredicate) other;
            return this.collection.equals(inCollectionPredicate.collection);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.collection.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Predicates.in(");
        stringBuilder.append(this.collection);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
