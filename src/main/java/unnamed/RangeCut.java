/*
 * Abstract boundary point of a Guava range, ordered by endpoint and, when endpoints are equal, by
 * whether the cut is an AboveValue. Equality follows this order, and subclasses supply bound
 * types, descriptions and discrete-domain steps.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.BoundType;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;

import java.io.Serializable;

public abstract class RangeCut implements Comparable, Serializable {

    public final Comparable endpoint;

    public RangeCut(Comparable endpoint) {
        super();
        this.endpoint = endpoint;
    }

    /**
     * A null value throws NullPointerException before any cut is built.
     */
    public static RangeBoundaryCut belowValue(Comparable value) {
        return new RangeBoundaryCut(Preconditions.checkNotNull(value), 2);
    }

    /**
     * By default a cut is its own canonical form.
     */
    public RangeCut canonical(DiscreteDomain domain) {
        return this;
    }

    public int compareTo(RangeCut that) {
        // A sentinel argument decides the result by identity alone, before any endpoint is read.
        if (that == RangeBoundaryCut.BELOW_ALL) {
            return 1;
        } else if (that == RangeBoundaryCut.ABOVE_ALL) {
            return -1;
        } else {
            Comparable otherEndpoint = that.endpoint;
            Range ignoredRange = Range.f;
            int result = this.endpoint.compareTo(otherEndpoint);
            if (result != 0) {
                return result;
            } else {
                // With both endpoints equal to 5, a cut that is not an AboveValue against an
                // AboveValue gives Boolean.compare(false, true) = -1, so it sorts first. Two cuts
                // of the same kind compare as 0.
                boolean thisAbove = ((Object) this) instanceof AboveValue;
                boolean thatAbove = that instanceof AboveValue;
                Boolean thisAboveBoxed = thisAbove;
                Boolean thatAboveBoxed = thatAbove;
                return Boolean.compare(thisAboveBoxed, thatAboveBoxed);
            }
        }
    }

    public abstract void describeAsLowerBound(StringBuilder sb);

    public abstract void describeAsUpperBound(StringBuilder sb);

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RangeCut) {
            RangeCut other = (RangeCut) obj;

            // Endpoints of incomparable types throw ClassCastException in compareTo, and catching
            // it makes those cuts unequal instead of failing.
            try {
                boolean same = this.compareTo(other) == 0;
                return same;
            } catch (ClassCastException ignored) {
                ;
            }
        }

        return false;
    }

    public Comparable getEndpoint() {
        return this.endpoint;
    }

    public abstract Comparable leastValueAbove(DiscreteDomain domain);

    public abstract boolean isLessThan(Comparable value);

    /**
     * Because equals is final and based on compareTo, any two cuts that compare as 0 must return
     * the same hash.
     */
    @Override
    public abstract int hashCode();

    public abstract Comparable greatestValueBelow(DiscreteDomain domain);

    public abstract BoundType lowerBoundType();

    public abstract BoundType upperBoundType();

    public abstract RangeCut withLowerBound(BoundType boundType, DiscreteDomain domain);

    public abstract RangeCut withUpperBound(BoundType boundType, DiscreteDomain domain);

    @Override
    public int compareTo(Object other) {
        return this.compareTo((RangeCut) other);
    }
}
