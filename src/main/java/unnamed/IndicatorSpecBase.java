/*
 * Base for indeterminate progress-indicator animators. It pre-creates a fixed number of
 * active-indicator segments and leaves validation, delegate attachment and the start, stop, reset
 * and show steps to subclasses.
 */
package unnamed;

import com.google.android.material.progressindicator.DrawingDelegate$ActiveIndicator;
import com.google.android.material.progressindicator.IndeterminateDrawable;

import java.util.ArrayList;

public abstract class IndicatorSpecBase {

  public IndeterminateDrawable indicatorDrawable;
  public final ArrayList activeIndicators;

  public IndicatorSpecBase(int indicatorCount) {
    this.activeIndicators = new ArrayList<>();
    for (int i = 0; i < indicatorCount; i++) {
      this.activeIndicators.add(new DrawingDelegate$ActiveIndicator());
    }
  }

  public static float calculateFraction(int value, int start, int range) {
    // Maps value onto a fraction of range measured from start. For example, value 150, start 100
    // and range 200 give 0.25. A range of 0 gives infinity, or NaN when value equals start.
    return ((float) (value - start)) / ((float) range);
  }

  public abstract void validateSpec();

  public abstract void attachDelegate(IndicatorAnimationCallback callback);

  public abstract void start();

  public abstract void stop();

  public abstract void reset();

  public abstract void show();

}
