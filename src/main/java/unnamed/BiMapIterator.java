/*
 * Walks the entries of the HashBiMap behind a MapBackedSet by index and fails fast. The walk
 * starts at the map's n value and reads each following index from the map's q array. It throws
 * ConcurrentModificationException whenever the map's i field differs from the value captured at
 * construction or at the last remove. next returns owner.elementAt for the current index. remove
 * deletes the last returned index through the map and then takes the new i value.
 */
package unnamed;

import com.google.common.collect.HashBiMap;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BiMapIterator implements Iterator {
    public int expectedModCount;
    public int lastReturned;
    public int nextIndex;
    public final MapBackedSet owner;
    public int remaining;

    public BiMapIterator(MapBackedSet mapBackedSet) {
        this.owner = mapBackedSet;
        HashBiMap hashBiMap = (HashBiMap) mapBackedSet.backing;
        this.nextIndex = hashBiMap.n;
        this.lastReturned = -1;
        this.expectedModCount = hashBiMap.i;
        this.remaining = hashBiMap.f;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        HashBiMap hashBiMap = (HashBiMap) this.owner.backing;
        if (hashBiMap.i == this.expectedModCount) {
            // -2 ends the index chain; remaining also stops the walk once as many elements as the
            // f value captured at construction have been returned.
            if (this.nextIndex == -2 || this.remaining <= 0) {
                return false;
            }
            return true;
        }
        throw new ConcurrentModificationException();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = this.nextIndex;
            Object result = this.owner.elementAt(i);
            this.lastReturned = this.nextIndex;
            this.nextIndex = ((HashBiMap) this.owner.backing).q[i];
            this.remaining--;
            return result;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        HashBiMap hashBiMap = (HashBiMap) this.owner.backing;
        if (hashBiMap.i == this.expectedModCount) {
            // remove is allowed once per next: lastReturned goes back to -1 afterwards, so a
            // second call fails this check.
            HashUtil.checkRemove(this.lastReturned != -1);
            int i = this.lastReturned;
            hashBiMap.o(i, HashUtil.smearedHash(hashBiMap.d[i]));
            // When nextIndex equals the map's f value after the removal, the walk continues from
            // the removed index instead.
            if (this.nextIndex == hashBiMap.f) {
                this.nextIndex = this.lastReturned;
            }
            this.lastReturned = -1;
            // Taking the new i value lets this iterator continue after its own removal, while
            // other changes still fail the check.
            this.expectedModCount = hashBiMap.i;
            return;
        }
        throw new ConcurrentModificationException();
    }
}
