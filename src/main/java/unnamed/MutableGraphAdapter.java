/*
 * Mutable graph that forwards every node and edge change to a BackingValueGraph made from the
 * builder, storing each plain edge as a value edge whose value is EdgeKind.EDGE_EXISTS. asGraph
 * hands back that same backing graph.
 */
package unnamed;

import com.google.common.graph.EndpointPair;
import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;

public final class MutableGraphAdapter extends AbstractDirectedGraphView implements MutableGraph {
    public final BackingValueGraph delegate;

    @Override
    public final boolean putEdge(Object nodeU, Object nodeV) {
        // putEdgeValue returns the previous value, so null means the edge is new, and re-adding an
        // existing edge returns false.
        return this.delegate.putEdgeValue(nodeU, nodeV, EdgeKind.EDGE_EXISTS) == null;
    }

    @Override
    public final boolean removeEdge(Object nodeU, Object nodeV) {
        // A non-null previous value means an edge was actually removed.
        return this.delegate.removeEdge(nodeU, nodeV) != null;
    }

    @Override
    public final boolean putEdge(EndpointPair pair) {
        // The pair overloads validate the pair first and then reuse the node-based versions.
        validateEndpoints(pair);
        return this.putEdge(pair.nodeU(), pair.nodeV());
    }

    @Override
    public final boolean removeEdge(EndpointPair pair) {
        validateEndpoints(pair);
        return this.removeEdge(pair.nodeU(), pair.nodeV());
    }

    public MutableGraphAdapter(GraphBuilder builder) {
        this.delegate = new BackingValueGraph(builder);
    }

    @Override
    public final GraphView asGraph() {
        return this.delegate;
    }

    @Override
    public final boolean addNode(Object node) {
        return this.delegate.addNode(node);
    }

    @Override
    public final boolean removeNode(Object node) {
        return this.delegate.removeNode(node);
    }
}
