/*
 * Evaluator for the :blank selector: it matches a node whose nodeValue is blank by jsoup
 * StringUtil.isBlank, at a fixed cost of 4.
 */
package unnamed;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Node;

public final class BlankNodeEvaluator extends NodeMatchEvaluator {
    @Override
    public final boolean matchesNode(Node node) {
        return StringUtil.isBlank(node.nodeValue());
    }

    @Override
    public final int cost() {
        return 4;
    }

    @Override
    public final String toString() {
        return ":blank";
    }
}
