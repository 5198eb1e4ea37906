package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentInstructionView;

/**
 * Merged animator listener chosen by a case number.
 * 1: the instructions of the grading content finished expanding.
 */
public final class AnimatorCallbackListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorCallbackListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1:
                ((AssessmentGradingContentInstructionView) target).onExpanded();
                return;
            default:
                return;
        }
    }
}
