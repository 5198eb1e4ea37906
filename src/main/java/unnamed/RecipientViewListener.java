/*
 * Connects the compose sheet's recipient chip field to its fragment. Edits in the field re-check
 * the send button, and the arrow toggles the suggestion drop-down and reports which state the
 * button should show.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;
import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;

/**
 * Listener of the recipient field of the Ultra compose sheet: the arrow opens or closes the
 * recipient list, and a change of the field re-evaluates the send button.
 */
public final class RecipientViewListener extends BbKitChipRecipientGroupView.BbKitRecipientViewListener {
    public final UltraComposeMessageBottomSheetFragment fragment;

    public RecipientViewListener(UltraComposeMessageBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEditTextChanged(String plainText) {
        // The plain text is not used; the send button is judged from the editor's message data.
        UltraComposeMessageBottomSheetFragment.updateSendButton(fragment, fragment.editorView.getBbEditorData());
    }

    @Override
    public final void onDropDownClicked() {
        BbKitChipRecipientGroupView view = fragment.recipientGroupView;
        // The state is read once before toggling, so the arrow receives the new state. For
        // example, a list that is showing is dismissed and false is passed.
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
        // A list that is showing asks for the close state, and a hidden one asks for the open
        // state.
        return fragment.recipientGroupView.autoCompleteTextView.isPopupShowing()
                ? BbKitChipRecipientGroupView.ActionButtonState.DROP_DOWN_CLOSE
                : BbKitChipRecipientGroupView.ActionButtonState.DROP_DOWN_OPEN;
    }
}
