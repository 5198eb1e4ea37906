/*
 * A tablet layout with a main view and a side sub view. It keeps the main view's margins and width
 * in step with whether the sub view is showing, and it posts SubFragmentTransitionRunnable on the
 * main view to animate showing and dismissing. margin caches the bbkit_parallel_layout_margin
 * dimension in pixels; it is read when the view is created and again on each configuration change.
 * After a rotation, a visible sub view keeps its width, the main view shrinks to the remaining
 * width, and the sub view is moved to that offset on a later message.
 */
package com.melnofen.mobile.android.bbkit.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.R;

public class BbKitParallelTabletFragment extends BbKitParallelFragment {

    /**
     * SubFragmentTransitionRunnable reads this to restore the main view's side margins on a
     * landscape dismiss.
     */
    public int margin;

    @Override
    public void initSubLayoutWidth() {
        // This clamps the sub width. Anything wider than the screen becomes the screen width, and
        // anything under twice the margin becomes one margin. With a margin of 24, a width of 30
        // becomes 24.
        if (mSubLayoutWidth > DeviceUtil.getScreenWidth(getActivity())) { // Don't wanna have side panel wider than screen
            mSubLayoutWidth = DeviceUtil.getScreenWidth(getActivity());
        } else if (mSubLayoutWidth < margin * 2) {
            mSubLayoutWidth = margin;
        }
        // Only the layout params object is changed here; the new width shows on the next layout
        // pass.
        mViewSub.getLayoutParams().width = mSubLayoutWidth;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The margin is re-read because the dimension can resolve differently in the new
        // configuration.
        margin = getResources().getDimensionPixelSize(R.dimen.bbkit_parallel_layout_margin);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
                updateMargins();
                int screenWidth = DeviceUtil.getScreenWidth(getActivity());
                if (mViewSub.isShown()) {
                    // Example: with a screen 1280 wide and a sub width of 400, the main view
                    // becomes 880 wide and the sub view's x becomes 880.
                    final int newOffset = screenWidth - mSubLayoutWidth;
                    mViewMain.getLayoutParams().width = newOffset;
                    mViewMain.requestLayout();

                    // The sub view's position is set from its message queue, after the layout
                    // request above has been queued.
                    mViewSub.post(new SubViewOffsetRunnable(this, newOffset));
                } else {
                    mViewMain.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    mViewMain.requestLayout();
                }
                break;
            // Any other orientation value leaves the layout as it is.
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbkit_parallel_tablet_fragment_layout, container, false);

        mViewMain = view.findViewById(R.id.bbkit_fragment_main);
        mViewSub = view.findViewById(R.id.bbkit_fragment_sub);

        // The margin is read here so initSubLayoutWidth and the transitions have a value before
        // any configuration change.
        margin = getResources().getDimensionPixelSize(R.dimen.bbkit_parallel_layout_margin);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateMargins();
    }

    @Override
    public void showSubFragment(boolean show) {
        if (mViewSub != null) {
            // Nothing happens when the sub view is already in the requested state. Showing makes
            // the sub view visible before the transition so it takes part in it; dismissing leaves
            // it visible until TabletTransitionDismissListener hides it.
            if (show != mViewSub.isShown()) {
                if (show) {
                    mViewSub.setVisibility(View.VISIBLE);
                    mViewMain.post(new SubFragmentTransitionRunnable(this, SubFragmentTransitionRunnable.TRANSITION_SHOW));
                } else {
                    mViewMain.post(new SubFragmentTransitionRunnable(this, SubFragmentTransitionRunnable.TRANSITION_DISMISS));
                }
            }
        }
    }

    @Override
    public void toggleSubFragment() {
        if (mViewSub != null) {
            if (mViewSub.isShown()) {
                mViewMain.post(new SubFragmentTransitionRunnable(this, SubFragmentTransitionRunnable.TRANSITION_DISMISS));
            } else {
                mViewSub.setVisibility(View.VISIBLE);
                mViewMain.post(new SubFragmentTransitionRunnable(this, SubFragmentTransitionRunnable.TRANSITION_SHOW));
            }
        }
    }

    /**
     * This mutates the main view's params in place without requesting a layout, and it does
     * nothing when those params are not MarginLayoutParams.
     */
    public final void updateMargins() {
        if (mViewMain != null && mViewMain.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mViewMain.getLayoutParams();
            if (mViewSub.isShown()) {
                params.leftMargin = 0;
                params.rightMargin = 0;
            } else {
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.bbkit_parallel_layout_margin);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.bbkit_parallel_layout_margin);
            }
        }
    }
}
