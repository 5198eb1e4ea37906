/*
 * When an animation ends, sets one view property to endValue, chosen by property. Values 0 to 3
 * set alpha, 4 and 5 set translationX, and 6 or any other value sets translationY. Animator also
 * calls onAnimationEnd after a cancel, so the view ends at endValue either way. For example,
 * property 5 with endValue 0 leaves translationX at 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorEndListener extends AnimatorListenerAdapter {
    public final float endValue;
    public final int property;
    public final View view;

    public ViewAnimatorEndListener(int i, float f, View view) {
        this.property = i;
        this.view = view;
        this.endValue = f;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.property) {
            case 0:
                this.view.setAlpha(this.endValue);
                return;
            case 1:
                this.view.setAlpha(this.endValue);
                return;
            case 2:
                this.view.setAlpha(this.endValue);
                return;
            case 3:
                this.view.setAlpha(this.endValue);
                return;
            case 4:
                this.view.setTranslationX(this.endValue);
                return;
            case 5:
                this.view.setTranslationX(this.endValue);
                return;
            case 6:
                this.view.setTranslationY(this.endValue);
                return;
            default:
                this.view.setTranslationY(this.endValue);
                return;
        }
    }
}
