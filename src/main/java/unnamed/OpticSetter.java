/*
 * Presents another functional-java optic, or a plain function, as a PSetter, chosen by opticKind:
 * 0 is an iso, 1 a lens, 2 an optional and 3 a prism. Any other kind treats the target as an F
 * that turns a modification function into an update function. Both set and modify forward to the
 * target, so this setter updates exactly what the target would.
 */
package unnamed;

import fj.F;
import fj.Function;
import fj.data.optic.PIso;
import fj.data.optic.PLens;
import fj.data.optic.POptional;
import fj.data.optic.PPrism;
import fj.data.optic.PSetter;

public final class OpticSetter extends PSetter {
    public final int opticKind;
    public final Object target;

    public OpticSetter(int opticKind, Object target) {
        this.opticKind = opticKind;
        this.target = target;
        super();
    }

    @Override
    public final F modify(F f) {
        switch (this.opticKind) {
            case 0:
                return ((PIso) this.target).modify(f);
            case 1:
                return ((PLens) this.target).modify(f);
            case 2:
                return ((POptional) this.target).modify(f);
            case 3:
                return ((PPrism) this.target).modify(f);
            default:
                // The target itself maps f to the update function.
                return (F) ((F) this.target).f(f);
        }
    }

    @Override
    public final F set(Object value) {
        switch (this.opticKind) {
            case 0:
                return ((PIso) this.target).set(value);
            case 1:
                return ((PLens) this.target).set(value);
            case 2:
                return ((POptional) this.target).set(value);
            case 3:
                return ((PPrism) this.target).set(value);
            default:
                // Setting is done by modifying with a function that ignores its input, so every
                // focus becomes value.
                return (F) ((F) this.target).f(Function.constant(value));
        }
    }
}
