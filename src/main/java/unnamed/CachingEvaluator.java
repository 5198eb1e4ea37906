/*
 * Wraps another jsoup evaluator and sends both element and leaf-node matching into one abstract
 * matchesNode method for subclasses. matchesCached keeps, for each thread, a map from root element
 * to a map from node to result. Repeated checks of the same root and node are computed only once
 * per thread. reset drops the calling thread's maps, then resets the delegate and the base
 * evaluator.
 */
package unnamed;

import java.util.Map;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.LeafNode;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

public abstract class CachingEvaluator extends Evaluator {
    public final Evaluator delegate;
    /**
     * The supplier builds each thread's outer map on that thread's first get. A thread's map is
     * cleared only when that same thread calls reset.
     */
    public final ThreadLocal cache = ThreadLocal.withInitial(new IndexedSupplier(21));
    public boolean cachedResult;

    public abstract boolean matchesNode(Element root, Node node);

    @Override
    public boolean matches(Element root, Element element) {
        return matchesNode(root, element);
    }

    @Override
    public final boolean matches(Element root, LeafNode node) {
        return matchesNode(root, node);
    }

    public CachingEvaluator(Evaluator delegate) {
        this.delegate = delegate;
        // The delegate's b() value is read once here, so b() below never sees later changes in the
        // delegate.
        this.cachedResult = delegate.b();
    }

    @Override
    public final boolean b() {
        return cachedResult;
    }

    // Memoizes the match result per root element and node for the current thread
    public final boolean matchesCached(Element root, Node node) {
        // A root with no entry gets a fresh inner map. A node with no entry runs NodeMatchFunction
        // for this evaluator and root, and its Boolean is stored, then unboxed on return.
        return (Boolean) ((Map) ((Map) cache.get()).computeIfAbsent(root, new IndexedFunction(23)))
                .computeIfAbsent(node, new NodeMatchFunction(this, root));
    }

    @Override
    public void reset() {
        // ThreadLocal.remove affects only the calling thread; other threads keep their cached
        // results until they reset.
        cache.remove();
        delegate.reset();
        super.reset();
    }
}
