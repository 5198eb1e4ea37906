/*
 * Relays editor events from a BbEditorView to the course message details fragment's UI thread.
 * Text changes post DispatchTask2 code 12 with the new text, view expansion posts DispatchRunnable
 * code 13, and raw data callbacks are ignored. Any exception while posting is logged rather than
 * thrown, for example when getActivity returns null after the fragment detaches.
 */
package unnamed;

import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class CourseMessageEditorListener implements BbEditorView.EditorListener {
    public final CourseMessageDetailsUltraFragment fragment;

    public CourseMessageEditorListener(CourseMessageDetailsUltraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.melnofen.android.base.view.BbEditorView.EditorListener
    public final void onTextChanged(String data) {
        try {
            // runOnUiThread runs the task at once if the caller is already on the UI thread and
            // otherwise queues it.
            this.fragment.getActivity().runOnUiThread(new DispatchTask2(12, this, data));
        } catch (Exception e) {
            Logr.error("CourseMessageDetailsUltraFragment", "Exception caught", e);
        }
    }

    @Override // com.melnofen.android.base.view.BbEditorView.EditorListener
    public final void onBbEditorRawData(String data) {
    }

    @Override // com.melnofen.android.base.view.BbEditorView.EditorListener
    public final void onViewExpand() {
        try {
            this.fragment.getActivity().runOnUiThread(new DispatchRunnable(13, this));
        } catch (Exception e) {
            Logr.error("CourseMessageDetailsUltraFragment", "Exception caught", e);
        }
    }
}
