/*
 * Switches the fragment's reply editor to its expanded full-height layout when run. It is the
 * counterpart of the collapse branch in ComponentFragmentActionRunnable. It shows the collapse
 * icon, hides the expand icon and top line, and gives the compose container a rounded header
 * background.
 */
package com.melnofen.android.coursediscussionresponsethread.base;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.R;

public final class ExpandReplyViewRunnable implements Runnable {
    public final ComponentBaseFragment fragment;

    public ExpandReplyViewRunnable(ComponentBaseFragment componentBaseFragment) {
        this.fragment = componentBaseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ComponentBaseFragment componentBaseFragment = this.fragment;
        // The keyboard is hidden first only on tablets; on other devices it is left as it is.
        if (DeviceUtil.isTablet(componentBaseFragment.getActivity())) {
            KeyboardUtil.hideKeyboard(componentBaseFragment.getContext(), componentBaseFragment.mUltraReplyView);
        }
        componentBaseFragment.mIvUltraCollapse.setVisibility(View.VISIBLE);
        componentBaseFragment.mIvExpandExpand.setVisibility(View.GONE);
        componentBaseFragment.mViewTopLine.setVisibility(View.GONE);
        // MATCH_PARENT is set before toggleExpand(true) runs.
        componentBaseFragment.mUltraReplyView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        componentBaseFragment.mUltraReplyView.toggleExpand(true);
        componentBaseFragment.mUltraComposeContainer.setBackgroundResource(R.drawable.bbkit_bottom_sheet_header_rounded_drawable);
    }
}
