/*
 * Routes a ValueAnimator's frames to one of nine kinds of target, chosen by the type code given
 * with the target at construction. Each case casts target to the class that code expects. It then
 * feeds that object the animated value or fraction, or only requests a redraw. A target of the
 * wrong class throws ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.github.mikephil.charting.charts.Chart;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.tooltip.TooltipDrawable;

import java.util.Iterator;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;

    public AnimatorUpdateDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The type selects which kind of target this listener animates
        switch (this.type) {
            case 0:
                com.google.android.material.slider.b slider = (com.google.android.material.slider.b) this.target;
                // The animator must emit Floats here; every TooltipDrawable in q gets the same
                // reveal fraction, then one redraw is posted on the target view.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                Iterator it = slider.q.iterator();
                while (it.hasNext()) {
                    ((TooltipDrawable) it.next()).setRevealFraction(floatValue);
                }
                ViewCompat.postInvalidateOnAnimation(slider);
                return;
            case 1:
                float interpolation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                MaterialShapeDrawable shapeDrawable = ((BottomSheetBehavior) this.target).o;
                // o may be null, in which case the frame is skipped without error.
                if (shapeDrawable != null) {
                    shapeDrawable.setInterpolation(interpolation);
                }
                return;
            case 2:
                ((Chart) this.target).postInvalidate();
                return;
            case 3:
                ((CollapsingToolbarLayout) this.target).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 4:
                androidx.recyclerview.widget.r scroller = (androidx.recyclerview.widget.r) this.target;
                // Scales the 0 to 1 Float to alpha with truncation: 0.5 gives 127 and 1.0 gives
                // 255; f and i share that alpha, then x is invalidated.
                int alpha = (int) (255.0f * ((Float) valueAnimator.getAnimatedValue()).floatValue());
                scroller.f.setAlpha(alpha);
                scroller.i.setAlpha(alpha);
                scroller.x.invalidate();
                return;
            case 5:
                com.google.android.material.transition.platform.c platformTransition = (com.google.android.material.transition.platform.c) this.target;
                // Uses the animator's fraction, not its animated value; d runs only when the
                // fraction differs from J, so a repeated fraction makes no call.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                if (platformTransition.J != animatedFraction) {
                    platformTransition.d(animatedFraction);
                    return;
                }
                return;
            case 6:
                com.google.android.material.transition.c transition = (com.google.android.material.transition.c) this.target;
                float transitionFraction = valueAnimator.getAnimatedFraction();
                // Same rule as case 5, applied to the other c class.
                if (transition.J != transitionFraction) {
                    transition.d(transitionFraction);
                    return;
                }
                return;
            case 7:
                ((TabLayout) this.target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            default:
                ((TextInputLayout) this.target).A0.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
