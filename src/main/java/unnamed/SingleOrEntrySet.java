/*
 * Immutable set with two modes picked by the constructor: mode 0 views the entries of a set
 * multimap, and mode 1 holds one non-null element. Each override switches on the mode and answers
 * from the multimap or from the lone value. Where a mode has no special case, it falls back to the
 * parent class.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;
import java.util.Map;

/**
 * Immutable set holding either the entries of a multimap or a single element.
 */
public final class SingleOrEntrySet extends ImmutableSet {

    public final int mode;
    public final transient Object value;

    /**
     * Overload resolution picks this constructor for any argument whose static type is
     * ImmutableSetMultimap, so storing a multimap as a single element takes a cast to Object.
     */
    public SingleOrEntrySet(final ImmutableSetMultimap value) { // multimap entries
        mode = 0;
        this.value = value;
    }

    public SingleOrEntrySet(final Object value) { // singular
        mode = 1;
        // A null element throws NullPointerException here, which lets the other methods call
        // value.equals and value.hashCode without a check.
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public final UnmodifiableIterator iterator_2() {
        switch (mode) {
            case 0: {
                final UnmodifiableIterator multimapEntryIterator = new MultimapEntryIterator(((ImmutableSetMultimap)value));
                return multimapEntryIterator;
            }
            default: {
                final UnmodifiableIterator singularIterator = Iterators.singletonIterator(value);
                return singularIterator;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0: {
                final Iterator iterator_2 = this.iterator_2();
                return iterator_2;
            }
            default: {
                final Iterator singularIterator = Iterators.singletonIterator(value);
                return singularIterator;
            }
        }
    }

    @Override
    public int a(final Object[] dst, final int off) { //singular
        switch (mode) {
            case 1: {
                // Writes the lone element at off and returns the next free slot, so off 2 fills
                // dst[2] and returns 3.
                dst[off] = value;
                return off + 1;
            }
            default: {
                return super.a(dst, off);
            }
        }
    }

    @Override
    public ImmutableList asList() { //singular
        switch (mode) {
            case 1: {
                final ImmutableList singleton = ImmutableList.of(value);
                return singleton;
            }
            default: {
                return super.asList();
            }
        }
    }

    @Override
    public final boolean contains(final Object target) {
        switch (mode) {
            case 0: { // multimap entries
                final boolean containsEntry;
                // Only Map.Entry objects can match. An entry counts when the multimap maps its key
                // to its value, and anything else yields false.
                if (target instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry) target;
                    containsEntry = ((ImmutableSetMultimap)value).containsEntry(entry.getKey(), entry.getValue());
                } else {
                    containsEntry = false;
                }
                return containsEntry;
            }
            default: {
                final boolean equals;
                equals = value.equals(target);
                return equals;
            }
        }
    }

    @Override
    public final boolean e() {
        switch (mode) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public int hashCode() { //singular
        switch (mode) {
            case 1: {
                // A set's hash is the sum of its elements' hashes, which for one element is that
                // element's own hash.
                final int objHash = value.hashCode();
                return objHash;
            }
            default: {
                return super.hashCode();
            }
        }
    }

    @Override
    public final int size() {
        switch (mode) {
            case 0: // multimap entries
                // A set multimap's size counts key-value pairs, so keys 1 to {a, b} and 2 to {c}
                // give 3.
                return ((ImmutableSetMultimap)value).size();

            default: // singular
                return 1;
        }
    }

    @Override
    public String toString() { //singular
        switch (mode) {
            case 1: {
                // A value of 7 prints as [7].
                final String singular = "[" + value.toString() + "]";
                return singular;
            }
            default: {
                return super.toString();
            }
        }
    }
}
