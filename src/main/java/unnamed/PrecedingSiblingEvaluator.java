/*
 * Acts as a jsoup selector step that matches a node when any sibling before it satisfies the
 * wrapped evaluator, checked through matchesCached.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

public final class PrecedingSiblingEvaluator extends CachingEvaluator {
    @Override // org.jsoup.select.Evaluator
    public final int cost() {
        // Scanning siblings makes this three times the wrapped evaluator's cost, for example 2
        // becomes 6.
        return this.evaluator.cost() * 3;
    }

    @Override
    public final boolean matchesNode(Element element, Node node) {
        if (element == node) {
            return false;
        }
        // The walk stops at node itself, so only earlier siblings count; a node with nothing
        // before it yields false.
        for (Node firstSibling = node.firstSibling(); firstSibling != null && firstSibling != node; firstSibling = firstSibling.nextSibling()) {
            if (matchesCached(element, firstSibling)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return String.format("%s ~ ", this.evaluator);
    }

    public PrecedingSiblingEvaluator(Evaluator evaluator) {
        super(evaluator);
    }
}
