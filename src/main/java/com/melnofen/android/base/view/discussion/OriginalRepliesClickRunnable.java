/*
 * Delivers a replies click for one response to the outer discussion view's callBackListener, and
 * does nothing when no listener has been set.
 */
package com.melnofen.android.base.view.discussion;

public final class OriginalRepliesClickRunnable implements Runnable {
    public final OriginalDiscussionWebView.WebAppInterface webAppInterface;
    public final String responseId;

    @Override
    public final void run() {
        if (this.webAppInterface.outer().callBackListener != null) {
            this.webAppInterface.outer().callBackListener.onRepliesClick(this.responseId);
        }
    }

    
    /**
     * Holds only the bridge object; the outer view is reached through it when the runnable runs.
     */
    public OriginalRepliesClickRunnable(OriginalDiscussionWebView.WebAppInterface webAppInterface, String responseId) {
        this.webAppInterface = webAppInterface;
        this.responseId = responseId;
    }
}
