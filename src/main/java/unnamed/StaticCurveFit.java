/*
 * Curve fit that ignores the time t: every position query returns the stored values and every
 * slope is zero, as for a constant curve with a single time point.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.CurveFit;

public final class StaticCurveFit extends CurveFit {
  public double[] values;
  public double timePoint;

  @Override
  public void getPos(double t, double[] v) {
    // v must be at least values.length long, or arraycopy throws.
    System.arraycopy(values, 0, v, 0, values.length);
  }

  @Override
  public void getPos(double t, float[] v) {
    for (int i = 0; i < values.length; i++) {
      v[i] = (float) values[i];
    }
  }

  /**
   * j must be a valid index into values.
   */
  @Override
  public double getPos(double t, int j) {
    return values[j];
  }

  @Override
  public void getSlope(double t, double[] v) {
    for (int i = 0; i < values.length; i++) {
      v[i] = 0;
    }
  }

  @Override
  public double getSlope(double t, int j) {
    return 0;
  }

  @Override
  public double[] getTimePoints() {
    return new double[] {timePoint};
  }
}
