/*
 * Builds an EqualityCheck for one value from a pair of Equal instances, with the value's type
 * picked by classId at construction: 0 takes a P2, 1 a TreeMap, 2 a Writer and any other value an
 * Either. Each branch hands EqualityCheck the two Equal instances, the cast value and a
 * branch-specific code (5, 4, 3 or 6), in differing argument orders.
 */
package unnamed;

import fj.Equal;
import fj.F;
import fj.P2;
import fj.data.Either;
import fj.data.TreeMap;
import fj.data.Writer;

public final class EqualityFunction implements F {
    public final int classId;
    public final Equal aEqk;
    public final Equal bEqk;

    public EqualityFunction(Equal equal, Equal equal2, int n) {
        this.classId = n;
        this.aEqk = equal;
        this.bEqk = equal2;
    }

    public final Object f(Object object) {
        switch (this.classId) {
            default: {
                // A value of the wrong type for classId fails at this or the other casts with
                // ClassCastException.
                Either either = (Either) object;
                Equal<Boolean> booleanEqual = Equal.booleanEqual;
                return new EqualityCheck(either, this.aEqk, this.bEqk, 6);
            }
            case 1: {
                TreeMap treeMap = (TreeMap) object;
                Equal<Boolean> booleanEqual = Equal.booleanEqual;
                return new EqualityCheck(this.aEqk, this.bEqk, treeMap, 4);
            }
            case 2: {
                Writer writer = (Writer) object;
                Equal<Boolean> booleanEqual = Equal.booleanEqual;
                return new EqualityCheck(this.aEqk, this.bEqk, writer, 3);
            }
            case 0: {
                P2 p2 = (P2) object;
                Equal<Boolean> booleanEqual = Equal.booleanEqual;
                return new EqualityCheck(this.aEqk, p2, this.bEqk, 5);
            }
        }
    }
}
