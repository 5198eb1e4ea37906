/*
 * Passes the second swipe selector's settled position to the interests presenter, ignoring scroll
 * start and end events.
 */
package unnamed;

import com.melnofen.android.bbplanner.interest.InterestFragment;
import com.melnofen.android.bbstudentshared.view.BbSwipeSelectorView$OnItemSelectListener;

/**
 * Second interest selector of the planner's interests page: the choice goes to the presenter.
 */
public final class InterestBItemSelectListener implements BbSwipeSelectorView$OnItemSelectListener {
    public final InterestFragment fragment;

    public InterestBItemSelectListener(InterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelectChange(int fromPosition, int toPosition, boolean userSwipe) {
        // Called for any selection change, swiped or not; only toPosition, the newly selected
        // index, is forwarded as interest B's choice.
        InterestFragment.getPresenter(fragment).interestBSelected(toPosition);
    }

    @Override
    public final void onItemScrollEnd(boolean userSwipe) {
    }

    @Override
    public final void onItemScrollStart(boolean userSwipe) {
    }
}
