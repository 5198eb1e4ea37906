/*
 * Passes each selection change of the school swipe selector to the personal info presenter; scroll
 * start and scroll end are ignored.
 */
package unnamed;

import com.melnofen.android.bbplanner.personalinfo.PersonalInfoFragment;
import com.melnofen.android.bbstudentshared.view.BbSwipeSelectorView$OnItemSelectListener;

/**
 * School selector of the planner's personal info page: the chosen school goes to the presenter.
 */
public final class SchoolSelectListener implements BbSwipeSelectorView$OnItemSelectListener {
    public final PersonalInfoFragment fragment;

    public SchoolSelectListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelectChange(int fromPosition, int toPosition, boolean userSwipe) {
        // Only the new position is sent, whether the user swiped or not; for example, a move from
        // 2 to 3 sets 3.
        fragment.presenter.setSchoolSwipePosition(toPosition);
    }

    @Override
    public final void onItemScrollEnd(boolean userSwipe) {
    }

    @Override
    public final void onItemScrollStart(boolean userSwipe) {
    }
}
