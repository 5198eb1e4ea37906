/*
 * Collects non-null elements into a growable Object array for subclasses of zzab. add appends one
 * element, growing the array by about half when it is full, and copies the array before writing
 * whenever sharedArray is set.
 */
package unnamed;

import com.google.android.gms.internal.common.zzab;

import java.util.Arrays;

public abstract class ArrayBackedBuilder extends zzab {

    /**
     * When true, the next add copies contents before writing to it and then clears this flag.
     */
    public boolean sharedArray;
    public Object[] contents;
    public int size;

    public ArrayBackedBuilder() {
        this.contents = new Object[4];
        this.size = 0;
    }

    public final ArrayBackedBuilder add(Object object) {
        int n;
        int n2;
        // Calling getClass on the element makes a null argument throw NullPointerException before
        // anything is stored.
        object.getClass();
        Object[] objectArray = this.contents;
        int n3 = objectArray.length;
        int n4 = this.size;
        // size + 1 wraps to a negative number only when size is already Integer.MAX_VALUE.
        if ((n2 = n4 + 1) < 0) {
            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        }
        n = n3;
        if (n2 > n3) {
            // New capacity is the old one plus half plus one, so a full array of 4 grows to 7.
            n = (n3 >> 1) + n3 + 1;
            if (n < n2) {
                n3 = Integer.highestOneBit(n4);
                n = n3 << 1;
            }
            // A growth step that overflowed is capped at Integer.MAX_VALUE.
            if (n < 0) {
                n = Integer.MAX_VALUE;
            }
        }
        if (n > (n3 = objectArray.length) || this.sharedArray) {
            objectArray = Arrays.copyOf(objectArray, n);
            this.contents = objectArray;
            this.sharedArray = false;
        }
        n3 = this.size;
        this.size = n3 + 1;
        objectArray[n3] = object;
        return this;
    }
}
