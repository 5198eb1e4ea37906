/*
 * Lazy supplier chosen by kind. Kind 0 yields an Iteratee step that is already done, holding the
 * list with end-of-input as its remaining input. Any other kind yields the list without its first
 * element as a Stream.
 */
package unnamed;

import fj.F0;
import fj.data.Iteratee;
import fj.data.List;

public final class IterateeStepSupplier implements F0 {

    public final int kind;
    public final List items;

    public IterateeStepSupplier(List list, int kind) {
        super();
        this.kind = kind;
        this.items = list;
    }

    public Object f() {
        switch (kind) {
            case 0:
                return Iteratee.IterV.done(items, Iteratee.Input.eof());
            default:
                return items.tail().toStream();
        }
    }
}
