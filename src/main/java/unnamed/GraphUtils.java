/*
 * Static pass-throughs to Guava's Graphs helpers: the nodes reachable from one node, and a graph's
 * transitive closure.
 */
package unnamed;

import com.google.common.graph.Graph;
import com.google.common.graph.Graphs;

import java.util.Set;

public abstract class GraphUtils {
    public static <N> Set<N> reachableNodes(Graph<N> graph, N node) {
        return Graphs.reachableNodes(graph, node);
    }

    public static <N> Graph<N> transitiveClosure(Graph<N> graph) {
        return Graphs.transitiveClosure(graph);
    }
}
