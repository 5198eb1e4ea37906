/*
 * Decides, on every text change, whether the create-discussion dialog's send button should be
 * enabled. Mode 0 checks the changed text together with the title field, and any other mode checks
 * it together with the reply field. Both branches trim whitespace before the emptiness test and
 * pass the AND of the two checks to updateSendButtonState.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.OriginalCreateDiscussionDialog;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitTextWatcher;

public final class CreateDiscussionTextWatcher extends BbKitTextWatcher
{
    public final int mode;
    public final OriginalCreateDiscussionDialog dialog;

    public CreateDiscussionTextWatcher(OriginalCreateDiscussionDialog dialog, int mode)
    {
        super();
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
        switch (mode)
        {
            case 0:
                boolean otherFilled;
                boolean textFilled;
                // A hidden optional input counts as filled; a visible one must hold some
                // non-whitespace text.
                if (dialog.titleEditText.getVisibility() == View.VISIBLE)
                {
                    // Whitespace-only text counts as empty, so a title of three spaces trims to
                    // nothing and keeps sending disabled.
                    if (!StringUtil.isEmpty(dialog.titleEditText.getText().toString().trim()))
                    {
                        otherFilled = true;
                    } else
                    {
                        otherFilled = false;
                    }
                } else
                {
                    otherFilled = true;
                }
                if (StringUtil.isEmpty(charsequence.toString().trim()))
                {
                    textFilled = false;
                } else
                {
                    textFilled = true;
                }
                // Sending is enabled only when both checks hold. For example, a hidden title with
                // the text "hi" enables it, while a visible but blank title disables it.
                OriginalCreateDiscussionDialog.updateSendButtonState(dialog, otherFilled & textFilled);
                return;

            default:
                boolean editedTextFilled;
                // This mode has no visibility check, so the reply field must always hold non-blank
                // text.
                if (StringUtil.isEmpty(charsequence.toString().trim()))
                {
                    editedTextFilled = false;
                } else
                {
                    editedTextFilled = true;
                }
                if (StringUtil.isEmpty(dialog.replyEditText.getText().toString().trim()))
                {
                    otherFilled = false;
                } else
                {
                    otherFilled = true;
                }
                OriginalCreateDiscussionDialog.updateSendButtonState(dialog, editedTextFilled & otherFilled);
                break;
        }
    }
}
