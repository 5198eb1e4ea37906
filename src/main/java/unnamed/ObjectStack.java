/*
 * Serves two roles depending on the constructor used. The no-argument form gives a stack of at
 * most 256 objects with push and pop. The two-argument form wraps a Stream and, when evaluated,
 * yields the elements after its head, limited by size.
 */
package unnamed;

import androidx.constraintlayout.core.ArrayRow;

import fj.F0;
import fj.data.Stream;

public final class ObjectStack implements F0 {
    public Object data;
    public int size;

    public ObjectStack(int i, Object data) {
        this.data = data;
        this.size = i;
    }

    public ObjectStack() {
        this.data = new Object[256];
    }

    /**
     * Returns null when the stack is empty; otherwise it removes the top item and clears its slot.
     */
    public Object pop() {
        int i = this.size;
        if (i <= 0) {
            return null;
        }
        Object[] items = (Object[]) this.data;
        int top = i - 1;
        Object item = items[top];
        items[top] = null;
        this.size = i - 1;
        return item;
    }

    @Override
    public Object f() {
        // For size 3 over the stream [a, b, c, d], the tail [b, c, d] is cut to 2 items, giving
        // [b, c]. A size of 1 or less gives an empty stream.
        Stream stream = (Stream) this.data;
        int i = this.size;
        if (i <= 1) {
            stream.getClass();
            return Stream.nil();
        }
        return ((Stream) stream.tail()._1()).take(i - 1);
    }

    public void push(ArrayRow arrayRow) {
        int i = this.size;
        Object[] items = (Object[]) this.data;
        // When the array is full, the row is not stored and size stays unchanged.
        if (i < items.length) {
            items[i] = arrayRow;
            this.size = i + 1;
        }
    }

    public ObjectStack(int i) {
    }
}
