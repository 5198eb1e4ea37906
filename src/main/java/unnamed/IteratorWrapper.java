/*
 * Iterable whose iterator depends on the result code. Codes 0 to 10 return the stored object cast
 * to Iterator, so repeated calls hand back that same iterator object. Any other code treats the
 * object as a functional Stream and wraps it in a newly built StreamIterator on each call.
 */
package unnamed;

import fj.F;
import fj.data.Java;
import fj.data.List;
import fj.data.Seq;
import fj.data.Stream;
import fj.data.fingertrees.Measured;

import java.util.BitSet;
import java.util.Iterator;

public final class IteratorWrapper implements Iterable {
    public final Object iteratee;
    public final int result;

    public IteratorWrapper(int result, Object iteratee) {
        this.result = result;
        this.iteratee = iteratee;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.result) {
            case 0:
                // If the stored object is not an Iterator, the cast throws ClassCastException; the
                // same holds for each case up to 10.
                return (Iterator) this.iteratee;
            case 1:
                return (Iterator) this.iteratee;
            case 2:
                return (Iterator) this.iteratee;
            case 3:
                return (Iterator) this.iteratee;
            case 4:
                return (Iterator) this.iteratee;
            case 5:
                return (Iterator) this.iteratee;
            case 6:
                return (Iterator) this.iteratee;
            case 7:
                return (Iterator) this.iteratee;
            case 8: {
                Iterator iterator = (Iterator) this.iteratee;
                Measured measured = Seq.e;
                return iterator;
            }
            case 9:
                return (Iterator) this.iteratee;
            case 10:
                return (Iterator) this.iteratee;
            default: {
                // A new StreamIterator is made per call with its source set to the stored stream,
                // so each call starts from that stream.
                Stream stream = (Stream) this.iteratee;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                StreamIterator streamIterator = new StreamIterator(0);
                streamIterator.source = stream;
                return streamIterator;
            }
        }
    }
}
