/*
 * Holds a snapshot of a pager: a float offset, a read-only view over its items, and the current
 * and last indices used to pick items out of that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PagerState {
    public final int currentIndex;
    public final List items;
    public final int lastIndex;
    public final float offset;

    public PagerState(float offset, ArrayList items, int currentIndex, int lastIndex) {
        this.offset = offset;
        // The wrapper blocks changes made through this object, but later changes to the passed
        // list still show through.
        this.items = Collections.unmodifiableList(items);
        this.currentIndex = currentIndex;
        this.lastIndex = lastIndex;
    }

    public final t32 getCurrentItem() {
        // List.get throws IndexOutOfBoundsException when the index is outside the list; for
        // example, an empty list fails every getter that uses get.
        return (t32) this.items.get(this.currentIndex);
    }

    public final t32 getFirstItem() {
        return (t32) this.items.get(0);
    }

    public final t32 getLastItem() {
        return (t32) this.items.get(this.lastIndex);
    }

    public final t32 getSecondItem() {
        return (t32) MapUtil.elementAt(1, this.items);
    }
}
