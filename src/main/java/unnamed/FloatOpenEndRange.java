/*
 * Half-open float range from start up to but not including endExclusive; the getters box bounds to
 * Float, and contains unboxes any Number.
 */
package unnamed;

import kotlin.ranges.OpenEndRange;

public final class FloatOpenEndRange implements OpenEndRange {
    public final float start;
    public final float endExclusive;

    @Override 
    public final boolean contains(Comparable value) {
        // A non-Number argument fails with ClassCastException; for 1f..<2f, 1f is contained and 2f
        // is not.
        float floatValue = ((Number) value).floatValue();
        return floatValue >= this.start && floatValue < this.endExclusive;
    }

    public FloatOpenEndRange(float start, float endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override 
    public final Comparable getEndExclusive() {
        return Float.valueOf(this.endExclusive);
    }

    @Override 
    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    @Override 
    public final boolean equals(Object other) {
        // All empty ranges equal each other, so 3..<3 equals 5..<1; other ranges must match on
        // both bounds.
        return (other instanceof FloatOpenEndRange) && ((isEmpty() && ((FloatOpenEndRange) other).isEmpty()) || (this.start == ((FloatOpenEndRange) other).start && this.endExclusive == ((FloatOpenEndRange) other).endExclusive));
    }

    @Override 
    public final boolean isEmpty() {
        // The negated less-than also makes a NaN bound count as empty.
        return !(this.start < this.endExclusive);
    }

    @Override 
    public final int hashCode() {
        // Every empty range hashes to -1, matching equals treating them as one value.
        return isEmpty() ? -1 : (31 * Float.hashCode(this.start)) + Float.hashCode(this.endExclusive);
    }

    @Override 
    public final String toString() {
        return this.start + "..<" + this.endExclusive;
    }
}
