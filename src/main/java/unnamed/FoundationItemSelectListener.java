/*
 * Item-select listener for a swipe selector on the interest fragment. Every selection change is
 * passed on to the fragment's presenter as the newly selected position. Scroll start and end
 * events are ignored.
 */
package unnamed;

import com.melnofen.android.bbplanner.interest.InterestFragment;
import com.melnofen.android.bbstudentshared.view.BbSwipeSelectorView$OnItemSelectListener;

/**
 * Foundation selector of the planner's interests page: the chosen foundation goes to the presenter.
 */
public final class FoundationItemSelectListener implements BbSwipeSelectorView$OnItemSelectListener {
    public final InterestFragment fragment;

    public FoundationItemSelectListener(InterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelectChange(int fromPosition, int toPosition, boolean userSwipe) {
        // Only the destination position is forwarded. fromPosition and userSwipe are not checked,
        // so a change from code reaches the presenter just as a swipe does.
        InterestFragment.getPresenter(fragment).foundationSelected(toPosition);
    }

    /**
     * Scroll start and end carry no work for this selector.
     */
    @Override
    public final void onItemScrollEnd(boolean userSwipe) {
    }

    @Override
    public final void onItemScrollStart(boolean userSwipe) {
    }
}
