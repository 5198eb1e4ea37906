/*
 * View of a graph with every edge direction flipped: predecessors and successors, and in-degree
 * and out-degree, are swapped by delegating each query to its opposite on the wrapped graph.
 */
package unnamed;

import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;
import com.google.common.graph.Graphs;

import java.util.Set;

public final class ReversedGraphView extends AbstractDirectedGraphView {
    public final Graph graph;

    public ReversedGraphView(Graph graph) {
        this.graph = graph;
    }

    @Override 
    public final Set<Object> predecessors(Object node) {
        return graph.successors(node);
    }

    @Override 
    public final Set<Object> successors(Object node) {
        return graph.predecessors(node);
    }

    @Override 
    public final int inDegree(Object node) {
        return graph.outDegree(node);
    }

    @Override 
    public final int outDegree(Object node) {
        return graph.inDegree(node);
    }

    @Override 
    public final boolean hasEdgeConnecting(Object nodeU, Object nodeV) {
        // An edge from u to v exists here exactly when the wrapped graph has one from v to u.
        return graph.hasEdgeConnecting(nodeV, nodeU);
    }

    @Override 
    public final boolean hasEdgeConnecting(EndpointPair endpoints) {
        // Graphs.transpose swaps the endpoints of an ordered pair, giving the same check as the
        // two-argument form.
        return graph.hasEdgeConnecting(Graphs.transpose(endpoints));
    }

    @Override 
    public final Set incidentEdges(Object node) {
        return new IncidentEdgesIterable(this, this, node);
    }

    @Override 
    public final GraphView getGraph() {
        return graph;
    }
}
