/*
 * Runnable that tells a discussion web view's page which item is expanded by evaluating a
 * setExpandedItem script built from three flags. The mode decides which web view subclass the view
 * is cast to.
 */
package unnamed;

import com.melnofen.android.base.view.discussion.BaseWebView;
import com.melnofen.android.base.view.discussion.OriginalDiscussionWebView;
import com.melnofen.android.base.view.discussion.UltraDiscussionWebView;

public final class ExpandedItemScriptRunner implements Runnable {

    public final BaseWebView webView;
    public final boolean expanded;
    public final boolean selected;
    public final boolean isPrimary;
    /**
     * 0 selects the original-discussion view; any other value selects the ultra-discussion view.
     */
    public final int mode;

    public ExpandedItemScriptRunner(BaseWebView webView, boolean expanded, boolean selected, boolean isPrimary, int mode) {
        this.mode = mode;
        this.webView = webView;
        this.expanded = expanded;
        this.selected = selected;
        this.isPrimary = isPrimary;
    }

    @Override
    public final void run() {
        String script;
        switch (mode) {
            case 0:
                OriginalDiscussionWebView wv = (OriginalDiscussionWebView) webView;
                // Each flag is quoted, so the page receives strings: true, false, true becomes
                // setExpandedItem('true','false','true').
                script = "javascript:setExpandedItem('" + expanded + "','" + selected + "','" + isPrimary + "');";
                wv.evaluateJavascript(script, null);
                break;
            default:
                // A view that is not of the class this mode expects fails here with
                // ClassCastException.
                UltraDiscussionWebView wv2 = (UltraDiscussionWebView) webView;
                script = "javascript:setExpandedItem('" + expanded + "','" + selected + "','" + isPrimary + "');";
                wv2.evaluateJavascript(script, null);
        }

    }

}
