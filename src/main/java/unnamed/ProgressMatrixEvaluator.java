/*
 * Records each animation fraction in the owner's scale field before MatrixEvaluator interpolates
 * the two matrices, so the owner can read the current progress.
 */
package unnamed;

import android.graphics.Matrix;

import com.google.android.material.animation.MatrixEvaluator;

public final class ProgressMatrixEvaluator extends MatrixEvaluator {
  public final MatrixAnimationOwner owner;

  public ProgressMatrixEvaluator(MatrixAnimationOwner owner) {
    this.owner = owner;
  }

  @Override
  public final Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
    this.owner.scale = fraction;
    return super.evaluate(fraction, startValue, endValue);
  }
}
