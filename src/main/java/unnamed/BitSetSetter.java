/*
 * Turns a BitSet into a one-argument effect that writes into the shared bitSet, choosing how by
 * kind. Kind 0 takes a Boolean and sets bit 0 only when it is true. Every other kind takes a P2 of
 * (Boolean, Integer) and writes the boolean at the integer index.
 */
package unnamed;

import fj.F;
import fj.P2;
import fj.data.Java;
import fj.data.List;
import fj.function.Effect1;

import java.util.BitSet;

public final class BitSetSetter implements Effect1 {

    public final int kind;
    public final BitSet bitSet;

    public BitSetSetter(BitSet bitSet, int kind) {
        this.kind = kind;
        this.bitSet = bitSet;
    }

    @Override
    public final void f(Object t) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) t;
                F<List<Boolean>, BitSet> f = Java.List_BitSet;
                // A false value leaves bit 0 as it was instead of clearing it, so a bit set by an
                // earlier call stays set.
                if (bool.booleanValue()) {
                    this.bitSet.set(0);
                    return;
                }
                return;
            case 1:
                P2 p2 = (P2) t;
                F<List<Boolean>, BitSet> f2 = Java.List_BitSet;
                // The index comes from the second component and the value from the first, so
                // P2(true, 5) sets bit 5; a negative index makes BitSet throw
                // IndexOutOfBoundsException.
                this.bitSet.set(((Integer) p2._2()).intValue(), ((Boolean) p2._1()).booleanValue());
                return;
            case 2:
                P2 p22 = (P2) t;
                F<List<Boolean>, BitSet> f3 = Java.List_BitSet;
                this.bitSet.set(((Integer) p22._2()).intValue(), ((Boolean) p22._1()).booleanValue());
                return;
            default:
                P2 p23 = (P2) t;
                F<List<Boolean>, BitSet> f4 = Java.List_BitSet;
                this.bitSet.set(((Integer) p23._2()).intValue(), ((Boolean) p23._1()).booleanValue());
                return;
        }
    }
}
