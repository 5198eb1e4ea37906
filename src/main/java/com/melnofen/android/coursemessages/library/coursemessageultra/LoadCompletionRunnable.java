/*
 * Runs one of two UI updates on a detail fragment, chosen by type. Type 0 expects a
 * DetailWebViewLoadListener as target and swaps the skeleton for the loaded detail and reply
 * controls. Any other type expects the fragment itself as target and collapses the reply editor
 * back to its inline layout. If the target's class does not match the type, the cast throws.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

public final class LoadCompletionRunnable implements Runnable {
    public final int type;
    /**
     * Its class depends on type: a DetailWebViewLoadListener for 0, the fragment otherwise.
     */
    public final Object target;

    public LoadCompletionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (this.type) {
            case 0:
                // Detail web view finished loading: replace the skeleton with the real content
                CourseMessageDetailsUltraFragment fragment = ((DetailWebViewLoadListener) this.target).fragment;
                try {
                    // Checking the skeleton first makes the swap run at most once while the
                    // content stays shown; later completions change nothing.
                    if (fragment.skeletonViews.getVisibility() == View.VISIBLE) {
                        fragment.showSkeletonLoading(false);
                        fragment.sendButton.setVisibility(View.VISIBLE);
                        fragment.expandButton.setVisibility(View.VISIBLE);
                        fragment.messageDetailView.setVisibility(View.VISIBLE);
                        // The reply editor is shown only when replying is allowed; otherwise it is
                        // removed from layout.
                        fragment.mBbEditorView.setVisibility(fragment.canReply ? View.VISIBLE : View.GONE);
                        CourseMessageDetailsUltraFragment.updateReplyViews(fragment);
                    }
                } catch (Exception exception) {
                    // Errors are logged and not rethrown, so a failure here leaves the views in
                    // whatever state they reached.
                    Logr.error("CourseMessageDetailsUltraFragment", "Exception caught", exception);
                }
                return;
            default:
                // Collapse the reply editor back to its inline size
                CourseMessageDetailsUltraFragment courseMessageDetailsUltraFragment = (CourseMessageDetailsUltraFragment) this.target;
                courseMessageDetailsUltraFragment.mBbEditorView.toggleExpand(false);
                ViewGroup.LayoutParams layoutParams = courseMessageDetailsUltraFragment.mBbEditorView.getLayoutParams();
                Context context = courseMessageDetailsUltraFragment.getContext();
                int heightDip = 80;
                layoutParams.height = PixelUtil.getPXFromDIP(context, heightDip);
                layoutParams = courseMessageDetailsUltraFragment.mBbEditorView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                courseMessageDetailsUltraFragment.composeContainer.setBackgroundResource(android.R.color.transparent);
                courseMessageDetailsUltraFragment.collapseButton.setVisibility(View.GONE);
                courseMessageDetailsUltraFragment.expandButton.setVisibility(View.VISIBLE);
                courseMessageDetailsUltraFragment.topLine.setVisibility(View.VISIBLE);
                // After the collapsed chrome is restored (transparent background, collapse hidden,
                // expand and top line shown), the editor recalculates its own height.
                courseMessageDetailsUltraFragment.mBbEditorView.refreshBbEditorViewHeight();
                return;
        }

    }
}
