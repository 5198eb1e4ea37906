/*
 * Implements a :has() selector test: an element matches when the wrapped evaluator accepts some
 * other node reached from it. Nodes are walked with a NodeIterator borrowed from a pool shared by
 * all instances. When the wrapped evaluator combines preceding or adjacent sibling evaluators, the
 * element's siblings are tried first. Matching a bare node through matchesNode always fails.
 */
package unnamed;

import java.util.ArrayList;

import org.jsoup.internal.SoftPool;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.NodeIterator;
import org.jsoup.select.CombiningEvaluator;
import org.jsoup.select.Evaluator;

public final class HasSiblingEvaluator extends CachingEvaluator {
    public static final SoftPool<NodeIterator> iteratorPool = new SoftPool(new IteratorPoolFactory(22));

    @Override
    public final boolean matchesNode(Element root, Node node) {
        return false;
    }

    // set when the combined evaluators include sibling evaluators, so siblings are checked too
    public final boolean hasSiblingEvaluator;

    /**
     * Only the direct members of the combining evaluator are inspected; sibling evaluators nested
     * deeper do not set the flag.
     */
    public HasSiblingEvaluator(Evaluator evaluator) {
        super(evaluator);
        boolean flag = false;
        if (evaluator instanceof CombiningEvaluator) {
            for (Evaluator cEvaluator : (ArrayList<Evaluator>) ((CombiningEvaluator) evaluator).c) {
                if (cEvaluator instanceof PrecedingSiblingEvaluator || cEvaluator instanceof AdjacentSiblingEvaluator) {
                    flag = true;
                    break;
                }
            }
        }
        hasSiblingEvaluator = flag;
    }

    @Override
    public final int cost() {
        // The cost is ten times the wrapped one, e.g. 3 becomes 30, reflecting the extra walk done
        // for each element.
        return delegate.cost() * 10;
    }

    @Override
    public final boolean matches(Element root, Element element) {
        boolean flag;
        if (hasSiblingEvaluator) {
            // Each sibling is tested with element passed as root, and element itself is skipped.
            for (Element e = element.firstElementSibling(); e != null; e = e.nextElementSibling())
                if (e != element && delegate.matches(element, e))
                    return true;
        }
        NodeIterator nodeIterator = iteratorPool.borrow();
        nodeIterator.restart(element);
        try {
            flag = nodeIterator.hasNext();
            while (flag) {
                Node itElement = nodeIterator.next();
                if (itElement != element && delegate.a(element, itElement)) {
                    flag = true;
                    return flag;
                }

                flag = nodeIterator.hasNext();
            }

        } finally {
            // The release is in finally so the pooled iterator is returned after an early match or
            // an exception.
            iteratorPool.release(nodeIterator);
        }
        return false;
    }


    @Override
    public final String toString() {
        return String.format(":has(%s)", delegate);
    }
}
