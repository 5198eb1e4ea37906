/*
 * Animates the elevation of the holder's MaterialShapeDrawable. On the first update of a run it
 * records the drawable's current elevation as the start and asks the subclass for the end. Each
 * later frame sets the interpolated value. At the end it sets the end value and clears the
 * captured flag, so the next run captures fresh values.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

public abstract class ElevationAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
   public float endElevation;
   public boolean elevationCaptured;
   public final ElevationShapeHolder shapeHolder;
   public float startElevation;

   public ElevationAnimatorListener(ElevationShapeHolder shapeHolder) {
      this.shapeHolder = shapeHolder;
   }

   public abstract float computeEndElevation();

   public final void onAnimationEnd(Animator animator) {
      // The end value is truncated to a whole number, the same way each frame is, so the last
      // frame and the final value agree.
      float elevation = (float)((int)this.endElevation);
      MaterialShapeDrawable shape = this.shapeHolder.shapeDrawable;
      if (shape != null) {
         shape.setElevation(elevation);
      }

      this.elevationCaptured = false;
   }

   public final void onAnimationUpdate(ValueAnimator animator) {
      if (!this.elevationCaptured) {
         MaterialShapeDrawable current = this.shapeHolder.shapeDrawable;
         float start;
         // With no drawable, the start elevation is taken as 0.
         if (current == null) {
            start = 0.0F;
         } else {
            start = current.getElevation();
         }

         this.startElevation = start;
         this.endElevation = this.computeEndElevation();
         this.elevationCaptured = true;
      }

      // Example: with start 2 and end 8, fraction 0.5 gives 2 + 0.5 × 6 = 5.0, and fraction 0.6
      // gives 5.6, truncated to 5.0.
      float elevation = (float)((int)(animator.getAnimatedFraction() * (this.endElevation - this.startElevation) + this.startElevation));
      MaterialShapeDrawable shape = this.shapeHolder.shapeDrawable;
      if (shape != null) {
         shape.setElevation(elevation);
      }

   }
}
