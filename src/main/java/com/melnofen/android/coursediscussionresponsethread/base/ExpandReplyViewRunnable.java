package com.melnofen.android.coursediscussionresponsethread.base;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.R;

/**
 * Expands the reply view to fill its parent. It reverses the collapse branch of
 * ComponentFragmentActionRunnable.
 */
public final class ExpandReplyViewRunnable implements Runnable {
    public final ComponentBaseFragment fragment;

    public ExpandReplyViewRunnable(ComponentBaseFragment componentBaseFragment) {
        this.fragment = componentBaseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ComponentBaseFragment componentBaseFragment = this.fragment;
        // The keyboard is hidden on expand only on tablets; on phones it is left as it is.
        if (DeviceUtil.isTablet(componentBaseFragment.getActivity())) {
            KeyboardUtil.hideKeyboard(componentBaseFragment.getContext(), componentBaseFragment.mUltraReplyView);
        }
        componentBaseFragment.mIvUltraCollapse.setVisibility(0);
        componentBaseFragment.mIvExpandExpand.setVisibility(8);
        componentBaseFragment.mViewTopLine.setVisibility(8);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, and it is set before toggleExpand(true) runs.
        componentBaseFragment.mUltraReplyView.getLayoutParams().height = -1;
        componentBaseFragment.mUltraReplyView.toggleExpand(true);
        componentBaseFragment.mUltraComposeContainer.setBackgroundResource(R.drawable.bbkit_bottom_sheet_header_rounded_drawable);
    }
}
