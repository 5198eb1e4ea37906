/*
 * Walks the entries of one of four small sorted map types: first the entries held by position,
 * then the entries of the map's overflow map through a second iterator. kind selects the map type
 * (0 HybridSortedMap, 1 SmallSortedMap3, 2 SmallSortedMap2, any other value SmallSortedMap), and
 * every method casts map to match. index is the shared cursor: it starts at -1 and rises on each
 * next(), even after the positional entries run out. remove() compares it with the positional
 * count to tell which part returned the last entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class EntryIterator2 implements Iterator {

    public final int kind;
    /**
     * Iterator over the overflow map's entry set; it is created on first need and then reused, so
     * its position carries across calls.
     */
    public Iterator delegate;
    /**
     * Position of the last returned entry; -1 before the first next().
     */
    public int index;
    public final AbstractMap map;
    /**
     * Set by next() and cleared by remove(), so remove() succeeds at most once per returned entry.
     */
    public boolean canRemove;

    public EntryIterator2(AbstractMap map, int kind) {
        this.kind = kind;
        this.map = map;
        this.index = -1;
    }

    /**
     * Kind 2 constructor; unlike the other constructor, it rejects a null map.
     */
    public EntryIterator2(SmallSortedMap2 smallSortedMap) {
        this.kind = 2;
        this.map = Objects.requireNonNull(smallSortedMap);
        index = -1;
    }

    /**
     * Serves kinds 0 and 1; any kind other than 0 is cast to SmallSortedMap3 here.
     */
    public Iterator primaryIterator() {
        switch (kind) {
            case 0:
                if (this.delegate == null) {
                    this.delegate = ((HybridSortedMap) map).overflow.entrySet().iterator();
                }
                return this.delegate;
            default:
                if (this.delegate == null) {
                    this.delegate = ((SmallSortedMap3)map).overflow.entrySet().iterator();
                }
                return this.delegate;
        }
    }
    /**
     * Serves kind 2 and any kind other than 0 and 1, casting to SmallSortedMap2 for kind 2 and to
     * SmallSortedMap otherwise.
     */
    public Iterator secondaryIterator() {
        switch (kind) {
            case 2:
                if (this.delegate == null) {
                    this.delegate = ((SmallSortedMap2) this.map).overflow.entrySet().iterator();
                }
                return this.delegate;
            default:
                if (this.delegate == null) {
                    this.delegate = ((SmallSortedMap)this.map).overflow.entrySet().iterator();
                }
                return this.delegate;
        }
    }
    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0: {
                int current = this.index;
                HybridSortedMap hybridSortedMap = (HybridSortedMap) map;
                // The overflow iterator is created only when the overflow map is non-empty; with 3
                // positional entries and index 1, index + 1 = 2 is below 3, so true is returned
                // without touching the overflow.
                return current + 1 < hybridSortedMap.entries.size() || (!hybridSortedMap.overflow.isEmpty() && this.primaryIterator().hasNext());
            }
            case 1: {
                int current = this.index;
                SmallSortedMap3 smallSortedMap3 = (SmallSortedMap3) this.map;
                return current + 1 < smallSortedMap3.entries.size() || (!smallSortedMap3.overflow.isEmpty() && this.primaryIterator().hasNext());
            }
            case 2: {
                int current = this.index;
                SmallSortedMap2 smallSortedMap2 = (SmallSortedMap2) this.map;
                // Kind 2 keeps its entries in an array, so entryCount rather than a list size
                // bounds the positional part.
                return current + 1 < smallSortedMap2.entryCount || (!smallSortedMap2.overflow.isEmpty() && this.secondaryIterator().hasNext());
            }
            default: {
                int current = this.index;
                SmallSortedMap smallSortedMap = (SmallSortedMap)this.map;
                return current + 1 < smallSortedMap.entries.size() || (!smallSortedMap.overflow.isEmpty() && this.secondaryIterator().hasNext());
            }
        }
    }
    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                this.canRemove = true;
                // index advances before the check, so once it passes the list size, each later
                // call takes the next overflow entry while index keeps counting.
                int nextIndex = this.index + 1;
                this.index = nextIndex;
                HybridSortedMap hybridSortedMap = (HybridSortedMap) this.map;
                List list = hybridSortedMap.entries;
                return nextIndex < list.size() ? (Map.Entry) list.get(index) : (Map.Entry) this.primaryIterator().next();
            }
            case 1: {
                this.canRemove = true;
                int nextIndex = this.index + 1;
                this.index = nextIndex;
                SmallSortedMap3 smallSortedMap3 = (SmallSortedMap3) this.map;
                List list = smallSortedMap3.entries;
                return nextIndex < list.size() ? (Map.Entry) list.get(index) : (Map.Entry) this.primaryIterator().next();
            }
            case 2: {
                this.canRemove = true;
                int nextIndex = this.index + 1;
                this.index = nextIndex;
                SmallSortedMap2 smallSortedMap2 = (SmallSortedMap2) this.map;
                int count = smallSortedMap2.entryCount;
                return nextIndex < count ? (SmallSortedMapEntry) smallSortedMap2.entries[nextIndex] : (Map.Entry) this.secondaryIterator().next();
            }
            default: {
                this.canRemove = true;
                int nextIndex = this.index + 1;
                this.index = nextIndex;
                SmallSortedMap smallSortedMap = (SmallSortedMap)this.map;
                List list = smallSortedMap.entries;
                return nextIndex < list.size() ? (Map.Entry) list.get(index) : (Map.Entry) this.secondaryIterator().next();
            }
        }
    }
    @Override
    public final void remove() {
        int kind = this.kind;
        AbstractMap map = this.map;
        switch (kind) {
            case 0: {
                HybridSortedMap hybridSortedMap = (HybridSortedMap) map;
                if (!this.canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    int unset = HybridSortedMap.UNSET;
                    hybridSortedMap.checkMutable();
                    // An index below the list size means the last entry came from the list.
                    // Removing it shifts later entries down, so index drops by one and the next
                    // call to next() returns the entry that moved into the freed slot: with index
                    // 2, entry 3 moves to slot 2 and index becomes 1.
                    if (this.index < hybridSortedMap.entries.size()) {
                        int removed = this.index;
                        this.index = removed - 1;
                        hybridSortedMap.removeEntryAt(removed);
                    } else {
                        // Otherwise the entry came from the overflow map, and the overflow
                        // iterator removes it itself.
                        this.primaryIterator().remove();
                    }
                }
                return;
            }
            case 1: {
                SmallSortedMap3 smallSortedMap3 = (SmallSortedMap3) map;
                if (!this.canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    int zero = SmallSortedMap3.ZERO;
                    smallSortedMap3.checkMutable();
                    if (this.index < smallSortedMap3.entries.size()) {
                        int removed = this.index;
                        this.index = removed - 1;
                        smallSortedMap3.removeEntryAt(removed);
                    } else {
                        this.primaryIterator().remove();
                    }
                }
                return;
            }
            case 2: {
                if (!this.canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    SmallSortedMap2 smallSortedMap2 = (SmallSortedMap2) map;
                    smallSortedMap2.checkMutable();
                    int current = this.index;
                    // Same rule as the list-backed kinds, bounded by entryCount, with
                    // removeArrayEntry taking the array slot.
                    if (current < smallSortedMap2.entryCount) {
                        this.index = current - 1;
                        smallSortedMap2.removeArrayEntry(current);
                    } else {
                        this.secondaryIterator().remove();
                    }
                }
                return;
            }
            default: {
                SmallSortedMap smallSortedMap = (SmallSortedMap) map;
                if (!this.canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    int noIndex = SmallSortedMap.NO_INDEX;
                    smallSortedMap.checkMutable();
                    if (this.index < smallSortedMap.entries.size()) {
                        int removed = this.index;
                        this.index = removed - 1;
                        smallSortedMap.removeEntry(removed);
                    } else {
                        this.secondaryIterator().remove();
                    }
                }
                return;
            }
        }
    }
}
