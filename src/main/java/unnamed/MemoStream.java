/*
 * Stream cell with a fixed head and a lazy tail. P1.memo evaluates the tail function at most once
 * and reuses the result.
 */
package unnamed;

import fj.F0;
import fj.P1;
import fj.data.Stream;

public final class MemoStream extends Stream {
    public final Object head;
    public final P1 tail;

    public MemoStream(Object head, F0 tail) {
        this.head = head;
        this.tail = P1.memo(tail);
    }

    @Override
    public final Object head() {
        return this.head;
    }

    @Override
    public final P1 tail() {
        return this.tail;
    }
}
