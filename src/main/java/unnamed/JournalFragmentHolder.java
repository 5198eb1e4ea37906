package unnamed;

import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;

/**
 * Loads the journal's reply editor once the XSRF token is known, and listens to it through
 * JournalEditorListener.
 */
public final class JournalFragmentHolder implements Runnable {
    public final CourseJournalFragment fragment;
    public final String xsrfToken;
    public final UltraDiscussionReplyView editorView;

    public JournalFragmentHolder(CourseJournalFragment fragment, String xsrfToken) {
        this.fragment = fragment;
        this.xsrfToken = xsrfToken;
        this.editorView = fragment.mUltraReplyView;
    }

    @Override
    public final void run() {
        // The editor starts empty, on the journal's post, with no attempt or length limit.
        this.editorView.injectValuesToLoadHtml(this.fragment, CourseJournalFragment.getCourseIdForDetail(this.fragment),
                this.xsrfToken, "", CourseJournalFragment.getPostId(this.fragment), 0, "");
        this.editorView.setBbEditorListener(new JournalEditorListener(this));
    }
}
