/*
 * Presents part of an int array as a List of Integer without copying it. Reads, searches and set
 * all index the shared array by adding start, so a write through set shows in the array and in
 * every view over it. subList builds another view over the same array. equals, hashCode and
 * toString follow List rules on the covered range.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

// Fixed-size list view over the range [start, end) of an int array
public final class IntArrayRangeView extends AbstractList<Integer>
        implements RandomAccess, Serializable {
    
    /**
     * Shared with the caller and with other views; never copied here.
     */
    public final int[] values;
    public final int start;
    public final int end;
    
    public IntArrayRangeView(int[] values, int startIndex, int endIndex) {
        this.values = values;
        this.start = startIndex;
        this.end = endIndex;
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Integer) {
            int value = (Integer) o;
            // An element counts as found when Ints.M gives anything other than -1. Non-Integer
            // arguments, including null, are never contained.
            return Ints.M(this.values, value, this.start, this.end) != -1;
        } else {
            return false;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IntArrayRangeView)) {
            // Any other list is compared by AbstractList's element-by-element equality.
            return super.equals(object);
        }
        IntArrayRangeView otherView = (IntArrayRangeView) object;
        int otherSize = otherView.size();
        int size = size();
        if (otherSize != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Compares ints directly with no boxing. Views over different arrays or offsets are
            // equal when their covered values match.
            if (this.values[this.start + i] != otherView.values[otherView.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Integer get(int index) {
        Preconditions.checkElementIndex(index, size());
        return this.values[this.start + index];
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Gives the same result as List.hashCode; for the range [1, 2], 1*31+1 = 32, then 32*31+2
        // = 994.
        for (int i = this.start; i < this.end; i++) {
            int elementHash = Ints.hashCode(this.values[i]);
            result = result * 31 + elementHash;
        }
        return result;
    }

    @Override
    public final int indexOf(Object o) {
        if (o instanceof Integer) {
            int value = (Integer) o;
            int index = Ints.M(this.values, value, this.start, this.end);
            if (index >= 0) {
                // Converts the array position back to a position within the view.
                return index - this.start;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof Integer) {
            int value = (Integer) o;
            // Scans backwards from end-1 down to start. For values {5, 7, 5, 9} with start 1 and
            // end 4, looking for 5 stops at array index 2 and returns 1.
            int index = this.end - 1;
            int lastElementIndex = this.start;
            while (true) {
                if (index < lastElementIndex) {
                    index = -1;
                    break;
                } else if (this.values[index] == value) {
                    break;
                } else {
                    index--;
                }
            }
            if (index >= 0) {
                return index - this.start;
            }
        }
        return -1;
    }

    @Override
    public final Integer set(int index, Integer element) {
        Preconditions.checkElementIndex(index, size());
        int elementIndex = this.start + index;
        int oldValue = this.values[elementIndex];
        // A null element throws NullPointerException before the array changes; the old value is
        // returned boxed.
        this.values[elementIndex] = Preconditions.checkNotNull(element);
        return oldValue;
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final Spliterator<Integer> spliterator() {
        // Characteristic flags of 0 are passed here; Spliterators.spliterator adds SIZED and
        // SUBSIZED itself.
        return Spliterators.spliterator(this.values, this.start, this.end, 0);
    }

    @Override
    public final List<Integer> subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        // An empty range yields an immutable empty list, so views created here always hold at
        // least one element, in line with isEmpty answering false.
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        }
        return new IntArrayRangeView(this.values, this.start + fromIndex, this.start + toIndex);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        // Reads values[start] unconditionally, so it relies on the view holding at least one
        // element. The builder's capacity allows five chars per element.
        sb.append('[').append(this.values[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            int value = this.values[i];
            sb.append(", ").append(value);
        }
        sb.append(']');
        return sb.toString();
    }
    
}
