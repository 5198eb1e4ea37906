package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.melnofen.android.bblearncourses.fragment.CourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.view.BbSlideControlViewPager;

/**
 * The slide of the course list's show/hide buttons. Sliding in shows them and keeps the pages
 * still while courses are edited; sliding out hides them and lets the pages move again. At the
 * end the cancel button works again and touches are no longer swallowed.
 */
public final class SlideAnimationListener implements Animation.AnimationListener {
    public final CourseListViewPagerFragmentWithLoading fragment;
    public final boolean fadeIn;

    public SlideAnimationListener(CourseListViewPagerFragmentWithLoading fragment, boolean fadeIn) {
        this.fragment = fragment;
        this.fadeIn = fadeIn;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (fadeIn) {
            CourseListViewPagerFragmentWithLoading.getShowHideButtons(fragment).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View showHideButtons = CourseListViewPagerFragmentWithLoading.getShowHideButtons(fragment);
        if (fadeIn) {
            CourseListViewPagerFragmentWithLoading.applyContentMarginBottom(fragment, showHideButtons.getHeight());
        } else {
            showHideButtons.setVisibility(View.GONE);
            CourseListViewPagerFragmentWithLoading.applyContentMarginBottom(fragment, 0);
            ((BbSlideControlViewPager) CourseListViewPagerFragmentWithLoading.getSlideViewPager(fragment)).setSlidingEnabled(true);
        }
        CourseListViewPagerFragmentWithLoading.getCancelButton(fragment).setEnabled(true);
        CourseListViewPagerFragmentWithLoading.setInterceptEnabled(fragment, false);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
