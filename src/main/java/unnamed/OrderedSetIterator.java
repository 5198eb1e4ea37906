/*
 * A fail-fast iterator over a hash structure's element array, in the structure's own order. It
 * goes from firstIndex through successor until it reaches a negative index. It records modCount at
 * creation and throws ConcurrentModificationException if the structure changes except through this
 * iterator's remove.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class OrderedSetIterator implements Iterator {
    public final HashStructure owner;
    public int expectedModCount;
    public int nextIndex;
    public int lastReturned;

    public OrderedSetIterator(HashStructure hashStructure) {
        this.owner = hashStructure;
        this.expectedModCount = hashStructure.modCount;
        this.nextIndex = hashStructure.firstIndex();
        this.lastReturned = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // A negative index marks the end, so hasNext is false at once when firstIndex returns one.
        return this.nextIndex >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        HashStructure hashStructure = this.owner;
        if (hashStructure.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.nextIndex;
        this.lastReturned = i;
        Object obj = hashStructure.elements()[i];
        // The next index is found before returning, so remove only needs lastReturned to know
        // which element to drop.
        this.nextIndex = hashStructure.successor(this.nextIndex);
        return obj;
    }

    @Override // java.util.Iterator
    public final void remove() {
        HashStructure hashStructure = this.owner;
        if (hashStructure.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        // lastReturned is -1 before the first next and after each remove, which is the case this
        // check tests.
        HashUtil.checkRemove(this.lastReturned >= 0);
        this.expectedModCount += 32;
        hashStructure.remove(hashStructure.elements()[this.lastReturned]);
        // adjustAfterRemove gets both the pending index and the removed one, so nextIndex can be
        // corrected after the removal.
        this.nextIndex = hashStructure.adjustAfterRemove(this.nextIndex, this.lastReturned);
        this.lastReturned = -1;
    }
}
