/*
 * Runnable that animates the grade section bar's header translation from fromValue to toValue over
 * 300 ms and stores the started animator on the bar. Before starting, it calls the bar's
 * visibility callback, if one is set: onShow when the target is 0 and onHide otherwise. The same
 * test picks the bar's decelerate interpolator for showing and its accelerate interpolator for
 * hiding.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.melnofen.android.feature.vertical.view.GradeVerticalScrollableSectionBar;

public final class GradeSectionAnimator implements Runnable {
    public final GradeVerticalScrollableSectionBar sectionBar;
    public final float fromValue;
    public final float toValue;

    public GradeSectionAnimator(GradeVerticalScrollableSectionBar gradeVerticalScrollableSectionBar, float fromValue, float toValue) {
        this.sectionBar = gradeVerticalScrollableSectionBar;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AccelerateInterpolator accelerateInterpolator;
        accelerateInterpolator = GradeVerticalScrollableSectionBar.accelerateInterpolator;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(this.fromValue, this.toValue);
        ofFloat.setDuration(300L);
        GradeVerticalScrollableSectionBar gradeVerticalScrollableSectionBar = this.sectionBar;
        GradeVerticalScrollableSectionBar.GradeHeaderVisibilityCallback visibilityCallback = gradeVerticalScrollableSectionBar.visibilityCallback;
        if (visibilityCallback != null) {
            // Only a target of exactly 0.0 counts as showing; any other value counts as hiding.
            if (this.toValue == 0.0f) {
                visibilityCallback.onShow();
            } else {
                visibilityCallback.onHide();
            }
        }
        // Showing uses the bar's decelerate interpolator and hiding its accelerate one, matching
        // the callback choice above.
        ofFloat.setInterpolator(this.toValue == 0.0f ? GradeVerticalScrollableSectionBar.decelerateInterpolator : GradeVerticalScrollableSectionBar.accelerateInterpolator);
        // Each frame moves the header and keeps the content's top margin at the header's visible
        // bottom, as updateTargetImmediate sets it for the end states.
        ofFloat.addUpdateListener(animation -> {
            float translationY = (Float) animation.getAnimatedValue();
            gradeVerticalScrollableSectionBar.header.setTranslationY(translationY);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) gradeVerticalScrollableSectionBar.content.getLayoutParams();
            // For example, a 120 px header translated by -40 gives a topMargin of 80; the float
            // sum is truncated to int.
            lp.topMargin = (int) (gradeVerticalScrollableSectionBar.header.getHeight() + translationY);
            gradeVerticalScrollableSectionBar.content.setLayoutParams(lp);
        });
        ofFloat.start();
        // The field is set after start, so it refers to the animation now running.
        gradeVerticalScrollableSectionBar.animator = ofFloat;
    }
}
