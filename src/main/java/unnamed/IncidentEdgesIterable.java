/*
 * Iterates the edges incident to node, with kind set by the constructor used. Kind 1 hands the
 * node to the MapDelegate's iterator. Kind 0 asks the wrapped ReversedGraphView's inner graph for
 * the node's incident edges and maps each one through a TransformFunction built with this view. A
 * fresh iterator is made on each call.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class IncidentEdgesIterable extends IncidentEdgesView {

    public final int kind;

    public final Object source;

    public IncidentEdgesIterable(final ElementSet impl, final Object i,
            final MapDelegate wrapper) {
        super(impl, i);
        this.source = wrapper;

        this.kind = 1;
    }

    public IncidentEdgesIterable(final ReversedGraphView wrapper,
            final ReversedGraphView impl, final Object i) {
        super(impl, i);
        this.source = wrapper;

        this.kind = 0;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
        case 1:
            return ((MapDelegate) this.source).iterator(this.node);
        default:
            return Iterators.transform(
                    ((ReversedGraphView) this.source).graph.incidentEdges(this.node).iterator(),
                    new TransformFunction(3, this));
        }
    }
}
