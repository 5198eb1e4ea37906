package unnamed;

import com.google.common.base.Equivalence;

/**
 * STRONG matches values by equals() and WEAK by reference identity, so two equal but distinct
 * objects are the same key only under STRONG.
 */
public enum EquivalenceStrength {
    STRONG {
        /**
         * Returns the default equivalence function for this strength, using equals or identity as
         * appropriate.
         */
        @Override
        public Equivalence<Object> defaultEquivalence() {
            return Equivalence.equals();
        }
    },
    WEAK {
        /** Returns the default equivalence function for this strength, using equals or identity. */
        @Override
        public Equivalence<Object> defaultEquivalence() {
            return Equivalence.identity();
        }
    };

    /** Returns the default equivalence function for this strength. */
    public abstract Equivalence<Object> defaultEquivalence();

}
