/*
 * Matches a node when the sibling directly before it satisfies the wrapped evaluator, as in the
 * CSS "+" combinator, and reports itself as "<delegate> + ".
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

public final class AdjacentSiblingEvaluator extends CachingEvaluator {
    @Override
    public final boolean matchesNode(Element element, Node node) {
        // The element under evaluation cannot be its own adjacent sibling, so it never matches.
        if (element == node) {
            return false;
        }
        // The inherited cachedResult flag chooses which sibling is tested: the previous node of
        // any kind, or only the previous element.
        Node previousSibling = this.cachedResult ? node.previousSibling() : node.previousElementSibling();
        return previousSibling != null && this.matchesCached(element, previousSibling);
    }

    @Override
    public final int cost() {
        // The cost is the wrapped evaluator's cost plus 2, for the extra sibling lookup.
        return this.delegate.cost() + 2;
    }

    @Override
    public final String toString() {
        return String.format("%s + ", this.delegate);
    }

    public AdjacentSiblingEvaluator(Evaluator delegate) {
        super(delegate);
    }
}
