/*
 * Builds a stream from an fj Set each time f is called, not at construction. Kinds 1 and 2 stream
 * g() forward. Kind 0 and every other kind stream f() in reverse.
 */
package unnamed;

import fj.F0;
import fj.data.Set;

public final class SetStreamSupplier implements F0 {

    public final Set set;
    public final int kind;

    public SetStreamSupplier(Set set, int kind) {
        super();
        this.kind = kind;
        this.set = set;
    }

    @Override
    public final Object f() {
        Object stream;
        switch (kind) {
            case 0:
                stream = set.f().toStreamReverse();
                break;
            case 1:
                stream = set.g().toStream();
                break;
            case 2:
                stream = set.g().toStream();
                break;
            default:
                stream = set.f().toStreamReverse();
                break;
        }

        return stream;
    }
}
