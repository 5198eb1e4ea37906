/*
 * jsoup node matcher that accepts a node when it is an instance of a given class. Its cost is
 * fixed at 1, and its description is the given name prefixed with "::".
 */
package unnamed;

import org.jsoup.nodes.Node;

public final class InstanceOfEvaluator extends NodeMatchEvaluator {
    public final String description;
    public final java.lang.Class targetClass;

    @Override
    public final boolean matchesNode(Node node) {
        return this.targetClass.isInstance(node);
    }

    public InstanceOfEvaluator(java.lang.Class cls, String str) {
        this.targetClass = cls;
        // Example: the name "text" gives the description "::text", which toString returns.
        this.description = "::".concat(str);
    }

    @Override
    public final int cost() {
        return 1;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
