/*
 * Combines a list of Guava predicates into a logical AND that stops at the first predicate that
 * fails.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.io.Serializable;
import java.util.List;

public final class ConjunctionPredicate implements Predicate, Serializable {
    public final List predicates;

    public ConjunctionPredicate(List predicates) {
        this.predicates = predicates;
    }

    @Override
    public boolean apply(Object t) {
        // An empty list makes apply return true for any input. The list is kept as given and read
        // by index on each call, so later changes to it alter the result.
        for (int i = 0; i < this.predicates.size(); ++i) {
            if (((Predicate)this.predicates.get(i)).apply(t)) continue;
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ConjunctionPredicate) {
            ConjunctionPredicate that = (ConjunctionPredicate)obj;
            return this.predicates.equals(that.predicates);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equality and hashing both rest on the list, so equal lists give equal hashes; the
        // constant only offsets the list's own hash.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public String toString() {
        return Predicates.toStringHelper("and", this.predicates);
    }
}
