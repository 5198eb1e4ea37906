/*
 * Equivalence that uses the objects' own equals and hashCode; Guava's Equivalence base class
 * handles nulls itself, so these methods receive only non-null arguments.
 */
package unnamed;

import com.google.common.base.Equivalence;

import java.io.Serializable;

public final class EqualsEquivalence extends Equivalence implements Serializable {

    public static final EqualsEquivalence INSTANCE = new EqualsEquivalence();

    @Override
    public final boolean doEquivalent(Object object, Object object2) {
        return object.equals(object2);
    }

    @Override
    public final int doHash(Object object) {
        return object.hashCode();
    }
}
