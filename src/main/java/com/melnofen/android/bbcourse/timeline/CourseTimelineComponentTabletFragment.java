/*
 * Tablet layout of the timeline fragment, which sets the background colour and the view pager's
 * page padding when the view is created and again on each orientation change. The choice depends
 * on whether isUltraEnabledInstance is true and on whether the screen is landscape. It also
 * registers an adapter data set observer in initCustomView and removes it in onDestroy. On
 * orientation changes in the isUltraEnabledInstance case, it also has the presenter restore the
 * timeline from data that is not force-refreshed.
 */
package com.melnofen.android.bbcourse.timeline;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

import unnamed.CourseTimelinePageListener;
import unnamed.TimelineDataSetObserver;

public class CourseTimelineComponentTabletFragment extends CourseTimelineComponentFragment {

    public final TimelineDataSetObserver dataSetObserver = new TimelineDataSetObserver(0, this);

    private CourseTimelinePageListener pageChangeListener;

    @Override
    public void initCustomView(final Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        // This registration is paired with the unregister call in onDestroy.
        this.mAdapter.registerDataSetObserver(dataSetObserver);
        if (((CourseTimelineComponentFragmentPresenter) this.mPresenter).isUltraEnabledInstance()) {
            this.getContentView().setBackgroundColor(this.getResources().getColor(R.color.bbkit_light_grey));
        } else {
            this.getContentView().setBackgroundColor(this.getResources().getColor(R.color.bbkit_bg_grey));
        }
        // The same setup runs again from onConfigurationChanged for each new orientation.
        this.setUpViewPager(this.isLandscape());
    }

    @Override
    public boolean isLandscape() {
        // Only landscape counts; a square or undefined orientation is treated as portrait.
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // An undefined orientation changes nothing.
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
                this.setUpViewPager(isLandscape());
                // checkRestore(true) reloads terms through restoreCourseTimeline without forcing a
                // refresh.
                if (((CourseTimelineComponentFragmentPresenter) mPresenter).isUltraEnabledInstance()) {
                    ((CourseTimelineComponentFragmentPresenter) mPresenter).checkRestore(true);
                }
                // Tells the adapter its data changed, so the pages are rebuilt after the layout
                // change.
                this.mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Android's DataSetObservable throws IllegalStateException when the observer is not
            // registered; the failure is logged and destruction continues.
            this.mAdapter.unregisterDataSetObserver(this.dataSetObserver);
        } catch (Exception e) {
            Logr.error("CourseTimelineComponentTabletFragment", "Failed to unregister data set observer", e);
        }
        super.onDestroy();
    }

    public void setUpViewPager(boolean isLandscape) {
        int pagePadding;
        int pageMargin;
        // When isUltraEnabledInstance is true, the pager clips to its padding and uses the
        // tile-view dimensions. Otherwise it draws into the padding and uses the time-line
        // dimensions.
        if (((CourseTimelineComponentFragmentPresenter) this.mPresenter).isUltraEnabledInstance()) {
            this.mViewPager.setClipToPadding(true);
            if (isLandscape) {
                pagePadding = this.getResources().getDimensionPixelSize(com.melnofen.android.bbcourse.R.dimen.courses_tile_view_landscape_viewpager_padding);
                pageMargin = this.getResources().getDimensionPixelSize(com.melnofen.android.bbcourse.R.dimen.courses_tile_view_landscape_viewpager_padding);

            } else {

                pagePadding = this.getResources().getDimensionPixelSize(com.melnofen.android.bbcourse.R.dimen.courses_tile_view_portrait_viewpager_padding);
                pageMargin = this.getResources().getDimensionPixelSize(com.melnofen.android.bbcourse.R.dimen.courses_tile_view_portrait_viewpager_padding);
            }

        } else {
            this.mViewPager.setClipToPadding(false);
            if (isLandscape) {
                pagePadding = this.getResources().getDimensionPixelSize(com.melnofen.android.bbcourse.R.dimen.courses_time_line_landscape_viewpager_padding);
                pageMargin = this.getResources().getDimensionPixelSize(com.melnofen.android.bbcourse.R.dimen.courses_time_line_landscape_viewpager_page_margin);

            } else {
                pagePadding = this.getResources().getDimensionPixelSize(com.melnofen.android.bbcourse.R.dimen.courses_time_line_portrait_viewpager_padding);
                pageMargin = this.getResources().getDimensionPixelSize(com.melnofen.android.bbcourse.R.dimen.courses_time_line_portrait_viewpager_page_margin);
            }

        }

        // Horizontal padding goes on the fragment's root view, not the pager itself, and the
        // vertical padding is zero.
        this.getView().setPadding(pagePadding, 0, pagePadding, 0);
        this.getView().requestLayout();
        // Each call replaces the page change listener added by the previous call.
        if (this.pageChangeListener != null) {
            this.mViewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
        this.pageChangeListener = new CourseTimelinePageListener(this);
        this.mViewPager.addOnPageChangeListener(this.pageChangeListener);
    }

}
