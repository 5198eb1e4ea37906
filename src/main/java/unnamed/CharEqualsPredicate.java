/*
 * Tests whether its boxed Character argument equals target and returns a boxed Boolean; an
 * argument of another type throws ClassCastException.
 */
package unnamed;

import fj.F;

public final class CharEqualsPredicate implements F {

    public final char target;

    public CharEqualsPredicate(char target) {
        super();
        this.target = target;
    }

    public Object f(Object value) {
        return ((char) ((Character) value)) == (target);
    }
}
