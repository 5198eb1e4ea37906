/*
 * Tests characters for membership in a fixed set stored in an open-addressed char hash table, with
 * a 64-bit filter that rejects most non-members early. Since '\0' marks empty slots in the table,
 * whether '\0' is in the set is held in the separate containsZero flag. Both matches and
 * fillBitSet follow this split.
 */
package unnamed;

import java.util.BitSet;

public final class HashedCharMatcher extends CharMatcher2 {
    /**
     * Slots are indexed by masking with length minus one, which requires a power-of-two length.
     */
    public final char[] table;
    public final long filter;
    public final boolean containsZero;

    public HashedCharMatcher(final char[] table, final long filter, final boolean containsZero, final String s) {
        super(s);
        this.table = table;
        this.filter = filter;
        this.containsZero = containsZero;
    }

    @Override
    public final void fillBitSet(final BitSet set) {
        if (this.containsZero) {
            set.set(0);
        }
        for (final char c : this.table) {
            if (c != '\0') {
                set.set(c);
            }
        }
    }

    @Override
    public final boolean matches(final char c) {
        if (c == '\0') {
            return this.containsZero;
        }
        // The filter bits give a quick negative; otherwise probe the open-addressed table.
        if ((this.filter >> (int)c & 0x1L) == 0x1L) {
            final int scrambled = c * -862048943;
            final char[] table = this.table;
            final int mask = table.length - 1;
            int i = (scrambled << 15 | scrambled >>> 17) * 461845907 & mask;
            final int start = i;
            // Linear probing stops at an empty slot or after one full lap, so even a full table
            // without c ends the loop.
            do {
                final char entry = table[i];
                if (entry == '\0') {
                    return false;
                }
                if (entry == c) {
                    return true;
                }
                i = (i + 1) & mask;
            } while (i != start);
        }
        return false;
    }
}
