/*
 * Traverser whose iterator source builds a fresh HashSet of visited nodes on every call, so each
 * traversal over successorsFunction starts with none visited and shares no state with others.
 */
package unnamed;

import com.google.common.graph.SuccessorsFunction;
import com.google.common.graph.Traverser;

import java.util.HashSet;

public final class VisitedSetTraverser extends Traverser {
    public final SuccessorsFunction successorsFunction;

    public VisitedSetTraverser(SuccessorsFunction traversalFunction, SuccessorsFunction successorsFunction) {
        super(traversalFunction);
        this.successorsFunction = successorsFunction;
    }

    @Override
    public final com.google.common.graph.d a() {
        HashSet visited = new HashSet();
        return new TraversalIterator(successorsFunction, visited);
    }
}
