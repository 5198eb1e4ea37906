/*
 * Connects the recipient chip view to the compose sheet. Edits in the To field re-run the send
 * button check with the current subject, and the arrow toggles the autocomplete dropdown and its
 * icon. updateActionButtonState derives the action from whether the popup is showing, so the icon
 * and the popup stay in step.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;

/**
 * Listener of the To field of the original compose sheet: the arrow opens or closes the
 * recipient list, and a change of the field re-evaluates the send button.
 */
public final class ChipViewListener extends BbKitChipRecipientGroupView.BbKitRecipientViewListener {
    public final ComposeMessageBottomSheetFragment fragment;

    public ChipViewListener(ComposeMessageBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEditTextChanged(String plainText) {
        // The check takes the subject as an argument, so a recipient edit alone passes the
        // subject's current text.
        fragment.updateSendButtonState(fragment.subjectEditText.getText().toString());
    }

    @Override
    public final void onDropDownClicked() {
        BbKitChipRecipientGroupView view = fragment.recipientsView;
        // Read once before toggling, so the icon gets the opposite of the old state. For example,
        // a showing popup is dismissed and the icon is updated with false.
        boolean shown = view.autoCompleteTextView.isPopupShowing();
        if (shown) {
            view.autoCompleteTextView.dismissDropDown();
        } else {
            view.autoCompleteTextView.showDropDown();
        }
        view.updateArrowIconState(!shown);
    }

    @Override
    public final BbKitChipRecipientGroupView.ActionButtonState updateActionButtonState() {
        // An open popup offers the close action, and a closed popup offers the open action.
        return fragment.recipientsView.autoCompleteTextView.isPopupShowing()
                ? BbKitChipRecipientGroupView.ActionButtonState.DROP_DOWN_CLOSE
                : BbKitChipRecipientGroupView.ActionButtonState.DROP_DOWN_OPEN;
    }
}
