/*
 * Iterates a tree from root with a TreeTraverser, returning a PreOrderIterator for kind 0, a
 * BreadthFirstIterator for kind 1 and a PostOrderIterator for any other value.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.TreeTraverser;

import java.util.Iterator;

public final class TraversalIterable extends FluentIterable
{

    public TraversalIterable(TreeTraverser treetraverser, Object obj, int i)
    {
        super();
        kind= i;
        root = obj;
        traverser = treetraverser;
    }

    @Override
    public final Iterator iterator()
    {
        // Each call builds a fresh iterator, so the iterable can be walked many times, each time
        // starting again at root.
        switch(kind)
        {
        case 0: // '\0'
            return new PreOrderIterator(traverser, root);
        case 1: // '\001'
            return new BreadthFirstIterator(traverser, root);
        default:
            return new PostOrderIterator(traverser, root);
        }
    }

    public final int kind;
    public final Object root;
    public final TreeTraverser traverser;
}
