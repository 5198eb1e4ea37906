/*
 * Saves the reply editor's current content as a draft through the outer view's editorListener, and
 * skips the save when no listener is set.
 */
package com.melnofen.android.base.view.discussion;

import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public final class ReplySaveDraftRunnable implements Runnable {
    public final UltraDiscussionReplyView.WebAppInterface webAppInterface;

    @Override
    public final void run() {
        UltraDiscussionReplyView ultraDiscussionReplyView = this.webAppInterface.outer();
        if (ultraDiscussionReplyView.editorListener != null) {
            // Content that is empty once reduced to plain text without line spacing and trimmed is
            // not saved; when it passes, saveDraft receives the original mEditorContent markup.
            if (!StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(ultraDiscussionReplyView.mEditorContent).trim())) {
                this.webAppInterface.outer().editorListener.saveDraft(this.webAppInterface.outer().mEditorContent);
            }
        }
    }

    
    public ReplySaveDraftRunnable(UltraDiscussionReplyView.WebAppInterface webAppInterface) {
        this.webAppInterface = webAppInterface;
    }
}
