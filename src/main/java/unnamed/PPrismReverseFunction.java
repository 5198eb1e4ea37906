/*
 * Wraps a PPrism as a function. Modes 0 through 11 build a value with reverseGet, and any other
 * mode tries a match with getOption.
 */
package unnamed;

import fj.F;
import fj.data.optic.PPrism;

public final class PPrismReverseFunction implements F {
    public final PPrism prism;

    public final int mode;

    public PPrismReverseFunction(final PPrism prism, final int mode) {
        this.mode = mode;
        this.prism = prism;
    }

    @Override
    public Object f(final Object a) {
        return (this.mode >= 0 && this.mode < 12) ?
                this.prism.reverseGet(a) : this.prism.getOption(a);
    }
}
