/*
 * Reports page changes of the instructor grades pager to the fragment's presenter. On each
 * selection it maps the pager position to the adapter's real position, looks up that page's term
 * id, and passes both to the presenter. The adapter is read anew from the fragment's content view
 * on every call rather than being kept.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerAdapter;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerFragment;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;
import com.melnofen.android.feature.scrollable.CustomViewPager;

public final class InstGradesPageListener extends ViewPager.SimpleOnPageChangeListener
{
    public final InstGradesViewPagerFragment fragment;
    
    public InstGradesPageListener(final InstGradesViewPagerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onPageSelected(int position) {
        final InstGradesViewPagerFragment fragment = this.fragment;
        // The fragment's content view must already exist here; without it the adapter lookup
        // yields null and this call fails.
        final String pageTermId = gradesAdapterOf(fragment).getPageTermId(gradesAdapterOf(fragment).getRealPosition(position));
        ((InstGradesViewPagerPresenter)fragment.getPresenter()).onPageSelected(gradesAdapterOf(fragment).getRealPosition(position), pageTermId);
    }

    // The grades pager and its adapter, read through the fragment's public content view (the
    // pager it built, which holds the adapter set on it).
    private static CustomViewPager gradesViewPagerOf(InstGradesViewPagerFragment fragment) {
        // The cast assumes the content view is the pager itself; any other view type throws
        // ClassCastException.
        return (CustomViewPager) fragment.getContentView();
    }

    private static InstGradesViewPagerAdapter gradesAdapterOf(InstGradesViewPagerFragment fragment) {
        CustomViewPager viewPager = gradesViewPagerOf(fragment);
        return viewPager != null ? (InstGradesViewPagerAdapter) viewPager.getAdapter() : null;
    }
}
