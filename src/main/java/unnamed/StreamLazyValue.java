/*
 * Deferred stream step for functional-java streams: nothing runs until f() is called, which forces
 * the stream's tail and applies function with map for kind 0, takeWhile for 1, span for 2, and
 * filter for any other kind.
 */
package unnamed;

import fj.F;
import fj.F0;
import fj.data.Stream;

public final class StreamLazyValue implements F0 {

    public final int kind;
    public final Stream stream;
    public final F function;

    public StreamLazyValue(final Stream stream, final F function, final int kind) {
        this.kind = kind;
        this.stream = stream;
        this.function = function;
    }

    @Override
    public final Object f() {
        switch (kind) {
            case 0:
                return ((Stream) stream.tail()._1()).map(function);
            case 1:
                return ((Stream) stream.tail()._1()).takeWhile(function);
            case 2:
                return ((Stream) stream.tail()._1()).span(function);
            default:
                return ((Stream) stream.tail()._1()).filter(function);
        }
    }
}
