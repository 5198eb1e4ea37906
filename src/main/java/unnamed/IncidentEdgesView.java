/*
 * Set view with two backings chosen by the constructor. Over a Graph2 it answers size and
 * membership for the endpoint pairs that touch one node. Over a Map it stands for the keys mapped
 * to one value. Size and membership are worked out from the backing on each call, and iteration
 * wraps the map's entry iterator in BreadthFirstIterator.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.graph.EndpointPair;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class IncidentEdgesView extends AbstractSet {

  public final int mode;
  public final Object target;
  public final Object node;

  public IncidentEdgesView(Graph2 target, Object node) {
    this.mode = 0;
    this.target = target;
    this.node = node;
  }

  public IncidentEdgesView(Map map, Object value) {
    this.mode = 1;
    // The map constructor rejects a null map or value at once through checkNotNull; the graph
    // constructor makes no such check.
    this.target = (Map) Preconditions.checkNotNull(map);
    this.node = Preconditions.checkNotNull(value);
  }

  @Override
  public Iterator iterator() {
    Iterator targetIterator = ((Map) this.target).entrySet().iterator();
    return new BreadthFirstIterator(this, targetIterator, 5);
  }

  @Override
  public int size() {
    // Map mode counts matching values in a full scan. For example, {a=1, b=2, c=1} with value 1
    // gives 2.
    if (this.mode != 0) {
      int count = 0;
      for (Object value : ((Map) this.target).values()) {
        if (this.node.equals(value)) {
          count++;
        }
      }
      return count;
    }
    Graph2 graph = (Graph2) this.target;
    // Directed graphs count in-degree plus out-degree, less one for a self-loop that both counts
    // include. For example, edges n→n and n→m give 1 + 2 − 1 = 2. Undirected graphs count the
    // adjacent nodes.
    return graph.isDirected()
        ? graph.inDegree(node)
            + graph.outDegree(node)
            - (graph.successors(node).contains(node) ? 1 : 0)
        : graph.adjacentNodes(node).size();
  }

  @Override
  public final boolean contains(Object obj) {
    if (this.mode != 0) {
      // Map mode: the key is contained when it maps to the expected value
      Object value = ((Map) this.target).get(obj);
      // A key missing from the map yields null, which never equals the value because the value was
      // checked non-null at construction.
      return this.node.equals(value);
    }
    Graph2 graph = (Graph2) this.target;
    if (!(obj instanceof EndpointPair)) {
      return false;
    }

    EndpointPair endpointPair = (EndpointPair) obj;
    boolean isDirected = graph.isDirected();
    Object node = this.node;
    if (isDirected) {
      // Directed graphs admit only ordered pairs. A pair counts when the node is its source and
      // the target is a successor, or when the node is its target and the source is a predecessor.
      if (!endpointPair.isOrdered()) {
        return false;
      }
      Object source = endpointPair.source();
      Object target = endpointPair.target();
      return (node.equals(source) && graph.successors(node).contains(target))
          || (node.equals(target) && graph.predecessors(node).contains(source));
    }

    // Undirected graphs reject ordered pairs instead, and the node may be either endpoint.
    if (endpointPair.isOrdered()) {
      return false;
    }
    Set adjacentNodes = graph.adjacentNodes(node);
    Object nodeU = endpointPair.nodeU();
    Object nodeV = endpointPair.nodeV();
    return (node.equals(nodeV) && adjacentNodes.contains(nodeU))
        || (node.equals(nodeU) && adjacentNodes.contains(nodeV));
  }

  @Override
  public boolean remove(Object o) {
    switch (this.mode) {
      case 0:
        // Graph mode refuses removal; map mode falls back to AbstractSet.remove, which works
        // through the iterator.
        throw new UnsupportedOperationException();
      default:
        return super.remove(o);
    }
  }
}
