/*
 * Sends the end position of each selector change to the presenter, whatever the starting position
 * or whether the user swiped. Scroll start and scroll end events are ignored.
 */
package unnamed;

import com.melnofen.android.bbplanner.personalinfo.PersonalInfoFragment;
import com.melnofen.android.bbstudentshared.view.BbSwipeSelectorView$OnItemSelectListener;

/**
 * Student loan selector of the planner's personal info page: the choice goes to the presenter.
 */
public final class LoanSelectListener implements BbSwipeSelectorView$OnItemSelectListener {
    public final PersonalInfoFragment fragment;

    public LoanSelectListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelectChange(int fromPosition, int toPosition, boolean userSwipe) {
        // Only toPosition matters: a change from 0 to 2 stores 2, the same as a change from 1 to
        // 2.
        fragment.presenter.setStudentLoanSwipePosition(toPosition);
    }

    @Override
    public final void onItemScrollEnd(boolean userSwipe) {
    }

    @Override
    public final void onItemScrollStart(boolean userSwipe) {
    }
}
