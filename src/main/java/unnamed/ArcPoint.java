package unnamed;

/**
 * A point of the arc animation's curve, in fractions of the drawable's size, with its incoming
 * (cp1) and outgoing (cp2) bezier control points.
 */
public final class ArcPoint {
    public float x;
    public float y;
    public float cp1x;
    public float cp1y;
    public float cp2x;
    public float cp2y;

    public void setControlPoints(float cp1x, float cp1y, float cp2x, float cp2y) {
        this.cp1x = cp1x;
        this.cp1y = cp1y;
        this.cp2x = cp2x;
        this.cp2y = cp2y;
    }
}
