/*
 * An immutable collection with two backings picked by kind, each method switching on it. Kind 0
 * iterates over an ImmutableMapBase through MapProjectionIterator. Every other kind presents the
 * entries of an ImmutableMultimap and delegates containment, iteration and size to it. The source
 * must have the type the kind casts to, or each method throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public final class MultimapCollection extends ImmutableCollection {
    // 0: backed by an ImmutableMapBase; otherwise by the entries of an ImmutableMultimap.
    public final int kind;
    public final Serializable source;

    public MultimapCollection(Serializable source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override // com.google.common.collect.ImmutableCollection
    public ImmutableList asList() {
        switch (this.kind) {
            case 0:
                // Wraps the backing map's entry-set list in EntryValueList; other kinds use
                // ImmutableCollection's default.
                return new EntryValueList(((ImmutableMapBase) this.source).entrySet().asList());
            default:
                return super.asList();
        }
    }

    @Override // com.google.common.collect.ImmutableCollection
    public final boolean contains(Object o) {
        switch (this.kind) {
            case 0:
                // Null is rejected up front. Otherwise this is a linear scan over the projected
                // elements.
                return o != null && Iterators.contains(new MapProjectionIterator(this), o);
            default:
                // Only Map.Entry objects can match. Anything else returns false without consulting
                // the multimap.
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    return ((ImmutableMultimap) this.source).containsEntry(entry.getKey(), entry.getValue());
                }
                return false;
        }
    }

    @Override // com.google.common.collect.ImmutableCollection
    public final boolean e() {
        switch (this.kind) {
            case 0:
                // Calling this throws NullPointerException for every kind, since throw null does
                // so.
                throw null;
            default:
                throw null;
        }
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MapProjectionIterator(this);
            default:
                // Goes through iterator_2 so that both iterator methods share one implementation.
                return iterator_2();
        }
    }

    @Override // com.google.common.collect.ImmutableCollection
    public final UnmodifiableIterator iterator_2() {
        switch (this.kind) {
            case 0:
                return new MapProjectionIterator(this);
            default:
                return new MultimapEntryIterator((ImmutableMultimap) this.source);
        }
    }

    @Override // java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((ImmutableMapBase) this.source).size();
            default:
                // Guava counts each key-value pair, so one key with three values adds 3.
                return ((ImmutableMultimap) this.source).size();
        }
    }
}
