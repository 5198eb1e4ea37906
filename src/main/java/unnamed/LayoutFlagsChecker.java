/*
 * Tests a start and an end position against two bounds, x1 and x4, under packed flags. Callers set
 * the public fields and then call matches. It makes up to four comparisons, one per 4-bit group:
 * start against x1 uses bits 0–2, start against x4 bits 4–6, end against x1 bits 8–10 and end
 * against x4 bits 12–14.
 */
package unnamed;

public final class LayoutFlagsChecker {
    public int flags;
    public int x1;
    public int x4;
    public int x2StartPos;
    public int x2EndPos;

    // Each 4-bit group of flags accepts relations: 1 = greater, 2 = equal, 4 = less.
    public final boolean matches() {
        int startCondition;
        // A group with no bits set is skipped, so flags of 0 accept every position.
        if ((this.flags & 7) != 0) {
            int position = this.x2StartPos;
            int bound = this.x1;
            startCondition = position > bound ? 1 : position == bound ? 2 : 4;
            if ((this.flags & startCondition) == 0) {
                return false;
            }
        }
        if ((this.flags & 0x70) != 0) {
            int position = this.x2StartPos;
            int bound = this.x4;
            startCondition = position > bound ? 1 : position == bound ? 2 : 4;
            // The relation code is shifted into its group before testing. For example, start 5 and
            // x4 5 give 2, which is tested as 0x20: flags 0x30 accept it and flags 0x10 reject it.
            if ((this.flags & (startCondition << 4)) == 0) {
                return false;
            }
        }
        if ((this.flags & 0x700) != 0) {
            int position = this.x2EndPos;
            int bound = this.x1;
            startCondition = position > bound ? 1 : position == bound ? 2 : 4;
            if ((this.flags & (startCondition << 8)) == 0) {
                return false;
            }
        }
        if ((this.flags & 0x7000) != 0) {
            int position = this.x2EndPos;
            int bound = this.x4;
            startCondition = position > bound ? 1 : position == bound ? 2 : 4;
            if ((this.flags & (startCondition << 12)) == 0) {
                return false;
            }
        }
        // Reached only when every non-empty group has accepted its comparison.
        return true;
    }
}
