/*
 * Watches a ViewPager of grading pages that ends with one extra page, and reacts to drags, scrolls
 * and page selections. The dragging flag is set when a drag starts and cleared only in
 * onPageSelected. When scrolling goes idle on the last page, it closes the rubric sub-fragment.
 * When scrolling goes idle elsewhere after a drag, or while the pager moves more than five pixels
 * away from the last page, it sends numeric action codes to the component fragment if that
 * fragment implements GradePillInterface.Action.
 */
package com.melnofen.android.bbassessmentgrading.library;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.bbassessmentgrading.library.adapter.AssessmentGradingSubmissionsViewPagerAdapter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.fragment.BbKitParallelFragment;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener
{

    /**
     * Every callback reads this fragment's adapter, ViewPager and component fragment.
     */
    public final AssessmentGradingViewPagerFragment pagerFragment;

    // whether the user has started dragging since the last page selection
    public boolean dragging = false;

    public PageChangeListener( AssessmentGradingViewPagerFragment pagerFragment )
    {
        this.pagerFragment = pagerFragment;
    }

    /**
     * A helper method to verify whether the view pager is in the last page. Remember we have a hidden page at the end.
     *
     * @return true if user is in last grading page
     */
    public boolean isLastPage()
    {
        // last page fragment, remember we have one additional empty page
        int lastPageIndex =
            BbRtlUtil.isRtl( pagerFragment.getView() ) ? 0
                : ( (AssessmentGradingSubmissionsViewPagerAdapter) AssessmentGradingViewPagerFragment
                    .adapterOf( pagerFragment ) ).getRealCount() - 1;

        // current selected page fragment
        int currentPageIndex = ( (AssessmentGradingSubmissionsViewPagerAdapter) AssessmentGradingViewPagerFragment
                .pagerAdapterOf( pagerFragment ) )
                .getRealPosition( AssessmentGradingViewPagerFragment.viewPagerOf( pagerFragment ).getCurrentItem() );

        // In right-to-left layouts index 0 counts as the last page. Otherwise the last index is
        // getRealCount() minus one, the position the adapter fills with its empty fragment, so
        // with 4 submissions the last index is 4.
        return currentPageIndex == lastPageIndex;
    }

    @Override
    public void onPageScrollStateChanged( int state )
    {
        super.onPageScrollStateChanged( state );

        if( state == ViewPager.SCROLL_STATE_DRAGGING )
        {
            dragging = true;
        }

        // This is computed on every state change, including dragging and settling, but only the
        // idle branch uses it.
        boolean isLastPage = isLastPage();

        if( state == ViewPager.SCROLL_STATE_IDLE )
        {
            if( isLastPage )
            {
                Fragment viewPagerFragment = pagerFragment.getComponentFragment();

                // The sub-fragment is closed only when the component is the main fragment and its
                // grade rubric is shown; the parallel fragment is looked up by id in that
                // fragment's child fragment manager.
                if( viewPagerFragment instanceof AssessmentGradingMainFragment
                    && ( (AssessmentGradingMainFragment) viewPagerFragment ).isGradeRubricFragmentShown() )
                {
                    Fragment parallelFragment = viewPagerFragment.getChildFragmentManager()
                            .findFragmentById( R.id.assessment_grading_main_parallel_fragment );

                    if( parallelFragment != null && parallelFragment instanceof BbKitParallelFragment )
                    {
                        ( (BbKitParallelFragment) parallelFragment ).showSubFragment( false );
                    }
                }
            }
            else if( dragging )
            {
                // A drag ended away from the last page
                Logr.debug( "GradingViewPager", "Cancel dragging" );
                // Action code 2 reaches the component fragment only if it implements
                // GradePillInterface.Action; otherwise the drag end is only logged.
                Fragment fragment = pagerFragment.getComponentFragment();
                if( fragment != null && fragment instanceof GradePillInterface.Action )
                {
                    ( (GradePillInterface.Action) fragment )
                        .onGradePillAction( 2, null );
                }
            }
        }
    }

    @Override
    public void onPageScrolled( int position, final float positionOffset, int positionOffsetPixels )
    {
        // This runs on every scroll callback past the five-pixel threshold, so action code 5 can
        // be sent many times during one swipe; nothing is sent while the current page is the last
        // one.
        if( Math.abs( positionOffsetPixels ) > 5 && !isLastPage() )
        {
            // notify the current page that the pager is being moved
            Fragment fragment = pagerFragment.getComponentFragment();
            if( fragment != null && fragment instanceof GradePillInterface.Action )
            {
                ( (GradePillInterface.Action) fragment )
                    .onGradePillAction( 5, null );
            }
        }
    }

    @Override
    public void onPageSelected( int position )
    {
        // Because dragging is cleared here, a swipe that lands on a new page does not send action
        // code 2 when scrolling goes idle; only a drag that ends back on the same page does.
        AssessmentGradingViewPagerFragment.refreshGradingPage( pagerFragment, position );
        dragging = false;
    }
}
