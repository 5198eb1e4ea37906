/*
 * Fixed-size List view over the float array range [start, end) that boxes elements on read and
 * writes through to the shared array on set. List indices are relative to start. subList builds
 * another view over the same array rather than a copy, so writes through either view show in both.
 * equals compares element by element against other views of this class and defers to AbstractList
 * for any other object. hashCode uses the List formula, starting at 1 and folding in 31 * h +
 * element hash.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Floats;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class FloatArrayAsList extends AbstractList implements RandomAccess, Serializable {
    public final float[] array;
    public final int start;
    public final int end;

    public FloatArrayAsList(float[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    public int size() {
        return this.end - this.start;
    }

    public boolean isEmpty() {
        return false;
    }

    public Object get(int index) {
        // Guava's check throws IndexOutOfBoundsException unless 0 <= index < size; e.g. with start
        // 2 and end 5, index 1 reads array[3].
        Preconditions.checkElementIndex(index, this.size());
        return this.array[this.start + index];
    }

    public boolean contains(Object target) {
        return target instanceof Float && Floats.M(this.array, (Float) target, this.start, this.end) != -1;
    }

    public int indexOf(Object target) {
        if (target instanceof Float) {
            // A non-negative result is shifted down by start, e.g. 5 with start 3 gives list index
            // 2.
            int found = Floats.M(this.array, (Float) target, this.start, this.end);
            if (found >= 0) {
                return found - this.start;
            }
        }

        return -1;
    }

    public int lastIndexOf(Object target) {
        if (target instanceof Float) {
            float value = (Float) target;

            // Scans backwards from end - 1 to start using primitive ==, so a NaN never matches and
            // 0.0 matches -0.0.
            for (int position = this.end - 1; position >= this.start; --position) {
                if (this.array[position] == value) {
                    return position - this.start;
                }
            }
        }

        return -1;
    }

    public Object set(int index, Object element) {
        // A non-Float element fails this cast with ClassCastException before the index is checked;
        // a null fails in checkNotNull.
        Float value = (Float) element;
        Preconditions.checkElementIndex(index, this.size());
        float oldValue = this.array[this.start + index];
        this.array[this.start + index] = Preconditions.checkNotNull(value);
        return oldValue;
    }

    public List subList(int fromIndex, int toIndex) {
        int size = this.size();
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
        // Equal bounds give Collections.emptyList() instead of a zero-length view; other bounds
        // are shifted by start into absolute array positions.
        return (List) (fromIndex == toIndex ? Collections.emptyList() : new FloatArrayAsList(this.array, fromIndex + this.start, toIndex + this.start));
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof FloatArrayAsList) {
            FloatArrayAsList that = (FloatArrayAsList) object;
            int size = this.size();
            if (that.size() != size) {
                return false;
            } else {
                for (int i = 0; i < size; ++i) {
                    // Primitive != means views holding NaN compare unequal unless they are the
                    // same object.
                    if (this.array[this.start + i] != that.array[that.start + i]) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return super.equals(object);
        }
    }

    public int hashCode() {
        int result = 1;

        for (int i = this.start; i < this.end; ++i) {
            result = 31 * result + Floats.hashCode(this.array[i]);
        }

        return result;
    }

    public String toString() {
        // Preallocates about 12 characters per element.
        StringBuilder builder = new StringBuilder(this.size() * 12);
        builder.append('[').append(this.array[this.start]);

        for (int i = this.start + 1; i < this.end; ++i) {
            builder.append(", ").append(this.array[i]);
        }

        return builder.append(']').toString();
    }
}
