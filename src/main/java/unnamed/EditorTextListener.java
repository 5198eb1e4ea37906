/*
 * Passes editor callbacks to the compose-message sheet: each text change posts a send-button
 * update to the UI thread, and raw-data and expand events are ignored.
 */
package unnamed;

import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class EditorTextListener implements BbEditorView.EditorListener{

    public final UltraComposeMessageBottomSheetFragment fragment;

    public EditorTextListener(UltraComposeMessageBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBbEditorRawData(String s) {

    }

    @Override
    public final void onViewExpand() {

    }

    @Override
    public final void onTextChanged(String s) {
        try {
            // getActivity() returns null once the fragment is detached, so any exception from here
            // is caught and logged instead of reaching the editor.
            fragment.getActivity().runOnUiThread(() -> UltraComposeMessageBottomSheetFragment.updateSendButton(fragment, s));
        } catch (Exception e) {
            Logr.error("UltraComposeMessageBottomSheetFragment", "Exception caught", e);
        }
    }
}
