/*
 * Tells the outer reply view's editorListener that the view was expanded, and skips the call when
 * no listener is set.
 */
package com.melnofen.android.base.view.discussion;

public final class ReplyViewExpandRunnable implements Runnable {
    public final UltraDiscussionReplyView.WebAppInterface webAppInterface;

    @Override
    public final void run() {
        if (this.webAppInterface.outer().editorListener != null) {
            this.webAppInterface.outer().editorListener.onViewExpand();
        }
    }

    
    public ReplyViewExpandRunnable(UltraDiscussionReplyView.WebAppInterface webAppInterface) {
        this.webAppInterface = webAppInterface;
    }
}
