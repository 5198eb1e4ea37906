/*
 * Applies one operation, picked by a number, to a fixed stream, with the argument used as an
 * element, function or index. The operations are: prepend to a lazily produced stream, sequence
 * the wrapped tail, map, index, or prepend.
 */
package unnamed;

import fj.F;
import fj.Unit;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.IterableW;
import fj.data.Stream;

import java.io.Reader;

public final class StreamMapper implements F {

    public final int operation;
    public final Stream stream;

    public StreamMapper(final Stream stream, final int operation) {
        this.operation = operation;
        this.stream = stream;
    }

    @Override
    public final Object f(final Object elem) {
        switch (this.operation) {
            case 0: {
                final F<Reader, IO<Unit>> closeReader = IOFunctions.closeReader;
                return Stream.cons(elem, new LazyStreamSupplier(this.stream, 0));
            }
            case 1: {
                final Iterable wrapped;
                F fn;
                // The tail comes back lazy, so _1 forces it before sequencing; the head of the
                // held stream takes no part.
                wrapped = (Iterable) this.stream.tail().map(IterableW.wrap())._1();
                fn = new IndexedFunction(6, elem);
                return IterableW.sequence(wrapped).bind(fn);
            }
            case 2: {
                F fn;
                Stream mapped;
                fn = new IndexedFunction(19, elem);
                mapped = this.stream.map(fn);
                return mapped;
            }
            case 3: return this.stream.map((F) elem);
            case 4: {
                final Object indexed;
                // A null argument throws NullPointerException when unboxed to an int.
                indexed = this.stream.index((Integer) elem);
                return indexed;
            }
            case 5: {
                final Stream consed;
                // Operation 5 and every other unmatched number prepend elem to the held stream.
                consed = this.stream.cons(elem);
                return consed;
            }
            default: {
                final Stream consed;
                consed = this.stream.cons(elem);
                return consed;
            }
        }
    }
}
