package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerAdapter;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerFragment;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;

public final class InstGradesPageListener extends ViewPager.SimpleOnPageChangeListener
{
    public final InstGradesViewPagerFragment fragment;
    
    public InstGradesPageListener(final InstGradesViewPagerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onPageSelected(int position) {
        final InstGradesViewPagerFragment fragment = this.fragment;
        // The raw pager position goes through getRealPosition before it is used. Both the term-id
        // lookup and the presenter get the mapped position, never the raw one.
        final String pageTermId = ((InstGradesViewPagerAdapter)InstGradesViewPagerFragment.adapterOf(fragment)).getPageTermId(((InstGradesViewPagerAdapter)InstGradesViewPagerFragment.adapterOf(fragment)).getRealPosition(position));
        ((InstGradesViewPagerPresenter)fragment.getPresenter()).onPageSelected(((InstGradesViewPagerAdapter)InstGradesViewPagerFragment.adapterOf(fragment)).getRealPosition(position), pageTermId);
    }
}
