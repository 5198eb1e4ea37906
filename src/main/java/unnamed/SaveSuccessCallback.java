package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptCourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bbstudentshared.view.BbSubmittingLayout;

/**
 * When the "saved" animation of the schedule submitting layout ends, the register button is
 * brought to the state the saved term now calls for.
 */
public final class SaveSuccessCallback implements BbSubmittingLayout.OnAnimationFinishListener {
    private final AptCourseListViewPagerFragmentWithLoading fragment;

    public SaveSuccessCallback(AptCourseListViewPagerFragmentWithLoading fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationFinished(BbSubmittingLayout.ActivePattern activePattern) {
        if (fragment.isAdded()) {
            AptCourseListViewPagerFragmentWithLoading.refreshRegisterButtonState(fragment);
        }
    }
}
