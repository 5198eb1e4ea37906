/*
 * Composes two Guava functions: apply runs g first and passes its result to f. Both must be
 * non-null at construction, and equality and hashing depend on the pair.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class FunctionComposition implements Function, Serializable {
    public final Function f;
    public final Function g;

    public FunctionComposition(Function f, Function g) {
        this.f = Preconditions.checkNotNull(f);
        this.g = Preconditions.checkNotNull(g);
    }

    @Override
    public final Object apply(Object obj) {
        return this.f.apply(this.g.apply(obj));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FunctionComposition) {
            FunctionComposition functionComposition = (FunctionComposition) obj;
            return this.g.equals(functionComposition.g) && this.f.equals(functionComposition.f);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR is symmetric, so swapping f and g gives the same hash even though equals then
        // returns false.
        return this.g.hashCode() ^ this.f.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as f(g); for example, functions printing as A and B give A(B).
        return this.f + "(" + this.g + ")";
    }
}
