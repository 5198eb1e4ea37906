/*
 * Tablet version of the discussions fragment that gives the list container and the empty view
 * equal side margins, using one dimension in portrait and another in landscape. The margins are
 * applied once the view is created and again whenever the configuration changes to portrait or
 * landscape.
 */
package com.melnofen.android.coursediscussions;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbcoursediscussion.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import org.jetbrains.annotations.NotNull;

public class CourseDiscussionsTabletFragment extends CourseDiscussionsFragment {


    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        // super runs first so that the base fragment can set up its views, including mEmptyView,
        // before the margins are applied.
        super.onViewCreated(view, savedInstanceState);
        applyListMargins();
    }

    @Override
    public void onConfigurationChanged(@org.jetbrains.annotations.NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation values other than landscape and portrait, such as undefined, leave the
        // margins as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyListMargins();
        }
    }

    /**
     * Needs the fragment to be attached, because requireActivity and requireContext throw
     * otherwise. The container is looked up in the activity, not in the fragment's own view. Views
     * that are missing or lack margin layout params are skipped without error.
     */
    public final void applyListMargins() {
        View container = requireActivity().findViewById(R.id.course_discussions_container);
        int sideGuideWidth;

        // Orientation is read from the current context rather than from the configuration passed
        // to onConfigurationChanged.
        if (DeviceUtil.isPortrait(requireContext())) {
            sideGuideWidth = getResources()
                    .getDimensionPixelSize(R.dimen.course_discussions_list_margin_horizontal);
        } else {
            sideGuideWidth = getResources()
                    .getDimensionPixelSize(R.dimen.course_discussions_list_margin_tablet_landscape_horizontal);
        }

        if (container != null
                && container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container
                    .getLayoutParams();
            layoutParams.leftMargin = sideGuideWidth;
            layoutParams.rightMargin = sideGuideWidth;
            // requestLayout is needed because changing the layout params object does not redraw
            // the view by itself.
            container.requestLayout();
        }

        if (mEmptyView != null
                && mEmptyView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mEmptyView
                    .getLayoutParams();
            layoutParams.leftMargin = sideGuideWidth;
            layoutParams.rightMargin = sideGuideWidth;
            mEmptyView.requestLayout();
        }
    }
}
