/*
 * Runs one of three deferred UI actions, picked by mode: 0 hides an RWD fragment's invisible
 * overlay unless that fragment is paused, 1 fades out a web fragment's progress bar, and any other
 * value moves a web fragment's popup web view below its toolbar. The type that target must have
 * depends on mode, so a mismatched pair throws ClassCastException when run.
 */
package com.melnofen.android.bbfileview;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import unnamed.ToolBarTitleUpdater;

public final class DispatchRunnable implements Runnable {
    /**
     * Only 0 and 1 have their own branches; every other value takes the layout branch.
     */
    public final int mode;
    public final Object target;

    public DispatchRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Logr.debug("FileViewRWDFragment", "run() returned: Setalpha");
                FileViewRWDFragment fileViewRWDFragment = ((ToolBarTitleUpdater) this.target).fragment;
                // While the fragment is paused the overlay stays visible and this task does
                // nothing.
                if (!fileViewRWDFragment.isPaused) {
                    fileViewRWDFragment.mInvisibleOverlay.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                // The fade listener is given this runnable.
                final FileViewWebFragment fileViewWebFragment = ((PopupFragmentHolder) this.target).webFragment;
                // 17694720 is android.R.integer.config_shortAnimTime
                fileViewWebFragment.mProgressBar.animate().alpha(0.0f).setDuration(fileViewWebFragment.getActivity().getResources().getInteger(17694720)).setListener(new ProgressBarAnimatorListener(this)).start();
                return;
            default:
                FileViewWebFragment webFragment = (FileViewWebFragment) this.target;
                if (webFragment.isAdded()) {
                    if (webFragment.getToolbar() != null) {
                        // If the toolbar is null, counter keeps its earlier value and that value
                        // is used for the margin.
                        webFragment.counter = webFragment.getToolbar().getMeasuredHeight();
                    }
                    if (webFragment.mWebViewPop != null && webFragment.mWebViewPop.getLayoutParams() != null) {
                        ViewGroup.LayoutParams params = webFragment.mWebViewPop.getLayoutParams();
                        if (params instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                            // Puts the popup 10 pixels above the toolbar's bottom edge: a toolbar
                            // measuring 56 gives a topMargin of 46. Layout params without margins
                            // are left unchanged.
                            marginLayoutParams.topMargin = webFragment.counter - 10;
                            webFragment.mWebViewPop.setLayoutParams(marginLayoutParams);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
