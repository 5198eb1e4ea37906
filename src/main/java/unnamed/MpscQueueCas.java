/*
 * Atomically replaces the queue's object field at offset j with a new node, retrying the
 * compare-and-swap while the field still holds the expected value.
 */
package unnamed;

import rx.internal.util.atomic.LinkedQueueNode;
import rx.internal.util.unsafe.MpscLinkedQueue;

import sun.misc.Unsafe;

public abstract class MpscQueueCas {
    public static boolean compareAndSetNode(Unsafe unsafe, MpscLinkedQueue mpscLinkedQueue, long j, Object expected, LinkedQueueNode linkedQueueNode2) {
        while (!unsafe.compareAndSwapObject(mpscLinkedQueue, j, expected, linkedQueueNode2)) {
            // Returns false only once another thread has changed the field; a failed swap with the
            // expected value still present is retried.
            if (unsafe.getObject(mpscLinkedQueue, j) != expected) {
                return false;
            }
        }
        return true;
    }
}
