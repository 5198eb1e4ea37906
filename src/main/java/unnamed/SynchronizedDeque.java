/*
 * Thread-safe Deque view built on SynchronizedQueue. Each Deque operation takes the lock object,
 * casts the parent's wrapped queue to Deque and forwards the call. Each method holds the lock only
 * for its own call, so a sequence such as peekFirst then pollFirst is one step only if the caller
 * holds the same lock around both. The wrapped object must be a Deque, or the cast throws
 * ClassCastException on first use.
 */
package unnamed;

import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.Queue;

public final class SynchronizedDeque extends SynchronizedQueue implements Deque {

        /**
         * addFirst, addLast and push throw IllegalStateException on a full capacity-bounded deque,
         * per the Deque contract.
         */
        @Override
        public final void addFirst(Object element) {
            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                queue.addFirst(element);
            }
        }

        @Override
        public final void addLast(Object element) {
            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                queue.addLast(element);
            }
        }

        /**
         * Only creating the iterator happens under the lock. Its later next and remove calls run
         * outside this method, so the lock here does not cover them.
         */
        @Override
        public final Iterator descendingIterator() {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.descendingIterator();
            }
        }

        /**
         * Both accessors narrow the parent's queue to Deque and take no lock themselves.
         */
        @Override
        public final Collection getCollection() {
            return (Deque) super.getQueue();
        }

        @Override
        public final Queue getQueue() {
            return (Deque) super.getQueue();
        }

        /**
         * getFirst, getLast, removeFirst, removeLast and pop throw NoSuchElementException on an
         * empty deque, while the peek and poll forms return null instead.
         */
        @Override
        public final Object getFirst() {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.getFirst();
            }
        }

        @Override
        public final Object getLast() {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.getLast();
            }
        }

        /**
         * The offer forms report a full capacity-bounded deque by returning false rather than
         * throwing.
         */
        @Override
        public final boolean offerFirst(Object element) {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.offerFirst(element);
            }
        }

        @Override
        public final boolean offerLast(Object element) {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.offerLast(element);
            }
        }

        @Override
        public final Object peekFirst() {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.peekFirst();
            }
        }

        @Override
        public final Object peekLast() {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.peekLast();
            }
        }

        @Override
        public final Object pollFirst() {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.pollFirst();
            }
        }

        @Override
        public final Object pollLast() {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.pollLast();
            }
        }

        /**
         * pop and push act on the head, so they behave like removeFirst and addFirst.
         */
        @Override
        public final Object pop() {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.pop();
            }
        }

        @Override
        public final void push(Object element) {
            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                queue.push(element);
            }
        }

        @Override
        public final Object removeFirst() {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.removeFirst();
            }
        }

        /**
         * Removes only the first element equal to the argument, searching from the head, and
         * returns false when none matches.
         */
        @Override
        public final boolean removeFirstOccurrence(Object element) {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.removeFirstOccurrence(element);
            }
        }

        @Override
        public final Object removeLast() {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.removeLast();
            }
        }

        /**
         * Searches from the tail instead, so with duplicates only the last matching element is
         * removed.
         */
        @Override
        public final boolean removeLastOccurrence(Object element) {

            synchronized (lock) {
                Deque queue = (Deque) super.getQueue();
                return queue.removeLastOccurrence(element);
            }
        }

        /**
         * The lock and the wrapped deque go to the parent, and every locked method here
         * synchronizes on the parent's lock field.
         */
        public SynchronizedDeque(Object lock, Object delegate) {
            super(lock, delegate);
        }
    }
