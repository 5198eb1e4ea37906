/*
 * Prepares four ten-element long arrays from a FieldElementSource so that copyArray can later
 * multiply by one of them. The private constructor stores its fourth array as precomputed and
 * gives the other three to LongArrayTriple. It fills the first array from LongArrayOps.sum of the
 * point's secondSlot and firstSlot, and the second from LongArrayOps.sub of the same pair. It
 * copies ten longs of thirdSlot into precomputed, and computes the third array from t and
 * FieldConstants.FACTOR.
 */
package unnamed;

public final class FieldElementPrecomp extends LongArrayTriple {
    public final long[] precomputed;

    public FieldElementPrecomp(FieldElementSource fieldElementSource) {
        this(fieldElementSource, new long[10], new long[10], new long[10], new long[10]);
    }

    private FieldElementPrecomp(FieldElementSource fieldElementSource, long[] first, long[] second,
            long[] precomputed, long[] third) {
        super(first, second, third);
        this.precomputed = precomputed;
        DispatchHolder createXYZT = fieldElementSource.point;
        LongArrayOps.sum(first, (long[]) createXYZT.secondSlot, (long[]) createXYZT.firstSlot);
        LongArrayOps.sub(second, (long[]) createXYZT.secondSlot, (long[]) createXYZT.firstSlot);
        System.arraycopy((long[]) createXYZT.thirdSlot, 0, this.precomputed, 0, 10);
        LongArrayOps.mult(third, fieldElementSource.t, FieldConstants.FACTOR);
    }

    @Override // unnamed.LongArrayTriple
    public final void copyArray(long[] sink, long[] source) {
        LongArrayOps.mult(sink, source, this.precomputed);
    }
}
