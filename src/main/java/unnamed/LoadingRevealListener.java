package unnamed;

import android.animation.Animator;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsViewPagerFragment;

/**
 * Once the submitting view has slid out after loading, it is set from the course work's state
 * (start, continue, or a pending or failed upload) and slides back in when one applies.
 */
public final class LoadingRevealListener extends AnimatorEndListener {
    public final AssessmentsViewPagerFragment fragment;

    public LoadingRevealListener(AssessmentsViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.isAdded()) {
            fragment.updateSubmittingState();
        }
    }
}
