package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;

/**
 * Ends the slide of the course timeline's bottom bar (the edit mode update bar): kind 0 after it
 * slid in, kind 1 after it slid out, settling the content's layout against the bar.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final CourseTimelineComponentFragment fragment;
    public final int kind;

    public AnimationEndListener(CourseTimelineComponentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!fragment.isAdded()) {
            return;
        }
        if (kind == 0) {
            fragment.showBottomViewImmediately();
        } else {
            fragment.hideBottomViewImmediately();
        }
    }
}
