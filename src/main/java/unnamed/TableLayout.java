/*
 * Lays out a table's header, per-entry records, slot offsets and a FrameWriter sized for them all.
 * The header holds 64 bytes and its first byte is 64. Each list item gets a RuleParams record of
 * its index, its rank and 1. Slots named in the set get offsets in steps of 16, in slot order.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

public final class TableLayout {
    public final byte[] header = new byte[64];
    public final int slotCount;

    public final RuleParams[] entries;
    public final int[] offsets;
    public final FrameWriter directory;

    public TableLayout(List list, HashSet set, int populatedSlots) {
        this.slotCount = populatedSlots;

        this.header[0] = 64;

        int slot;

        this.entries = new RuleParams[list.size()];

        for (int i = 0; i < list.size(); i = i + 1) {
            slot = ((RankedItem) list.get(i)).rank;
            this.entries[i] = new RuleParams(i, slot, 1);
        }

        this.offsets = new int[populatedSlots];

        slot = 0;

        // The set is probed with a boxed Short. Keys stored as Integer would never match, and
        // those slots would get -1. For example, 4 slots with set {1,3} give offsets [-1,0,-1,16].
        for (int i = 0; i < populatedSlots; i++, i = (short) i) {
            if (set.contains((short) i)) {
                this.offsets[i] = slot;
                slot += 16;
            } else {
                this.offsets[i] = -1;
            }
        }

        // The frame size is 84 plus 4 per slot plus 16 per entry. For example, 4 slots and 2
        // entries give 84+16+32=132.
        int v0 = offsets.length * 4 + 84;

        int v1 = v0 + this.entries.length * 16;

        this.directory = new FrameWriter(v1, (short) 513, (short) 84);
    }
}
