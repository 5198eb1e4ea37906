package unnamed;

import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;
import com.melnofen.android.base.view.discussion.UltraDiscussionWebView;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.UltraCreateDiscussionDialog;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import org.json.JSONObject;

/**
 * Merged class chosen by a case number: a task posted to the UI thread with its target
 * (dialog) and a value (content).
 * 6: the create-discussion dialog's editor is ready; ActionRunnable 21 fills it with the content.
 * 7: the reply editor shows that its text (content) is kept as a draft.
 * 8: the discussion web view restores the response whose id is content.
 * 9: the tablet's full screen message editor (its editor listener) turns its send button on while
 * the text (content) has words, and off when it has none.
 */
public final class CreateDialogState implements Runnable {
    public final int type;
    public final Object dialog;
    public final Object content;

    public CreateDialogState(int type, Object dialog, Object content) {
        this.type = type;
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    public void run() {
        switch (type) {
            case 6:
                ((UltraCreateDiscussionDialog) dialog).replyView.post(new ActionRunnable(21, this));
                break;
            case 7:
                ((UltraDiscussionReplyView) dialog).evaluateJavascript(
                        "javascript:updateSaveDraftText(" + JSONObject.quote((String) content) + ");", null);
                break;
            case 8:
                ((UltraDiscussionWebView) dialog).evaluateJavascript(
                        "javascript:undoItem(" + JSONObject.quote((String) content) + ");", null);
                break;
            case 9:
                ((ComposeEditorListener) dialog).fragment.updateSendButton(
                        !StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(((String) content).trim())));
                break;
            default:
                break;
        }
    }
}
