package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsViewPagerFragment;
import com.melnofen.android.bblearnassessments.view.AssessmentsSubmittingView$ActivePattern;
import com.melnofen.android.bblearnassessments.view.AssessmentsSubmittingView$OnAnimationFinishListener;

/**
 * When the saved or submitted animation ends, the submitting view slides out and the course work
 * is fetched again, since it now holds the new draft or submission.
 */
public final class AnimationFinishHandler implements AssessmentsSubmittingView$OnAnimationFinishListener {
    public final AssessmentsViewPagerFragment fragment;

    public AnimationFinishHandler(AssessmentsViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationFinished(AssessmentsSubmittingView$ActivePattern activePattern) {
        if (fragment.isAdded()) {
            fragment.slideSubmittingView(false);
            fragment.refreshData();
        }
    }
}
