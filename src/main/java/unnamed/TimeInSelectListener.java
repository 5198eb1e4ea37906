/*
 * Forwards only the target position of each selection change to the presenter. The previous
 * position, the swipe flag and the scroll start and end events are ignored.
 */
package unnamed;

import com.melnofen.android.bbplanner.personalinfo.PersonalInfoFragment;
import com.melnofen.android.bbstudentshared.view.BbSwipeSelectorView$OnItemSelectListener;

/**
 * Time-in-school selector of the planner's personal info page: the choice goes to the presenter.
 */
public final class TimeInSelectListener implements BbSwipeSelectorView$OnItemSelectListener {
    public final PersonalInfoFragment fragment;

    public TimeInSelectListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelectChange(int fromPosition, int toPosition, boolean userSwipe) {
        // Both user swipes and programmatic changes reach the presenter, since userSwipe is not
        // checked.
        fragment.presenter.setTimeInSwipePosition(toPosition);
    }

    @Override
    public final void onItemScrollEnd(boolean userSwipe) {
    }

    @Override
    public final void onItemScrollStart(boolean userSwipe) {
    }
}
