/*
 * Base jsoup evaluator that ignores the root argument and judges elements and leaf nodes alike
 * through the single matchesNode check that subclasses supply. Its b override returns true for
 * every subclass.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.LeafNode;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

public abstract class NodeMatchEvaluator extends Evaluator {
    @Override // org.jsoup.select.Evaluator
    public final boolean matches(Element element, Element element2) {
        return matchesNode(element2);
    }

    @Override // org.jsoup.select.Evaluator
    public final boolean matches(Element element, LeafNode leafNode) {
        return matchesNode(leafNode);
    }

    public abstract boolean matchesNode(Node node);

    @Override // org.jsoup.select.Evaluator
    public final boolean b() {
        return true;
    }
}
