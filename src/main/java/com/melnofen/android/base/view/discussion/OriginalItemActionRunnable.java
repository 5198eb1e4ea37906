/*
 * Applies one delete or undo of a discussion response to an OriginalDiscussionWebView when posted.
 * Action 0 lowers the view's responseCount and runs the page's deleteItem script; any other value
 * raises it and runs undoItem. Unless updateCount is true, it then sends the page the new count
 * text through updateResponseCount.
 */
package com.melnofen.android.base.view.discussion;

import org.json.JSONObject;

public final class OriginalItemActionRunnable implements Runnable {
    public final int action;
    public final OriginalDiscussionWebView webView;
    public final String responseId;
    public final boolean updateCount;

    @Override
    public final void run() {
        OriginalDiscussionWebView originalDiscussionView;
        switch (this.action) {
            case 0: {
                originalDiscussionView = this.webView;
                --originalDiscussionView.responseCount;
                // JSONObject.quote turns the id into a quoted, escaped JavaScript string literal,
                // so an id containing a quote cannot break the script call.
                this.webView.evaluateJavascript(String.format("javascript:deleteItem(%s);", JSONObject.quote(this.responseId)), null);
                if (!this.updateCount) {
                    // The count text is the view's mDynamicValueResponseString resource formatted
                    // with the already-updated count: with 5 responses before a delete, the format
                    // receives 4.
                    this.webView.evaluateJavascript(String.format("javascript:updateResponseCount(%s);", JSONObject.quote(this.webView.getContext().getResources().getString(this.webView.mDynamicValueResponseString, new Object[]{this.webView.responseCount}))), null);
                }
                return;
            }
            // Every action other than 0 falls through to the undo path.
            default:
        }
        originalDiscussionView = this.webView;
        ++originalDiscussionView.responseCount;
        this.webView.evaluateJavascript(String.format("javascript:undoItem(%s);", JSONObject.quote(this.responseId)), null);
        if (!this.updateCount) {
            this.webView.evaluateJavascript(String.format("javascript:updateResponseCount(%s);", JSONObject.quote(this.webView.getContext().getResources().getString(this.webView.mDynamicValueResponseString, new Object[]{this.webView.responseCount}))), null);
        }
    }

    
    public OriginalItemActionRunnable(OriginalDiscussionWebView webView, String responseId, boolean updateCount, int action) {
        this.action = action;
        this.webView = webView;
        this.responseId = responseId;
        this.updateCount = updateCount;
    }
}
