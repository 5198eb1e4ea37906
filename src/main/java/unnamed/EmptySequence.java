/*
 * A stateless sequence with no elements. Iterating it gives Kotlin's EmptyIterator, and drop and
 * take return the shared EMPTY instance for any count, because skipping or limiting nothing still
 * leaves nothing.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, DropTakeSequence {

    public static final EmptySequence EMPTY;

    static {
        EmptySequence emptySequence;
        EMPTY = emptySequence = new EmptySequence();
    }

    @Override
    public final Sequence drop(int n) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final Sequence take(int n) {
        return EMPTY;
    }
}
