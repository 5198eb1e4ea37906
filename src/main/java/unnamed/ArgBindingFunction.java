/*
 * Builds a value from two bound objects plus the function argument, with kind choosing the shape.
 * Kinds 0 through 4 each yield an IndexedCapture whose index equals the kind; any other kind
 * yields a fj three-element product of first, second and the argument.
 */
package unnamed;

import fj.F;
import fj.P;

public final class ArgBindingFunction implements F {
    public final int kind;
    public final Object first;
    public final Object second;

    public ArgBindingFunction(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object f(final Object o) {
        // Example: kind 2 applied to x returns IndexedCapture(first, second, x, 2), while kind 7
        // falls to the default and returns P.p(first, second, x).
        switch (this.kind) {
            case 0: {
                return new IndexedCapture(this.first, this.second, o, 0);
            }
            case 1: {
                return new IndexedCapture(this.first, this.second, o, 1);
            }
            case 2: {
                return new IndexedCapture(this.first, this.second, o, 2);
            }
            case 3: {
                return new IndexedCapture(this.first, this.second, o, 3);
            }
            case 4: {
                return new IndexedCapture(this.first, this.second, o, 4);
            }
            default: {
                return P.p(this.first, this.second, o);
            }
        }
    }
}
