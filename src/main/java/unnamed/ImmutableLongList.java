/*
 * List view over a slice of a long array, from index start up to but not including end, with
 * elements boxed as Long when read. Reads and writes add start to the index and go straight to the
 * shared array, so no copy is made, and subList returns another view over the same array. contains
 * and indexOf search the slice with Guava's Longs.indexOf, while equals, hashCode and toString
 * walk from start to end directly.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Longs;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

public final class ImmutableLongList extends AbstractList implements RandomAccess, Serializable {
    public final long[] array;
    public final int start;
    public final int end;

    /**
     * The array is kept as given and the bounds are not checked here, so callers must pass 0 <=
     * start <= end <= array.length.
     */
    public ImmutableLongList(long[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    /**
     * Only a Long can match: an Integer 5 gives false even when the slice holds 5L.
     */
    public boolean contains(Object target) {
        return target instanceof Long && Longs.indexOf(this.array, (Long)target, this.start, this.end) != -1;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ImmutableLongList)) {
            // Any other list is compared by AbstractList.equals, element by element on the boxed
            // values.
            return super.equals(object);
        } else {
            ImmutableLongList that = (ImmutableLongList)object;
            int size = this.size();
            if (that.size() != size) {
                return false;
            } else {
                for(int i = 0; i < size; ++i) {
                    if (this.array[this.start + i] != that.array[that.start + i]) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    public int indexOf(Object target) {
        if (target instanceof Long) {
            long value = (Long)target;
            int i = Longs.indexOf(this.array, value, this.start, this.end);
            if (i >= 0) {
                // Converts the array index back into a slice index: with start 3 and a match at
                // array index 5, the result is 2.
                return i - this.start;
            }
        }

        return -1;
    }

    public int lastIndexOf(Object target) {
        if (!(target instanceof Long)) {
            return -1;
        } else {
            long value = (Long)target;

            int i;
            // Scans backward from end - 1 and stops at the first equal value or when i drops below
            // start.
            for(i = this.end - 1; i >= this.start && this.array[i] != value; --i) {
            }

            if (i >= 0) {
                return i - this.start;
            } else {
                return -1;
            }
        }
    }

    /**
     * The index is checked against the slice size and then shifted by start, so get(0) reads
     * array[start].
     */
    public Object get(int index) {
        Preconditions.checkElementIndex(index, this.size());
        return this.array[index + this.start];
    }

    public Spliterator spliterator() {
        return Spliterators.spliterator(this.array, this.start, this.end, 0);
    }

    public List subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size());
        // Equal bounds return the shared empty list rather than a zero-length view. Otherwise the
        // new view shares the array with its bounds offset by this start, so subList(1, 3) with
        // start 2 covers array indexes 3 and 4.
        return (List)(fromIndex == toIndex ? Collections.emptyList() : new ImmutableLongList(this.array, this.start + fromIndex, this.start + toIndex));
    }

    public boolean isEmpty() {
        return false;
    }

    /**
     * Uses the 31-based formula of List.hashCode, with Longs.hashCode giving the same value as
     * Long.hashCode for each element, so an equal list of another type hashes the same.
     */
    public int hashCode() {
        int hash = 1;

        for(int i = this.start; i < this.end; ++i) {
            hash = 31 * hash + Longs.hashCode(this.array[i]);
        }

        return hash;
    }

    public int size() {
        return this.end - this.start;
    }

    public String toString() {
        // The guess of ten characters per element only sizes the builder.
        StringBuilder builder = new StringBuilder(this.size() * 10);
        builder.append('[').append(this.array[this.start]);

        for(int i = this.start + 1; i < this.end; ++i) {
            builder.append(", ").append(this.array[i]);
        }

        return builder.append(']').toString();
    }

    /**
     * Writes into the shared array, so other views over it see the change. The index is checked
     * before the null check, and the previous value is returned boxed.
     */
    public Object set(int index, Object element) {
        Long value = (Long) element;
        Preconditions.checkElementIndex(index, this.size());
        long oldValue = this.array[this.start + index];
        this.array[this.start + index] = Preconditions.checkNotNull(value);
        return oldValue;
    }
}
