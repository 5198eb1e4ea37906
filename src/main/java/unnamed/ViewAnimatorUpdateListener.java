/*
 * Applies each frame of a float ValueAnimator to the owner's view. Kind 0 sets the view's alpha,
 * and any other kind sets its X and Y scale to the same value. The animated value must be a Float,
 * or the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SearchStateController owner;

    public ViewAnimatorUpdateListener(SearchStateController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        SearchStateController owner = this.owner;
        switch (kind) {
            case 0:
                float floatValue = (Float) animator.getAnimatedValue();
                owner.view.setAlpha(floatValue);
                break;
            default:
                float floatValue2 = (Float) animator.getAnimatedValue();
                owner.view.setScaleX(floatValue2);
                owner.view.setScaleY(floatValue2);
                break;
        }
    }
}
