/*
 * Drives a zoom animation on the owner's PDF view. On every frame the animated float becomes the
 * zoom scale, centred on the target point fixed at construction. When the animation ends or is
 * cancelled, the listener asks the view to load pages and hides the scroll handle through the
 * owner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

  public final AnimationManager owner;

  public final float targetX;

  public final float targetY;

  public AnimatorUpdater(AnimationManager owner, float targetX, float targetY) {
    super();
    this.owner = owner;
    this.targetX = targetX;
    this.targetY = targetY;
  }

  @Override
  public final void onAnimationStart(Animator animator) {

  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // On end, pages load, then snap, then the scroll handle hides. Cancel skips the snap.
    owner.pdfView.loadPages();
    owner.pdfView.performPageSnap();
    owner.hideScrollHandle();
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    owner.pdfView.loadPages();
    owner.hideScrollHandle();
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {

  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    // This assumes the animator was built from float values; an int or object animator makes this
    // cast throw ClassCastException.
    float scale = (Float) valueAnimator.getAnimatedValue();
    owner.pdfView.zoomCenteredTo(scale, new PointF(targetX, targetY));
  }

}
