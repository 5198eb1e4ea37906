/*
 * Plain holder of a weak reference and six int fields, with no behaviour of its own.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakSlot {
    public WeakReference reference;
    public int count;
    public int hash;
    public int head;
    public int tail;
    public int mark;
    public int start;
}
