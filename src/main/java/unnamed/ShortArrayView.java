/*
 * Presents a range of a short array as a fixed-size List of Short. Reads and writes go straight to
 * the shared array between start (inclusive) and end (exclusive), so changes made through either
 * side show in the other. get and set shift the list index by start, the search methods turn array
 * positions back into list indices, and subList returns another view over the same array. add and
 * remove are not overridden, so AbstractList makes them throw UnsupportedOperationException.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Shorts;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class ShortArrayView extends AbstractList implements RandomAccess, Serializable {
    /**
     * The array is held, not copied. The constructor does not check the range; callers must keep 0
     * <= start < end <= array.length, and isEmpty and toString depend on start < end.
     */
    public final short array[];
    public final int start;
    public final int end;

    public ShortArrayView(short[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override // java.util.AbstractCollection
    public final boolean contains(Object target) {
        // Shorts.indexOf searches only from start up to end, so values outside the view are not
        // found. Any non-Short target, such as null or an Integer 5, gives false.
        return (target instanceof Short) && Shorts.indexOf(this.array, ((Short) target).shortValue(), this.start, this.end) != -1;
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection, java.lang.Object
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ShortArrayView)) {
            // Any other list gets AbstractList's element-by-element comparison, so a view can
            // equal an ArrayList holding the same Shorts.
            return super.equals(object);
        }
        ShortArrayView shortArrayView = (ShortArrayView) object;
        int size = size();
        if (shortArrayView.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Raw shorts are compared at matching offsets, so views over different ranges or
            // different arrays are equal when their values match.
            if (this.array[this.start + i] != shortArrayView.array[shortArrayView.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, size());
        return Short.valueOf(this.array[this.start + index]);
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection, java.lang.Object
    public final int hashCode() {
        int i = 1;
        for (int index = this.start; index < this.end; index++) {
            // Uses the List.hashCode formula, with Shorts.hashCode giving the value itself, so the
            // result agrees with any equal List. For elements 1, 2: (31 + 1) * 31 + 2 = 994.
            i = (i * 31) + Shorts.hashCode(this.array[index]);
        }
        return i;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object target) {
        int i;
        if ((target instanceof Short) && (i = Shorts.indexOf(this.array, ((Short) target).shortValue(), this.start, this.end)) >= 0) {
            // Turns the array position into a list index; with start 3, a match at array position
            // 5 returns 2.
            return i - this.start;
        }
        return -1;
    }

    @Override // java.util.AbstractCollection
    public final boolean isEmpty() {
        // Returns false without checking, which relies on start < end. subList hands out
        // Collections.emptyList instead of building an empty view.
        return false;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int lastIndexOf(Object target) {
        if (target instanceof Short) {
            short value = ((Short) target).shortValue();
            // Scans backwards from end - 1 down to start, so the last match in range wins. Passing
            // start without a match gives -1.
            int i = this.end - 1;
            while (true) {
                if (i < this.start) {
                    i = -1;
                    break;
                } else if (this.array[i] == value) {
                    break;
                } else {
                    i--;
                }
            }
            if (i >= 0) {
                return i - this.start;
            }
            return -1;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int index, Object element) {
        Preconditions.checkElementIndex(index, size());
        int position = index + this.start;
        short[] values = this.array;
        short previous = values[position];
        // The cast and the null check both come before the write, so a null or non-Short element
        // throws and leaves the array unchanged.
        Preconditions.checkNotNull((Short) element);
        values[position] = ((Short) element).shortValue();
        return Short.valueOf(previous);
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return this.end - this.start;
    }

    @Override // java.util.AbstractList, java.util.List
    public final List subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        // Equal indices return the shared empty list instead of a view, which keeps every view
        // non-empty. Otherwise both bounds are shifted by start; with start 2, subList(1, 3)
        // covers array positions 3 and 4.
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        }
        short[] values = this.array;
        int offset = this.start;
        return new ShortArrayView(values, fromIndex + offset, offset + toIndex);
    }

    @Override // java.util.AbstractCollection
    public final String toString() {
        // Six characters per element is only the starting capacity, and the builder grows as
        // needed. The first element is appended before the loop, which needs at least one element.
        StringBuilder sb = new StringBuilder(size() * 6);
        sb.append('[');
        short[] values = this.array;
        int i = this.start;
        sb.append((int) values[i]);
        while (true) {
            i++;
            if (i >= this.end) {
                sb.append(']');
                return sb.toString();
            }
            sb.append(", ");
            sb.append((int) this.array[i]);
        }
    }
}
