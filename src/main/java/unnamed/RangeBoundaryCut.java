/*
 * One class plays three kinds of range cut: kind 0 lies above every value, kind 1 lies below every
 * value, and any other kind sits just below its endpoint. Each method switches on kind, so the
 * unbounded kinds reject bound-type and endpoint questions with exceptions while the bounded kind
 * answers from endpoint. BELOW_ALL and ABOVE_ALL are the shared unbounded instances and compare by
 * identity. withLowerBound and withUpperBound rewrite a bounded cut for an open or closed bound in
 * a discrete domain.
 */
package unnamed;

import com.google.common.collect.BoundType;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;

import java.util.NoSuchElementException;

public final class RangeBoundaryCut extends RangeCut {

    public final int kind;

    public RangeBoundaryCut(Comparable c, int kind) {
        super(c);
        this.kind = kind;
    }

    @Override
    public final boolean isLessThan(Comparable value) {
        switch (kind) {
            case 0: {
                return false;
            }
            case 1: {
                return true;
            }
            default: {
                Range range = Range.f;
                return endpoint.compareTo(value) <= 0;
            }
        }
    }

    @Override
    public final Comparable greatestValueBelow(DiscreteDomain domain) {
        switch (kind) {
            case 0: {
                return domain.maxValue();
            }
            case 1: {
                throw new AssertionError();
            }
            default: {
                return domain.previous(endpoint);
            }
        }
    }

    @Override
    public final Comparable leastValueAbove(DiscreteDomain domain) {
        switch (kind) {
            case 0: {
                throw new AssertionError();
            }
            case 1: {
                return domain.minValue();
            }
            default: {
                return endpoint;
            }
        }
    }

    /**
     * As a lower bound the bounded cut includes endpoint, hence CLOSED; as an upper bound it
     * excludes it, hence OPEN.
     */
    @Override
    public final BoundType lowerBoundType() {
        switch (kind) {
            case 0: {
                throw new AssertionError("this statement should be unreachable");
            }
            case 1: {
                throw new IllegalStateException();
            }
            default: {
                return BoundType.CLOSED;
            }
        }
    }

    @Override
    public final BoundType upperBoundType() {
        switch (kind) {
            case 0: {
                throw new IllegalStateException();
            }
            case 1: {
                throw new AssertionError("this statement should be unreachable");
            }
            default: {
                return BoundType.OPEN;
            }
        }
    }

    /**
     * Example: endpoint 5 appends "[5"; the below-all cut appends "(-∞".
     */
    @Override
    public final void describeAsLowerBound(StringBuilder sb) {
        switch (kind) {
            case 0: {
                throw new AssertionError();
            }
            case 1: {
                sb.append("(-∞");
                return;
            }
            default: {
                sb.append('[').append(endpoint);
            }
        }

    }

    /**
     * Example: endpoint 5 appends "5)"; the above-all cut appends "+∞)".
     */
    @Override
    public final void describeAsUpperBound(StringBuilder sb) {
        switch (kind) {
            case 0: {
                sb.append("+∞)");
                return;
            }
            case 1: {
                throw new AssertionError();
            }
            default: {
                sb.append(endpoint).append(')');
            }
        }
    }

    /**
     * Only the bounded kind exposes its endpoint; both unbounded kinds throw.
     */
    @Override
    public Comparable getEndpoint() {
        switch (kind) {
            case 0: {
                throw new IllegalStateException("range unbounded on this side");
            }
            case 1: {
                throw new IllegalStateException("range unbounded on this side");
            }
            default: {
                return super.getEndpoint();
            }
        }
    }

    /**
     * Below-all is replaced by belowValue of the domain minimum when the domain has one; if
     * minValue throws NoSuchElementException the domain has no minimum and the cut is returned
     * unchanged.
     */
    @Override
    public RangeCut canonical(DiscreteDomain domain) {
        switch (kind) {
            case 0: {
                return this;
            }
            case 1: {
                try {
                    return belowValue(domain.minValue());
                } catch (NoSuchElementException e) {
                    return this;
                }
            }
            default: {
                return this;
            }
        }
    }

    /**
     * Unbounded cuts equal only themselves: above-all compares greater and below-all less than any
     * other cut, while bounded cuts use the superclass comparison.
     */
    @Override
    public int compareTo(Object o) {
        switch (kind) {
            case 0: {
                return ((RangeCut) o == this) ? 0 : 1;
            }
            case 1: {
                return ((RangeCut) o == this) ? 0 : -1;
            }
            default: {
                return super.compareTo(o);
            }
        }
    }

    @Override
    public int compareTo(RangeCut o) {
        return compareEndpoints(o);
    }

    /**
     * Same ordering as compareTo(Object), reached through the RangeCut overload.
     */
    public int compareEndpoints(RangeCut right) {
        switch (kind) {
            case 0: {
                return (right == this) ? 0 : 1;
            }
            case 1: {
                return (right == this) ? 0 : -1;
            }
            default: {
                return super.compareTo(right);
            }
        }
    }

    /**
     * Unbounded cuts hash by identity, matching compareTo treating them equal only to themselves;
     * bounded cuts hash by endpoint.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            case 0: {
                return System.identityHashCode(this);
            }
            case 1: {
                return System.identityHashCode(this);
            }
            default: {
                return endpoint.hashCode();
            }
        }
    }

    @Override
    public final RangeCut withLowerBound(BoundType boundType, DiscreteDomain domain) {
        switch (kind) {
            case 0: {
                throw new AssertionError("this statement should be unreachable");
            }
            case 1: {
                throw new IllegalStateException();
            }
            default: {
                switch (boundType) {
                    case CLOSED: {
                        return this;
                    }
                    case OPEN: {
                        // In the integers [5 and (4 hold the same values, so an open lower bound
                        // turns the cut for 5 into the cut above 4; when endpoint has no
                        // predecessor, BELOW_ALL is returned.
                        Comparable previous = domain.previous(endpoint);
                        return (previous == null) ? BELOW_ALL : new AboveValue(previous);
                    }
                    default: {
                        throw new AssertionError();
                    }
                }

            }
        }
    }

    @Override
    public final RangeCut withUpperBound(BoundType boundType, DiscreteDomain domain) {
        switch (kind) {
            case 0: {
                throw new IllegalStateException();
            }
            case 1: {
                throw new AssertionError("this statement should be unreachable");
            }
            default: {
                switch (boundType) {
                    case CLOSED: {
                        // In the integers 5) and 4] hold the same values, so a closed upper bound
                        // turns the cut for 5 into the cut above 4.
                        Comparable previous = domain.previous(endpoint);
                        return (previous == null) ? ABOVE_ALL : new AboveValue(previous);
                    }
                    case OPEN: {
                        return this;
                    }
                    default: {
                        throw new AssertionError();
                    }
                }
            }
        }
    }

    /**
     * Bounded cuts print endpoint between a backslash and a slash, e.g. \5/ for endpoint 5.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 0: {
                return "+∞";
            }
            case 1: {
                return "-∞";
            }
            default: {
                return "\\" + endpoint + "/";
            }
        }
    }

    /**
     * Shared unbounded cuts; for kinds 0 and 1 every method in this class throws or returns before
     * reading endpoint.
     */
    public static final RangeBoundaryCut BELOW_ALL = new RangeBoundaryCut("", 1);
    public static final RangeBoundaryCut ABOVE_ALL = new RangeBoundaryCut("", 0);

}
