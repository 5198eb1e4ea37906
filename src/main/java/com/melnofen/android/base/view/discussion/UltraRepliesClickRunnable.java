/*
 * Delivers a delayed replies click from the page to the view's callBackListener, and does nothing
 * when no listener is set.
 */
package com.melnofen.android.base.view.discussion;

public final class UltraRepliesClickRunnable implements Runnable {
    public final UltraDiscussionWebView webAppInterface;
    public final String responseId;

    @Override
    public final void run() {
        // suppressRepliesClick is one-shot: when it is set, this click is dropped and the flag
        // cleared, so the next click goes through.
        if (this.webAppInterface.suppressRepliesClick) {
            this.webAppInterface.suppressRepliesClick = false;
            return;
        }
        if (this.webAppInterface.callBackListener != null) {
            this.webAppInterface.callBackListener.onRepliesClick(this.responseId);
        }
    }

    
    public UltraRepliesClickRunnable(UltraDiscussionWebView webAppInterface, String responseId) {
        this.webAppInterface = webAppInterface;
        this.responseId = responseId;
    }
}
