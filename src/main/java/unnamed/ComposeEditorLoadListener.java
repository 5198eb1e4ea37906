/*
 * Reacts to an editor's load-complete event by running a refresh task for a compose-message
 * fragment on the UI thread.
 */
package unnamed;

import android.app.Activity;
import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;

public final class ComposeEditorLoadListener implements BbEditorView.EditorLoadListener {

    public final UltraComposeMessageBottomSheetFragment fragment;

    public ComposeEditorLoadListener(final UltraComposeMessageBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadComplete() {
        final Activity activity = this.fragment.getActivity();
        // A fragment that is not attached to an activity has no UI thread to post to, so the event
        // is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ComposeRefreshTask(this));
    }
}
