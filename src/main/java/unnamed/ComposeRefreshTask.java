/*
 * Loads the message editor's HTML for the compose bottom sheet when run, passing the course id,
 * the presenter's XSRF token, an empty string and the localized add-message title, then switches
 * the editor view to its tablet full view.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;

public final class ComposeRefreshTask implements Runnable {
    public final ComposeEditorLoadListener host;

    public ComposeRefreshTask(ComposeEditorLoadListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        UltraComposeMessageBottomSheetFragment host = this.host.fragment;
        // The editor fragment is used when present; otherwise the editor activity is passed with
        // the same remaining values.
        if (host.editorFragment != null) {
            host.editorView.injectValuesToLoadHtml(host.editorFragment, host.courseId, host.getPresenter().getXSRFToken(), "", host.getString(R.string.bbcourse_messages_add_message));
        } else {
            host.editorView.injectValuesToLoadHtml(host.editorActivity, host.courseId, host.getPresenter().getXSRFToken(), "", host.getString(R.string.bbcourse_messages_add_message));
        }
        host.editorView.enableTabletFullView();
    }
}
