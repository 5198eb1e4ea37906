/*
 * Presents an IterableW as a read-only java.util.List. Each query walks or converts the wrapped
 * iterable again on every call, so nothing is cached and size, get and the index searches cost a
 * full or partial traversal. Mutating methods either return false or throw
 * UnsupportedOperationException, depending on the method. List iterators are ZipperListIterators
 * built over an optional zipper of the elements.
 */
package unnamed;

import fj.Equal;
import fj.F;
import fj.data.Array;
import fj.data.IterableW;
import fj.data.Option;
import fj.data.Stream;
import fj.data.Zipper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ImmutableIterableList implements List {

    public final IterableW iterable;

    public ImmutableIterableList(IterableW iterableW) {
        this.iterable = iterableW;
    }

    @Override
    public final boolean add(Object e) {
        // Mutators that return a boolean report false, meaning nothing changed, while the
        // index-based and clearing ones throw.
        return false;
    }

    @Override
    public final void add(int i, Object t) {
        throw new UnsupportedOperationException("Modifying an immutable List.");
    }

    @Override
    public final boolean addAll(int i, Collection c) {
        return false;
    }

    @Override
    public final boolean addAll(Collection c) {
        return false;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Modifying an immutable List.");
    }

    @Override
    public final boolean contains(Object o) {
        // Membership compares with Equal.anyEqual, and exists stops at the first match.
        return Stream.iterableStream(this.iterable).exists(Equal.anyEqual().eq(o));
    }

    @Override
    public final boolean containsAll(Collection c) {
        // Copies all elements into a collection first, then hands the containment check to it.
        return Stream.iterableStream(this.iterable).toCollection().containsAll(c);
    }

    @Override
    public final Object get(int i) {
        // Reaching index i means walking the stream from its start, so cost grows with i; an
        // out-of-range i fails inside Stream.index.
        return Stream.iterableStream(this.iterable).index(i);
    }

    @Override
    public final int indexOf(Object obj) {
        Iterator it2 = this.iterable.iterator();
        // The counter starts at -1 so that the first increment gives the first element index 0;
        // because equals is called on the element, a null element throws NullPointerException.
        int i = -1;
        while (it2.hasNext()) {
            i++;
            if (it2.next().equals(obj)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return Stream.iterableStream(this.iterable).isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.iterable.iterator();
    }

    @Override
    public final int lastIndexOf(Object obj) {
        Iterator it2 = this.iterable.iterator();
        int i = -1;
        // i keeps the last match while i2 counts every element, so the whole iterable is always
        // walked; searching a in a,b,a ends with i = 2, and with no match -1 is returned.
        int i2 = -1;
        while (it2.hasNext()) {
            i2++;
            if (it2.next().equals(obj)) {
                i = i2;
            }
        }
        return i;
    }

    @Override
    public final ListIterator listIterator() {
        Option zipper = this.iterable.toZipper();
        return new ZipperListIterator(zipper);
    }

    @Override
    public final boolean remove(Object o) {
        return false;
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Modifying an immutable List.");
    }

    @Override
    public final boolean removeAll(Collection c) {
        return false;
    }

    @Override
    public final boolean retainAll(Collection c) {
        return false;
    }

    @Override
    public final Object set(int i, Object t) {
        throw new UnsupportedOperationException("Modifying an immutable List.");
    }

    @Override
    public final int size() {
        // The length comes from a full traversal on every call.
        return Stream.iterableStream(this.iterable).length();
    }

    @Override
    public final Object[] toArray() {
        return Array.iterableArray(Stream.iterableStream(this.iterable)).array();
    }

    @Override
    public final List subList(int i, int i2) {
        IterableW iterableW = this.iterable;
        // Drops i elements and then takes i2 - i, so subList(1, 3) of a,b,c,d gives b,c.
        return IterableW.wrap(Stream.iterableStream(iterableW).drop(i).take(i2 - i)).toStandardList();
    }

    @Override
    public final Object[] toArray(Object[] a) {
        return Stream.iterableStream(this.iterable).toCollection().toArray(a);
    }

    @Override
    public final ListIterator listIterator(int i) {
        Option zipper = this.iterable.toZipper();
        // Zipper.move gives an Option, and bind leaves None when there is no zipper or the move to
        // position i fails.
        Option bind = zipper.bind((F) Zipper.move().f(Integer.valueOf(i)));
        return new ZipperListIterator(bind);
    }
}
