/*
 * Holds the state of one curved segment. updateRotation turns a time into an angle on a quarter
 * turn and caches its sine and cosine; pointX, pointY, normalX and normalY read that cache, so
 * updateRotation must run first for a given time. xAt and yAt interpolate linearly over the same
 * time scale and never use the cached angle. No field other than sinAngle and cosAngle is assigned
 * here.
 */
package unnamed;

public final class EasingCurve2 {

  public static final double[] ARC_TABLE = new double[91];

  public double startX;

  public double startY;

  public double endY;

  public double cosAngle;

  public double sinAngle;

  public double startT;

  public double endT;

  public double startAngle;

  public double endAngle;

  public double timeScale;

  public double arcScale;

  public double radius;

  public double speed;
  public double offsetX;

  public double offsetY;
  public double[] lookupTable;

  public boolean reversed;
  public boolean clamped;

  /**
   * Returns the derivative of the point (radius·sin, speed·cos) with respect to the angle, scaled
   * to length arcScale and negated when reversed; normalY returns its second component.
   */
  public final double normalX() {
    double dX = radius * cosAngle;
    double dY = -speed * sinAngle;
    double scale = arcScale / Math.hypot(dX, dY);
    return reversed ? -dX * scale : dX * scale;
  }

  public final double normalY() {
    double dX = radius * cosAngle;
    double dY = -speed * sinAngle;
    double scale = arcScale / Math.hypot(dX, dY);
    return reversed ? -dY * scale : dY * scale;
  }

   public final double xAt(double  input) {
    // interpolant is not clamped, so times outside the range extrapolate: with startT 0 and
    // timeScale 0.5, input 1 gives the midpoint of startY and endY.
    double interpolant = (input - startT) * timeScale;
    return startY + interpolant * (endY - startY);
  }

  public final double yAt(double  input) {
    double interpolant = (input - startT) * timeScale;
    return startAngle + interpolant * (endAngle - startAngle);
  }

   public final double pointX() {
    return offsetX + radius * sinAngle;
  }

  public final double pointY() {
    return offsetY + speed * cosAngle;
  }

  /** Maps the time onto a quarter-circle angle through the lookup table and caches its sine and cosine. */
  public final void updateRotation(double  t) {
    // A reversed curve counts time back from endT instead of forward from startT.
    double interpolant = reversed ? endT - t : t - startT;
    interpolant *= timeScale;
    double scaledInterpolant = 0;
    if (interpolant <= 0) {
      scaledInterpolant = 0;
    } else if (interpolant >= 1) {
      scaledInterpolant = 1;
    } else {
      // interpolant lies strictly between 0 and 1 here, so leftIntervalIndex is at most length - 2
      // and the right sample stays in range; with a 91-entry table and interpolant 0.5,
      // lookupIndex is 45.0 and the result is exactly lookupTable[45].
      double lookupIndex = (lookupTable.length - 1) * interpolant;
      int leftIntervalIndex = (int) lookupIndex;
      double leftSample = lookupTable[leftIntervalIndex];
      double rightSample = lookupTable[leftIntervalIndex + 1];
      scaledInterpolant =
          leftSample + (rightSample - leftSample) * (lookupIndex - leftIntervalIndex);
    }
    double angle = scaledInterpolant * Math.PI / 2;
    sinAngle = Math.sin(angle);
    cosAngle = Math.cos(angle);
  }
}
