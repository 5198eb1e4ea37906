/*
 * Graph traversal step that yields only successors not seen before, tracked in a shared visited
 * set. It draws from the iterator at the head of the deque and returns the first node the set did
 * not already contain. When that iterator is exhausted, it is removed and null is returned.
 */
package unnamed;

import com.google.common.graph.SuccessorsFunction;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class TraversalIterator extends com.google.common.graph.d {
    public final HashSet visited;

    public TraversalIterator(SuccessorsFunction successorsFunction, HashSet hashSet) {
        super(successorsFunction);
        this.visited = hashSet;
    }

    @Override
    public final Object a(ArrayDeque deque) {
        Iterator it = (Iterator) deque.getFirst();
        while (it.hasNext()) {
            Object next = it.next();
            // Null successors are rejected before they reach the visited set.
            Objects.requireNonNull(next);
            if (this.visited.add(next)) {
                return next;
            }
        }
        deque.removeFirst();
        return null;
    }
}
