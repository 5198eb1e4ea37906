/*
 * Update listener that moves the section bar's target view vertically to each animated value, cast
 * to Float. setY sets an absolute visual position, so each frame replaces the previous position
 * rather than adding to it.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.melnofen.android.feature.vertical.view.VerticalScrollableSectionBar;

public final class SectionBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final int mode;
  public final VerticalScrollableSectionBar sectionBar;

  public SectionBarAnimationListener(VerticalScrollableSectionBar sectionBar, int i) {
    this.mode = i;
    this.sectionBar = sectionBar;
  }

  @Override // android.animation.ValueAnimator.AnimatorUpdateListener
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    switch (this.mode) {
      case 0:
        sectionBar.targetView.setY((Float) valueAnimator.getAnimatedValue());
        return;
      default:
        sectionBar.targetView.setY((Float) valueAnimator.getAnimatedValue());
        return;
    }
  }
}
