/*
 * A jsoup evaluator that wraps one delegate Evaluator and changes its meaning by mode. Mode 0 is a
 * descendant combinator printed as "X ", mode 1 prints as :is(X), and any other mode is a negation
 * printed as :not(X). cost(), matchesNode() and toString() all switch on the same mode value, so
 * the planner's cost, the matching and the printed selector stay consistent.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

public final class CompositeSelectorEvaluator extends NodeSelectorHolder {
    public final int mode;

    public CompositeSelectorEvaluator(Evaluator evaluator, int i) {
        super(evaluator);
        this.mode = i;
    }

    @Override
    public final int cost() {
        switch (this.mode) {
            case 0:
                // The ancestor walk can test many nodes, so its cost is eight times the
                // delegate's: a delegate costing 3 gives 24 here and 5 in the other modes.
                return this.delegate.cost() * 8;
            case 1:
                return this.delegate.cost() + 2;
            default:
                return this.delegate.cost() + 2;
        }
    }

    @Override
    public final boolean matchesNode(Element element, Node node) {
        switch (this.mode) {
            case 0:
                boolean z = false;
                // The root element has no ancestor inside the search scope, so it never matches as
                // a descendant.
                if (element == node) {
                    return false;
                }
                Node node2 = node;
                // Climbs from the node's parent. It returns false when the tree ends above the
                // root, true at the first ancestor where matchesCached holds, and stops once the
                // root element itself has been tested.
                do {
                    node2 = node2.parent();
                    if (node2 == null) {
                        return false;
                    }
                    if (matchesCached(element, node2)) {
                        return true;
                    }
                } while (node2 != element);
                return z;
            case 1:
                return this.delegate.a(element, node);
            default:
                // True exactly when matchesCached fails for this node.
                return !matchesCached(element, node);
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return String.format("%s ", new Object[]{this.delegate});
            case 1:
                return String.format(":is(%s)", new Object[]{this.delegate});
            default:
                return String.format(":not(%s)", new Object[]{this.delegate});
        }
    }
}
