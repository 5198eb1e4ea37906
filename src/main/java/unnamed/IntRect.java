/*
 * Mutable integer rectangle bounds; all four fields start at zero.
 */
package unnamed;

public final class IntRect {
    public int minX;
    public int minY;
    public int maxX;
    public int maxY;

    public IntRect() {
    }
}
