/*
 * Keeps the timeline fragment's presenter in step with the pager: on page selection it saves the
 * term position and, away from the default term, the filter position for restoring later; while
 * scrolling it shows the filter icon only when the current page's list fragment holds cards. Both
 * methods read the pager's current item, mapped through the adapter's getRealPosition, rather than
 * the position arguments.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.bbcourse.list.adapter.CourseTimelineAdapter;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.android.bbcourse.timeline.data.Term;

public final class CourseTimelinePageListener implements ViewPager.OnPageChangeListener {
    public final CourseTimelineComponentFragment fragment;

    public CourseTimelinePageListener(CourseTimelineComponentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The position argument is unused; the saved position comes from the pager's current item.
     * Example: if that maps to 2 and the default term position is 0, restore is set true and the
     * fragment's filterPosition is saved; at the default position only the term position is
     * written.
     */
    @Override
    public final void onPageSelected(int position) {
        CourseTimelineComponentFragment courseTimelineComponentFragment = this.fragment;
        CourseTimelineComponentFragmentPresenter courseTimelineComponentFragmentPresenter = (CourseTimelineComponentFragmentPresenter) courseTimelineComponentFragment.mPresenter;
        CourseTimelineAdapter courseTimelineAdapter = CourseTimelineComponentFragment.adapterOf(courseTimelineComponentFragment);
        courseTimelineComponentFragmentPresenter.setTermsSavedPos(courseTimelineAdapter.getRealPosition(CourseTimelineComponentFragment.viewPagerOf(courseTimelineComponentFragment).getCurrentItem()));
        int termsDefaultPos = ((CourseTimelineComponentFragmentPresenter) courseTimelineComponentFragment.mPresenter).getTermsDefaultPos();
        CourseTimelineAdapter courseTimelineAdapter2 = CourseTimelineComponentFragment.adapterOf(courseTimelineComponentFragment);
        if (courseTimelineAdapter2.getRealPosition(CourseTimelineComponentFragment.viewPagerOf(courseTimelineComponentFragment).getCurrentItem()) != termsDefaultPos) {
            ((CourseTimelineComponentFragmentPresenter) courseTimelineComponentFragment.mPresenter).setRestore(true);
            ((CourseTimelineComponentFragmentPresenter) courseTimelineComponentFragment.mPresenter).setFilterSavedPos(courseTimelineComponentFragment.filterPosition);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Term term;
        CourseTimelineAdapter courseTimelineAdapter = CourseTimelineComponentFragment.adapterOf(this.fragment);
        CourseTimelineAdapter courseTimelineAdapter2 = CourseTimelineComponentFragment.adapterOf(this.fragment);
        CourseListNormalFragment courseListNormalFragment = courseTimelineAdapter.getFragment(courseTimelineAdapter2.getRealPosition(CourseTimelineComponentFragment.viewPagerOf(this.fragment).getCurrentItem()));
        // A null fragment for the current position leaves the icon as it was; a null term, null
        // card list or empty card list hides it.
        if (courseListNormalFragment != null) {
            term = courseListNormalFragment.getTerm();
            this.fragment.setFilterIconVisibility(term != null && term.getCards() != null && term.getCards().size() != 0);
        }
    }
}
