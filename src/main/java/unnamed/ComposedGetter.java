/*
 * Exposes three kinds of optic as one Getter: kind 0 applies an F, kind 1 reads through a PIso,
 * and any other kind reads through a PLens. The delegate must match its kind, or get fails with
 * ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.optic.Getter;
import fj.data.optic.PIso;
import fj.data.optic.PLens;

public final class ComposedGetter extends Getter {
    public final int kind;
    public final Object delegate;

    public ComposedGetter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object get(Object obj) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                return ((F) delegate).f(obj);
            case 1:
                return ((PIso) delegate).get(obj);
            default:
                return ((PLens) delegate).get(obj);
        }
    }
}
