/*
 * Each public method switches on the kind chosen by the constructor, so one class serves several
 * views that share only the fields below. Kinds 0 to 4 step a delegate iterator. Kind 5 instead
 * follows successor links from the entry after the owner's sentinel n until it returns to n.
 * Besides the cursor, remove often needs what next last produced, such as an entry, a value
 * collection or the entry itself, to adjust owner counts. Kinds 0, 1, 2 and 5 clear that marker
 * after removing, so a second remove without next throws IllegalStateException.
 */
package unnamed;

import com.google.common.base.Converter;
import com.google.common.base.Preconditions;
import com.google.common.collect.LinkedHashMultimap;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Iterator shared by several collection views; {@code kind} selects the behaviour:
 * 0 to 2 walk map entries, 3 a wrapped collection, 4 converts values and 5 walks a LinkedHashMultimap.
 */
public class CollectionIterator implements Iterator {
    /**
     * Fixed at construction; picks the branch taken in hasNext, next and remove.
     */
    public final int kind;
    /**
     * Meaning depends on kind: the last entry returned for kinds 0 and 2, that entry's value
     * collection for kind 1, the collection seen at construction for kind 3, the source iterable
     * for kind 4, and the next entry to hand out for kind 5.
     */
    public Object current;
    /**
     * The structure that created this iterator; each kind casts it to a different type.
     */
    public final Object owner;
    /**
     * Underlying iterator for kinds 0 to 4; for kind 5 it holds the entry last returned by next,
     * or null when nothing is pending removal.
     */
    public Object delegate;

    /**
     * Stores the caller's iterator and leaves current null, so for kinds 0 to 2 a remove before
     * the first next fails.
     */
    public CollectionIterator(Object owner, Iterator it, int kind) {
        this.kind = kind;
        this.delegate = it;
        this.owner = owner;
    }

    /**
     * Kind 4: next passes each delegate element through the converter held as owner.
     */
    public CollectionIterator(Converter owner, Iterable it) {
        this.kind = 4;
        this.current = it;
        this.owner = owner;
        this.delegate = it.iterator();
    }

    /**
     * Kind 3 over the owner's current collection; a List gets a list iterator, anything else a
     * plain iterator.
     */
    public CollectionIterator(WrappedCollection owner) {
        Collection iterator;
        this.kind = 3;
        this.owner = owner;
        // This reference is later compared by identity to detect that the owner's collection was
        // replaced.
        this.current = iterator = owner.collection;
        if (iterator instanceof List) {
            this.delegate = ((List)iterator).listIterator();
            return;
        }
        this.delegate = iterator.iterator();
    }

    /**
     * Kind 3 with an iterator chosen by the caller; current still records the owner's collection
     * for the identity check.
     */
    public CollectionIterator(WrappedCollection owner, Iterator it) {
        this.kind = 3;
        this.owner = owner;
        this.current = owner.collection;
        this.delegate = it;
    }

    /**
     * Kind 5 begins at the sentinel's successor; iteration ends when the cursor comes back to n.
     */
    public CollectionIterator(LinkedHashMultimap owner) {
        this.kind = 5;
        this.owner = owner;
        ValueEntry successor = owner.n.successor;
        Objects.requireNonNull(successor);
        this.current = successor;
    }

    /**
     * Kind 1 over the entries of the owner's map; current stays null until next.
     */
    public CollectionIterator(AsMapView owner) {
        this.kind = 1;
        this.owner = owner;
        this.delegate = owner.map.entrySet().iterator();
    }

