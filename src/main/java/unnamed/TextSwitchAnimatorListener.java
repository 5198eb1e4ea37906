/*
 * Animator listener for switching caption text views. At start it shows the incoming view at zero
 * alpha. At end it hides the outgoing view, resets the incoming one and records the final state on
 * the owner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

/**
 * <p>The adapter to manipulate the animation result of text showing or hiding</p>
 */
public final class TextSwitchAnimatorListener extends AnimatorListenerAdapter {

    public final IndicatorViewController owner;
    public final int finalState;
    public final TextView hideView;
    public final int mode;
    public final TextView showView;

    public TextSwitchAnimatorListener(IndicatorViewController owner, int finalState, TextView hideView, int mode, TextView showView) {
        super();
        this.owner = owner;
        this.finalState = finalState;
        this.hideView = hideView;
        this.mode = mode;
        this.showView = showView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.previousCaptionState = finalState;
        // Drops the owner's reference to the animator that has just finished.
        owner.currentAnimator = null;
        if (hideView != null) {
            // INVISIBLE keeps the view's layout space, so the views around it do not shift.
            hideView.setVisibility(View.INVISIBLE);
            if (mode == 1
                    && owner.errorView != null) {
                    owner.errorView.setText(null);
            }
        }
        if (showView != null) {
            // Reset to rest values so the view ends fully shown even if the animation was
            // cancelled, since onAnimationEnd also runs after a cancel.
            showView.setTranslationY(0f);
            showView.setAlpha(1f);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (showView != null) {
            showView.setVisibility(View.VISIBLE);
            // Starts transparent so the animation can fade it in.
            showView.setAlpha(0f);
        }
    }
}
