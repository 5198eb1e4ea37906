package unnamed;

import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.UltraCreateDiscussionDialog;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Editor listener of the create-discussion sheet: as the text changes, the send button follows it.
 * Raw data, drafts and expand events are ignored.
 */
public final class DialogHolder implements UltraDiscussionReplyView.EditorListener {
    public final UltraCreateDiscussionDialog dialog;

    public DialogHolder(UltraCreateDiscussionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onBbEditorRawData(String data) {
    }

    @Override
    public final void onTextChanged(String data) {
        // Editor callbacks come from the web view's thread; the button is changed on the UI thread.
        if (dialog.getActivity() == null) {
            return;
        }
        try {
            dialog.getActivity().runOnUiThread(() -> UltraCreateDiscussionDialog.updateSendButton(dialog, data));
        } catch (Exception e) {
            Logr.error("UltraCreateDiscussionDialog", "Exception caught", e);
        }
    }

    @Override
    public final void saveDraft(String text) {
    }

    @Override
    public final void onViewExpand() {
    }
}
