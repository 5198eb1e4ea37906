/*
 * Empty functional stream: asking it for a head or a tail throws a Bottom error instead of
 * returning a value.
 */
package unnamed;

import fj.Bottom;
import fj.P1;
import fj.data.Stream;

public final class EmptyStream extends Stream {
    @Override // fj.data.Stream
    public final Object head() {
        throw Bottom.error("head on empty stream");
    }

    @Override // fj.data.Stream
    public final P1 tail() {
        throw Bottom.error("tail on empty stream");
    }
}
