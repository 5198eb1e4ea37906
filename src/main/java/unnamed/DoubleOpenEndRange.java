/*
 * Represents a half-open range of doubles from start up to but not including endExclusive,
 * implementing Kotlin's OpenEndRange for membership, emptiness, equality and hashing.
 */
package unnamed;

import kotlin.ranges.OpenEndRange;

public final class DoubleOpenEndRange implements OpenEndRange {

    public final double start;

    public final double endExclusive;

    public DoubleOpenEndRange(final double start, final double endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public final boolean contains(final Comparable value) {
        // Any Number is converted to double, so an Integer 3 lies inside 1.0..<3.5 while 3.5 does
        // not.
        final double number = ((Number) value).doubleValue();
        return this.start <= number && number < this.endExclusive;
    }

    @Override
    public final boolean equals(final Object other) {
        // Empty ranges are equal to each other whatever their bounds, so 5..<2 equals 1..<1.
        return other instanceof DoubleOpenEndRange && (this.isEmpty()
                && ((DoubleOpenEndRange) other).isEmpty() || this.start == ((DoubleOpenEndRange) other)
                        .start && this.endExclusive == ((DoubleOpenEndRange) other).endExclusive);
    }

    @Override
    public final Comparable getEndExclusive() {
        return Double.valueOf(this.endExclusive);
    }

    @Override
    public final Comparable getStart() {
        return Double.valueOf(this.start);
    }

    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            // Every empty range hashes to -1, which matches equals treating all empty ranges as
            // equal.
            return -1;
        }
        else {
            int hash = Double.hashCode(this.start) * 31;
            return Double.hashCode(this.endExclusive) + hash;
        }
    }

    @Override
    public final boolean isEmpty() {
        // The negated less-than also makes a range with a NaN bound empty.
        return !(this.start < this.endExclusive);
    }

    @Override
    public final String toString() {
        return this.start + "..<" + this.endExclusive;
    }
}
