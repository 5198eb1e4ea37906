/*
 * Holds four values and, given a fifth, either builds a Curry6 from all five plus its variant
 * number or returns them as a five-element product.
 */
package unnamed;

import fj.F;
import fj.P;

public final class Partial5Function implements F {

    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public Partial5Function(final int variant, final Object first, final Object second, final Object third, final Object fourth) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object f(final Object fifth) {
        // Variants 0 to 2 are passed on to Curry6. Any other variant, for example 3 with stored a,
        // b, c, d and argument e, yields P.p(a, b, c, d, e).
        switch (this.variant) {
            case 0: return new Curry6(this.first, this.second, this.third, this.fourth, fifth, 0);
            case 1: return new Curry6(this.first, this.second, this.third, this.fourth, fifth, 1);
            case 2: return new Curry6(this.first, this.second, this.third, this.fourth, fifth, 2);
            default: return P.p(this.first, this.second, this.third, this.fourth, fifth);
        }
    }
}
