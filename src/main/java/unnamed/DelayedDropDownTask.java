package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.UltraCreateDiscussionDialog;

import com.melnofen.android.base.view.discussion.UltraDiscussionWebView;
import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;

/**
 * Merged class chosen by a case number: a task run later with a flag.
 * 0: a recipient field whose layout has settled opens its drop-down when the flag asks for it.
 * 2: the discussion web view shows (true) or hides (false) its lazy loader.
 */
public final class DelayedDropDownTask implements Runnable {
    public final int type;
    public final Object target;
    public final boolean flag;

    public DelayedDropDownTask(int type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                if (flag) {
                    ((BbKitChipRecipientGroupView) target).autoCompleteTextView.showDropDown();
                }
                break;
            case 1:
                // The create-discussion sheet's editor takes the height left once the keyboard has
                // opened or closed.
                UltraCreateDiscussionDialog dialog = (UltraCreateDiscussionDialog) target;
                if (dialog.replyView != null) {
                    dialog.replyView.refreshBbEditorViewHeight();
                }
                break;
            case 2:
                ((UltraDiscussionWebView) target).evaluateJavascript("javascript:displayLazyLoader(" + flag + ");", null);
                break;
            default:
                break;
        }
    }
}
