/*
 * Holds a value fixed at construction and an ArrayDeque field that stays null until assigned
 * elsewhere.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PendingQueue {
    public ArrayDeque queue;
    public final Object value;

    public PendingQueue(Object obj) {
        this.value = obj;
    }
}
