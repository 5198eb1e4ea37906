/*
 * Handles a snackbar on the course message details screen. The action button hides the reply
 * button, shows the reply-all container and focuses the reply field. On dismissal, the screen's
 * message values are cleared unless it is in reply mode, and the shared draft singleton is cleared
 * in both cases.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.data.draft.MessageDraft;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class SnackBarClickHandler implements BbKitSnackBar.ClickHandler {
    public final CourseMessageDetailsFragment fragment;

    public SnackBarClickHandler(CourseMessageDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionButtonClicked() {
        CourseMessageDetailsFragment fragment = this.fragment;

        fragment.replyButtonContainer.setVisibility(View.GONE);
        fragment.replyAllContainer.setVisibility(View.VISIBLE);
        // Placing the selection at the text length puts the caret after any existing reply text,
        // so typing appends instead of inserting at the start.
        fragment.replyEditText.setSelection(fragment.replyEditText.getText().length());
        fragment.replyEditText.requestFocus();
    }

    @Override
    public final void onSnackBarDismiss() {
        CourseMessageDetailsFragment fragment = this.fragment;
        if (!fragment.isReplyMode) {
            fragment.clearUiMessageValues();
        }
        MessageDraft.getInstance().clearValues();
    }
}
