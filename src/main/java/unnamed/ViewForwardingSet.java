/*
 * Forwarding set over one of an EntrySetView's collections, with behaviour picked by kind. With
 * kind 1 the delegate is the inverse's key set, and iteration maps the owner's entries through
 * EntryMappingIterator. Otherwise the delegate is the backing map's entry set. Kind 0 keeps the
 * owner and its inverse in step: clear goes to the owner, removal also drops the inverse mapping,
 * and bulk operations go through this class's own methods.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ViewForwardingSet extends ForwardingSet {
    /**
     * Kind 1 selects the inverse key set in the constructor; kind 0 selects the entry-specific
     * overrides in the methods.
     */
    public final int kind;
    public final EntrySetView owner;
    public final Set view;

    @Override
    public final Object[] toArray() {
        switch (kind) {
            case 0:
                // standardToArray fills the array from this object's iterator and size, so the
                // elements come through the kind-specific iterator.
                return standardToArray();
            default:
                return standardToArray();
        }
    }

    @Override
    public final Set delegate() {
        switch (kind) {
            case 0:
                return view;
            default:
                return view;
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (kind) {
            case 0:
                return standardToArray(array);
            default:
                return standardToArray(array);
        }
    }

    public ViewForwardingSet(EntrySetView entrySetView, int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
                this.owner = entrySetView;
                this.view = entrySetView.inverse.keySet();
                return;
            default:
                this.owner = entrySetView;
                this.view = entrySetView.backingMap.entrySet();
                return;
        }
    }

    @Override
    public void clear() {
        switch (kind) {
            case 0:
                // Clearing is passed to the owner instead of the delegate view.
                this.owner.clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override
    public boolean contains(Object object) {
        switch (kind) {
            case 0:
                if (!(object instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) object;
                Preconditions.checkNotNull(entry);
                // The entry is wrapped in a MapEntryView before the lookup; non-entries, null
                // included, already returned false above.
                MapEntryView mapEntryView = new MapEntryView(entry, 1);
                return this.view.contains(mapEntryView);
            default:
                return super.contains(object);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (kind) {
            case 0:
                // The standard bulk methods call this object's contains, remove or iterator, so
                // kind 0's inverse bookkeeping also applies to bulk calls.
                return standardContainsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                EntrySetView entrySetView = this.owner;
                // Iterates the backing map's entries through a CollectionIterator bound to the
                // owner, not through the delegate's own iterator.
                return new CollectionIterator(entrySetView, entrySetView.backingMap.entrySet().iterator(), 0);
            default:
                return new EntryMappingIterator(this.owner.entrySet().iterator(), 0);
        }
    }

    @Override
    public boolean remove(Object object) {
        switch (kind) {
            case 0:
                Set set = this.view;
                boolean contains = set.contains(object);
                // Membership is checked first, so a non-member returns false and leaves the
                // inverse map untouched.
                if (!contains || !(object instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) object;
                // The inverse map is keyed by this entry's value. For entry k=v, the inverse loses
                // key v first, then the view loses k=v.
                this.owner.inverse.backingMap.remove(entry.getValue());
                set.remove(entry);
                return true;
            default:
                return super.remove(object);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (kind) {
            case 0:
                return standardRemoveAll(collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (kind) {
            case 0:
                return standardRetainAll(collection);
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // Kind 1 builds the text from this set's own iteration; other kinds take the
                // delegate's toString through the forwarding superclass.
                return standardToString();
            default:
                return super.toString();
        }
    }
}
