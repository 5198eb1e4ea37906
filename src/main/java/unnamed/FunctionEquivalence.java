/*
 * Equivalence that compares values by first mapping each through a function and then applying a
 * second equivalence to the results. Both parts must be non-null at construction, and together
 * they decide the wrapper's own equals, hashCode and toString.
 */
package unnamed;

import com.google.common.base.Equivalence;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class FunctionEquivalence extends Equivalence implements Serializable {
    public final Equivalence equivalence;
    public final Function function;

    public FunctionEquivalence(Function function, Equivalence equivalence) {
        this.function = Preconditions.checkNotNull(function);
        this.equivalence = Preconditions.checkNotNull(equivalence);
    }

    @Override
    public final boolean doEquivalent(Object first, Object second) {
        Function fn = this.function;
        // Example: with a string-length function and an equals equivalence, "ab" and "cd" are
        // equivalent because both map to 2.
        return this.equivalence.equivalent(fn.apply(first), fn.apply(second));
    }

    @Override
    public final int doHash(Object obj) {
        // Hashes the mapped value, so values that are equivalent after mapping get the same hash.
        return this.equivalence.hash(this.function.apply(obj));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof FunctionEquivalence) && this.function.equals(((FunctionEquivalence) obj).function) && this.equivalence.equals(((FunctionEquivalence) obj).equivalence)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.function, this.equivalence);
    }

    @Override
    public final String toString() {
        return this.equivalence + ".onResultOf(" + this.function + ")";
    }
}
