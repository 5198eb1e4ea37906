package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;
import com.melnofen.android.bblearncourses.fragment.apt.AptAcademicPlanViewPagerFragmentWithLoading;

/**
 * Ends the slide of the course timeline's bottom bar (the edit mode update bar): kind 0 after it
 * slid in, kind 1 after it slid out, settling the content's layout against the bar. Kinds 2 (fade
 * in) and 3 (fade out) end the pager fade of the academic plan.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final CourseTimelineComponentFragment fragment;
    public final int kind;
    public final AptAcademicPlanViewPagerFragmentWithLoading planFragment;

    public AnimationEndListener(CourseTimelineComponentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        this.planFragment = null;
    }

    public AnimationEndListener(AptAcademicPlanViewPagerFragmentWithLoading planFragment, boolean isFadeIn) {
        this.fragment = null;
        this.kind = isFadeIn ? 2 : 3;
        this.planFragment = planFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (planFragment != null) {
            if (planFragment.isAdded()) {
                planFragment.onTransitionEnd(kind == 2);
            }
            return;
        }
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
