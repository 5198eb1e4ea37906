/*
 * Builds a fresh iterator on each call, chosen by mode. Modes 0 to 2 treat start as a Traverser
 * and source as its ImmutableSet of start nodes. Each of them seeds a deque with one iterator over
 * those nodes. Modes 0 and 1 build the same com.google.common.graph.c, differing only in
 * Traverser.a.FRONT or BACK. Mode 2 builds a TraversalIterator2 with an extra, empty deque. Any
 * other mode treats start as a Converter and wraps source in a CollectionIterator.
 */
package unnamed;

import com.google.common.base.Converter;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;
import com.google.common.graph.Traverser;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class TraversalIterable2 implements Iterable {

    public final int          mode;

    public final Object       start;

    public final Iterable     source;

    public TraversalIterable2(final Iterable source, final int mode, final Object start) {
        this.mode = mode;
        this.start = start;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {

        case 0: {
            Traverser traverser = (Traverser) this.start;
            ImmutableSet startNodes = (ImmutableSet) this.source;
            // New deques are made on every call, so two iterators obtained from this iterable
            // never share a deque.
            com.google.common.graph.d traversal = traverser.a();
            UnmodifiableIterator iterator = startNodes.iterator();
            Traverser.a order = Traverser.a.FRONT;
            ArrayDeque deque = new ArrayDeque<>();
            deque.add(iterator);
            return new com.google.common.graph.c(traversal, deque, order);
        }

        case 1: {
            Traverser traverser = (Traverser) this.start;
            ImmutableSet startNodes = (ImmutableSet) this.source;
            com.google.common.graph.d traversal = traverser.a();
            UnmodifiableIterator iterator = startNodes.iterator();
            Traverser.a order = Traverser.a.BACK;
            ArrayDeque deque = new ArrayDeque<>();
            deque.add(iterator);
            return new com.google.common.graph.c(traversal, deque, order);
        }

        case 2: {
            Traverser traverser = (Traverser) this.start;
            ImmutableSet startNodes = (ImmutableSet) this.source;
            com.google.common.graph.d traversal = traverser.a();
            UnmodifiableIterator iterator = startNodes.iterator();
            ArrayDeque pending = new ArrayDeque<>();
            // horizon gets the start-node iterator while pending starts empty; both go to
            // TraversalIterator2 along with 2.
            ArrayDeque horizon = new ArrayDeque<>();
            horizon.add(iterator);
            return new TraversalIterator2(traversal, horizon, pending, 2);
        }

        default:
            return new CollectionIterator((Converter) this.start, this.source);
        }
    }
}
