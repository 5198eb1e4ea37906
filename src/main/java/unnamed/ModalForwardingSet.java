/*
 * Wraps a Set and overrides a few Set operations, each of which switches on the mode fixed at
 * construction. Only the operations tied to the chosen mode change behaviour. Every other call,
 * and every default branch, goes to ForwardingSet, which passes it to the wrapped set.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Iterators;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Forwarding set whose behaviour depends on the mode: 0 makes contains/remove null-safe,
 * 1 rejects additions, 2 transforms the elements returned by the iterator.
 */
public final class ModalForwardingSet extends ForwardingSet
{
    /**
     * Read on every overridden call; any value other than 0, 1 or 2 sends each override down its
     * default branch, giving plain forwarding.
     */
    public final int mode;
    public final Set set;
    
    @Override
    public Object[] toArray() {
        // In mode 2, standardToArray fills the array by walking iterator(), so the result holds
        // the transformed elements rather than the wrapped set's own.
        switch (this.mode) {
            case 2: {
                return this.standardToArray();
            }
            default: {
                return super.toArray();
            }
        }
    }
    
    @Override
    public Object[] toArray(final Object[] array) {
        switch (this.mode) {
            case 2: {
                // Same reasoning for the typed overload, so toArray stays consistent with what
                // iteration returns in mode 2.
                return this.standardToArray(array);
            }
            default: {
                return super.toArray(array);
            }
        }
    }
    
    @Override
    public final Set delegate() {
        // Every branch returns the same wrapped set, so the mode never changes the delegate.
        switch (this.mode) {
            case 0: {
                return this.set;
            }
            case 1: {
                return this.set;
            }
            default: {
                return this.set;
            }
        }
    }
    
    public ModalForwardingSet(final Set set, final int n) {
        super();
        this.mode = n;
        this.set = set;
    }
    
    @Override
    public boolean add(final Object o) {
        switch (this.mode) {
            case 1: {
                // In mode 1, add and addAll both throw before touching the set, so not even part
                // of a collection gets added.
                throw new UnsupportedOperationException();
            }
            default: {
                return super.add(o);
            }
        }
    }
    
    @Override
    public boolean addAll(final Collection collection) {
        switch (this.mode) {
            case 1: {
                throw new UnsupportedOperationException();
            }
            default: {
                return super.addAll(collection);
            }
        }
    }
    
    @Override
    public boolean contains(final Object o) {
        switch (this.mode) {
            case 0: {
                // A null argument answers false without consulting the set; otherwise the result
                // comes from Collections2.c, called with the wrapped set and the object.
                return o != null && Collections2.c(this.set, o);
            }
            default: {
                return super.contains(o);
            }
        }
    }
    
    @Override
    public boolean containsAll(final Collection collection) {
        switch (this.mode) {
            case 0: {
                // standardContainsAll calls this class's contains for each element, so in mode 0
                // any null in the collection makes the result false.
                return this.standardContainsAll(collection);
            }
            default: {
                return super.containsAll(collection);
            }
        }
    }
    
    @Override
    public Iterator iterator() {
        switch (this.mode) {
            default: {
                return super.iterator();
            }
            case 2: {
                // Each element goes through IterableFlattenFunction(10) lazily as the iterator
                // advances; Guava's transform passes remove() to the underlying iterator.
                return Iterators.transform(super.iterator(), new IterableFlattenFunction(10));
            }
        }
    }
    
    @Override
    public boolean remove(final Object o) {
        switch (this.mode) {
            case 0: {
                boolean b = false;
                // A null argument returns false without reaching the set.
                if (o != null) {
                    final Collection set = this.set;
                    Preconditions.checkNotNull(set);
                    try {
                        b = set.remove(o);
                    }
                    catch (final ClassCastException | NullPointerException ex) {}
                    if (b) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                return super.remove(o);
            }
        }
    }
    
    @Override
    public boolean removeAll(final Collection collection) {
        switch (this.mode) {
            case 0: {
                // standardRemoveAll walks this set's iterator and removes each element the given
                // collection contains, so it never calls remove(Object) with the argument's
                // elements.
                return this.standardRemoveAll(collection);
            }
            default: {
                return super.removeAll(collection);
            }
        }
    }
}
