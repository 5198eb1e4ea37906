/*
 * Main-thread task that hides the invisible overlay of a FileViewRwdFragmentWithHeaderRemoved.
 * Mode 0 hides it only when keepOverlay is unset, and any other mode hides it unconditionally,
 * matching modes 0 and 1 of FileViewRunnable for the other fragment.
 */
package com.melnofen.android.bbfileview;

import android.view.View;

public final class RemovedHeaderRunnable implements Runnable {
    public final int mode;
    public final FileViewRwdFragmentWithHeaderRemoved fragment;

    public RemovedHeaderRunnable(FileViewRwdFragmentWithHeaderRemoved fileViewRwdFragmentWithHeaderRemoved, int mode) {
        this.mode = mode;
        this.fragment = fileViewRwdFragmentWithHeaderRemoved;
    }

    @Override
    public final void run() {
        FileViewRwdFragmentWithHeaderRemoved fileViewRwdFragmentWithHeaderRemoved = this.fragment;
        switch (this.mode) {
            // FileViewRetryAction clears keepOverlay before reloading, so a mode-0 run after a
            // retry hides the overlay unless the flag has been set again.
            case 0:
                if (!fileViewRwdFragmentWithHeaderRemoved.keepOverlay) {
                    fileViewRwdFragmentWithHeaderRemoved.mInvisibleOverlay.setVisibility(View.GONE);
                }
                return;
            default:
                fileViewRwdFragmentWithHeaderRemoved.mInvisibleOverlay.setVisibility(View.GONE);
                return;
        }
    }
}
