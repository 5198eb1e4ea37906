/*
 * Implements the active state of a ComparisonChain. Each compare method computes a comparison
 * result and passes it to fromCompareResult, which picks the next chain state. A negative result
 * yields LESS, a positive one yields GREATER, and zero keeps ACTIVE so later comparisons can still
 * decide the order. result returns 0 because in this state every comparison so far was equal.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

public final class ComparisonChainImpl extends ComparisonChain {
    /**
     * For example, Integer.compare(3, 5) gives -1, which maps to LESS; equal values give 0 and
     * keep ACTIVE.
     */
    public static ComparisonChain fromCompareResult(int i) {
        return i < 0 ? ComparisonChain.LESS : i > 0 ? ComparisonChain.GREATER : ComparisonChain.ACTIVE;
    }

    @Override // com.google.common.collect.ComparisonChain
    public final ComparisonChain compare(Comparable comparable, Comparable comparable2) {
        return fromCompareResult(comparable.compareTo(comparable2));
    }

    @Override // com.google.common.collect.ComparisonChain
    public final ComparisonChain compareFalseFirst(boolean z, boolean z2) {
        return fromCompareResult(Boolean.compare(z, z2));
    }

    @Override // com.google.common.collect.ComparisonChain
    public final ComparisonChain compareTrueFirst(boolean z, boolean z2) {
        // The arguments are swapped relative to compareFalseFirst: comparing true with false
        // computes Boolean.compare(false, true) = -1, so true sorts first.
        return fromCompareResult(Boolean.compare(z2, z));
    }

    @Override // com.google.common.collect.ComparisonChain
    public final ComparisonChain compare(Object obj, Object obj2, Comparator comparator) {
        return fromCompareResult(comparator.compare(obj, obj2));
    }

    @Override // com.google.common.collect.ComparisonChain
    public final ComparisonChain compare(double d, double d2) {
        // Double.compare places NaN above every other value and -0.0 below 0.0, unlike the < and >
        // operators.
        return fromCompareResult(Double.compare(d, d2));
    }

    @Override // com.google.common.collect.ComparisonChain
    public final ComparisonChain compare(float f, float f2) {
        return fromCompareResult(Float.compare(f, f2));
    }

    @Override // com.google.common.collect.ComparisonChain
    public final ComparisonChain compare(int i, int i2) {
        return fromCompareResult(Integer.compare(i, i2));
    }

    @Override // com.google.common.collect.ComparisonChain
    public final ComparisonChain compare(long j, long j2) {
        return fromCompareResult(Long.compare(j, j2));
    }

    @Override // com.google.common.collect.ComparisonChain
    public final int result() {
        return 0;
    }
}