    /**
     * Gives the owner a chance to refresh via refreshIfEmpty, then requires the same collection
     * object as at construction; any other reference aborts with ConcurrentModificationException.
     */
    public void checkForComodification() {
        WrappedCollection owner = (WrappedCollection) this.owner;
        owner.refreshIfEmpty();
        if (owner.collection != this.current) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0: {
                return ((Iterator) this.delegate).hasNext();
            }
            case 1: {
                return ((Iterator) this.delegate).hasNext();
            }
            case 2: {
                return ((Iterator) this.delegate).hasNext();
            }
            case 3: {
                // Checked before each step so a view whose collection was swapped does not keep
                // reading the old one.
                this.checkForComodification();
                return ((Iterator) this.delegate).hasNext();
            }
            case 4: {
                return ((Iterator) this.delegate).hasNext();
            }
            default: {
                return this.current != ((LinkedHashMultimap) this.owner).n;
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                Map.Entry entry = (Map.Entry)((Iterator) this.delegate).next();
                // Kept so remove has the entry whose value it drops from the backing map.
                this.current = entry;
                return new CollectionView((EntrySetView) this.owner, entry);
            }
            case 1: {
                Map.Entry entry = (Map.Entry)((Iterator) this.delegate).next();
                // The value collection is kept so remove can subtract its size from the owner's
                // count and then clear it.
                this.current = (Collection) entry.getValue();
                return ((AsMapView) this.owner).wrapEntry(entry);
            }
            case 2: {
                Map.Entry entry = (Map.Entry)((Iterator) this.delegate).next();
                this.current = entry;
                // Returns only the key but keeps the whole entry for remove.
                return entry.getKey();
            }
            case 3: {
                this.checkForComodification();
                return ((Iterator) this.delegate).next();
            }
            case 4: {
                return ((Converter)this.owner).convert(((Iterator) this.delegate).next());
            }
            default: {
                // Calls past the end throw here instead of returning the sentinel as an element.
                if (!this.hasNext()) {
                    throw new NoSuchElementException();
                }
                ValueEntry entry = (ValueEntry) this.current;
                // The returned entry is remembered for remove, and current already moves to its
                // successor, so removing the entry does not leave the cursor on it.
                this.delegate = entry;
                ValueEntry successor = entry.successor;
                Objects.requireNonNull(successor);
                this.current = successor;
                return entry;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                Map.Entry entry = (Map.Entry)this.current;
                if (entry == null) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                Object value = entry.getValue();
                ((Iterator) this.delegate).remove();
                ((EntrySetView) this.owner).owner.backingMap.remove(value);
                // Cleared so a second remove without next throws IllegalStateException.
                this.current = null;
                return;
            }
            case 1: {
                Preconditions.checkState(this.current != null, "no calls to next() since the last call to remove()");
                ((Iterator) this.delegate).remove();
                SortedMapOwner multimap = ((AsMapView) this.owner).owner;
                // Size is read before clear, which would make it zero; for example a key with 3
                // values lowers the owner's size by 3.
                int size = ((Collection)this.current).size();
                multimap.size -= size;
                ((Collection)this.current).clear();
                this.current = null;
                return;
            }
            case 2: {
                Preconditions.checkState(this.current != null, "no calls to next() since the last call to remove()");
                // Values are read before the delegate remove, then handled as in kind 1: size
                // subtracted, collection cleared.
                Collection values = (Collection)((Map.Entry)this.current).getValue();
                ((Iterator) this.delegate).remove();
                SortedMapOwner multimap = (SortedMapOwner)((MultimapKeySet) this.owner).owner;
                int size = values.size();
                multimap.size -= size;
                values.clear();
                this.current = null;
                return;
            }
            case 3: {
                ((Iterator) this.delegate).remove();
                WrappedCollection collection = (WrappedCollection)this.owner;
                // Each element removed through this view lowers the owner's total count by one
                // before removeIfEmpty is called.
                --collection.owner.size;
                collection.removeIfEmpty();
                return;
            }
            case 4: {
                ((Iterator) this.delegate).remove();
                return;
            }
            default: {
                // A null delegate means no next since the last remove.
                Preconditions.checkState(this.delegate != null, "no calls to next() since the last call to remove()");
                ValueEntry entry = (ValueEntry) this.delegate;
                ((LinkedHashMultimap) this.owner).remove(entry.key, entry.value);
                this.delegate = null;
                return;
            }
        }
    }
}
