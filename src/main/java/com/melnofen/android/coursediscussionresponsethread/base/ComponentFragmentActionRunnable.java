/*
 * Runs one of two UI actions on the fragment, chosen by actionId. Value 0 ends the initial loading
 * state and any pull-to-refresh in progress, and every other value collapses the reply editor back
 * to its compact layout. Wrapping the action in a Runnable lets it be posted to run later.
 */
package com.melnofen.android.coursediscussionresponsethread.base;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

public final class ComponentFragmentActionRunnable implements Runnable {
    /**
     * 0 selects the loading-finished branch; every other value selects the collapse branch.
     */
    public final int actionId;
    public final ComponentBaseFragment fragment;

    public ComponentFragmentActionRunnable(ComponentBaseFragment componentBaseFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = componentBaseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ComponentBaseFragment componentBaseFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                // Hide the skeleton loading view and finish pull-to-refresh
                if (componentBaseFragment.mSkeletonLoadingView.getVisibility() == View.VISIBLE) {
                    // This swap runs only while the skeleton is still showing, and pull-to-refresh
                    // is enabled at the same time.
                    componentBaseFragment.mPullToRefreshLayout.setDisableRefresh(false);
                    componentBaseFragment.mSkeletonLoadingView.setVisibility(View.GONE);
                    componentBaseFragment.mLlReplyViewContainer.setVisibility(View.VISIBLE);
                }
                // This is checked apart from the skeleton check above, so a running refresh is
                // dismissed on every run of this branch, not only the first.
                if (componentBaseFragment.mPullToRefreshLayout.isPullToRefreshInProgress()) {
                    componentBaseFragment.mPullToRefreshLayout.dismissPullToRefreshLoading();
                }
                return;
            default:
                // Collapse the reply view back to its compact state
                KeyboardUtil.showKeyboard(componentBaseFragment.getContext());
                componentBaseFragment.mUltraReplyView.toggleExpand(false);
                componentBaseFragment.mUltraReplyView.getLayoutParams().height = PixelUtil.getPXFromDIP(componentBaseFragment.getContext(), 80);
                // WRAP_CONTENT is the height left in place, replacing the 80dp value assigned on
                // the line above.
                componentBaseFragment.mUltraReplyView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                componentBaseFragment.mUltraComposeContainer.setBackgroundResource(android.R.color.transparent);
                componentBaseFragment.mLlReplyViewContainer.setBackgroundResource(android.R.color.white);
                // The collapse icon is hidden and the expand icon and top line are shown, which
                // reverses the visibility changes made by ExpandReplyViewRunnable.
                componentBaseFragment.mIvUltraCollapse.setVisibility(View.GONE);
                componentBaseFragment.mIvExpandExpand.setVisibility(View.VISIBLE);
                componentBaseFragment.mViewTopLine.setVisibility(View.VISIBLE);
                // Called last, after the height, background and visibility changes above.
                componentBaseFragment.mUltraReplyView.refreshBbEditorViewHeight();
                return;
        }
    }
}
