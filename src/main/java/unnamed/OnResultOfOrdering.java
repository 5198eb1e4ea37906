/*
 * Orders values by comparing a function's results with an inner ordering. Two instances are equal
 * when both the function and the ordering are equal.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class OnResultOfOrdering extends Ordering implements Serializable {
    public final Function function;
    public final Ordering ordering;

    public OnResultOfOrdering(Function function, Ordering ordering) {
        // Null arguments fail here at construction rather than on the first compare.
        this.function = Preconditions.checkNotNull(function);
        this.ordering = Preconditions.checkNotNull(ordering);
    }

    @Override
    public final int compare(Object objectL, Object objectR) {
        // The function runs once per argument in each comparison. With a length function and
        // natural ordering, "ab" against "c" compares 2 with 1 and gives a positive result.
        return this.ordering.compare(this.function.apply(objectL), this.function.apply(objectR));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof OnResultOfOrdering)) {
            OnResultOfOrdering onResultOfOrdering = (OnResultOfOrdering) obj;
            return this.function.equals(onResultOfOrdering.function) && this.ordering.equals(onResultOfOrdering.ordering);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.function, this.ordering);
    }

    @Override
    public final String toString() {
        return this.ordering + ".onResultOf(" + this.function + ")";
    }
}
