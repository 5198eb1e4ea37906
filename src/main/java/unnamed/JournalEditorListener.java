/*
 * Relays events from a discussion reply editor to the journal fragment held in host. Text changes
 * are posted to the fragment's activity UI thread, and an expand request opens the compose editor.
 * A draft save collapses and resets the editor unless the fragment has a dialog type set.
 */
package unnamed;

import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class JournalEditorListener implements UltraDiscussionReplyView.EditorListener {

    public final JournalFragmentHolder host;

    public JournalEditorListener(JournalFragmentHolder holder) {
        this.host = holder;
    }

    @Override  // com.melnofen.android.base.view.discussion.UltraDiscussionReplyView$EditorListener
    public void onBbEditorRawData(String s) {
    }

    @Override  // com.melnofen.android.base.view.discussion.UltraDiscussionReplyView$EditorListener
    public void onTextChanged(String s) {
        try {
            // Any failure here, such as a missing activity, is only logged, and the text change is
            // dropped.
            this.host.fragment.getActivity().runOnUiThread(new DispatchTask2(11, this, s));
        } catch (Exception e) {
            Logr.error("CourseJournalFragment", "Exception caught", e);
        }
    }

    @Override  // com.melnofen.android.base.view.discussion.UltraDiscussionReplyView$EditorListener
    public void onViewExpand() {
        CourseJournalFragment fragment = this.host.fragment;
        fragment.expandComposeMessageEditor();
    }

    @Override  // com.melnofen.android.base.view.discussion.UltraDiscussionReplyView$EditorListener
    public void saveDraft(String s) {
        CourseJournalFragment fragment = this.host.fragment;
        // The draft text passed in is not used. The editor is collapsed and reset only when
        // getDialogType returns null for this fragment.
        if(CourseJournalFragment.getDialogType(fragment) == null) {
            fragment.collapseComposeMessageEditor();
            fragment.resetBBEditorReplyView();
        }
    }
}
