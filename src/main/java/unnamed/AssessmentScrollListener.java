/*
 * Clears the edit-text focus of an assessment submission fragment as soon as its list starts
 * moving, whether the user drags it or it settles.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;

public final class AssessmentScrollListener extends RecyclerView.OnScrollListener{
    public final AssessmentSubmissionFragment fragment;

    public AssessmentScrollListener(AssessmentSubmissionFragment assessmentSubmissionFragment) {
        fragment = assessmentSubmissionFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so focus is cleared on any change to dragging
        // or settling, not when scrolling stops.
        if (newState != 0) {
            fragment.clearEditTextFocus();
        }
    }
}
