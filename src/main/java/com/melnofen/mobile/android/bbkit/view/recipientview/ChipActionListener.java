/*
 * Relays events from the chip adapter back into the recipient view. Chip deletions resync the
 * suggestion adapter's selected contacts, and typed text drives the hidden auto complete field and
 * the action icon. Focus changes swap between the chip list and the one-line summary. It reads and
 * writes the view's public fields directly, so the adapters and the icon must be set before any
 * callback arrives.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview;

import android.text.TextUtils;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.recipientview.adapter.ChipViewAdapter;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Use this listener to trigger the operation (Re-route selected contacts) when deleting contacts in the chip
 */
public final class ChipActionListener implements ChipViewAdapter.ChipViewActionListener {
    public final BbKitChipRecipientGroupView view;

    public ChipActionListener(BbKitChipRecipientGroupView chipRecipientView) {
        this.view = chipRecipientView;
    }

    @Override
    public final void onChipDelete(String plainText, int position, ProfileModel recipientModel) {
        // Passes the chip adapter's current selection so the suggestion list reflects the removal.
        view.contactListAdapter.updateSelectedContacts(view.chipViewAdapter.getSelectedContacts());
    }

    @Override
    public final void onChipSelected(String plainText, int position) {
        view.chipViewAdapter.updateSelectionItems(position);
    }

    @Override
    public final void onContactTextChanged(String plainText) {
        if (view.viewListener != null) {
            view.viewListener.onEditTextChanged(plainText);
        }
        // Empty text closes the suggestions; otherwise the text is copied into the hidden field so
        // that its filtering runs against it.
        if (plainText.isEmpty()) {
            view.autoCompleteTextView.dismissDropDown();
        } else {
            view.autoCompleteTextView.setText(plainText);
            // update the name list
            view.contactListAdapter.notifyDataSetChanged();
        }
        // The icon's tag records its state, and DropDownClickListener reads that tag to choose
        // between clearing the text and calling onDropDownClicked.
        if (TextUtils.isEmpty(plainText)) {
            // Without the showDropDownIcon attribute, the icon hides once the text is cleared.
            if (!view.showDropDownIcon) {
                view.dropDownIcon.setVisibility(View.GONE);
                return;
            }
            if (view.viewListener != null) {
                BbKitChipRecipientGroupView.ActionButtonState state = view.viewListener.updateActionButtonState();

                // Any state other than DROP_DOWN_OPEN, including CLEAR, shows the up arrow.
                if (state == BbKitChipRecipientGroupView.ActionButtonState.DROP_DOWN_OPEN) {
                    view.dropDownIcon.setBackgroundResource(R.drawable.ic_recipient_down_arrow);
                    view.dropDownIcon.setTag(BbKitChipRecipientGroupView.ActionButtonState.DROP_DOWN_OPEN);
                } else {
                    view.dropDownIcon.setBackgroundResource(R.drawable.ic_recipient_up_arrow);
                    view.dropDownIcon.setTag(BbKitChipRecipientGroupView.ActionButtonState.DROP_DOWN_CLOSE);
                }
            } else {
                LogInstrumentation.e("GroupView", "mListener is null");
            }
        } else {
            // Typed text shows the clear icon even when showDropDownIcon is false.
            if (view.dropDownIcon.getVisibility() == View.GONE) {
                view.dropDownIcon.setVisibility(View.VISIBLE);
            }
            view.dropDownIcon.setBackgroundResource(R.drawable.ic_bbkit_recipient_clear_text);
            view.dropDownIcon.setTag(BbKitChipRecipientGroupView.ActionButtonState.CLEAR);
        }
    }

    @Override
    public final void onEditTextFocusChange(boolean hasFocus) {
        if (view.viewListener != null) {
            view.viewListener.onTextFocusChanged(hasFocus);
        }

        // With no chips, the chip list stays visible whatever the focus; with chips, losing focus
        // swaps to the summary text.
        if (view.chipViewAdapter.getSelectedContacts().isEmpty()) {
            view.switchToEditableField();
        } else {
            //there are selected contacts
            if (hasFocus) {
                view.switchToEditableField();
            } else {
                view.switchNonEditableField();
            }
        }

    }

    @Override
    public final void onFocusChange(boolean hasFocused) {
        int flags = BbKitChipRecipientGroupView.DEFAULT_FLAGS;
        // With delayed false, this call can only schedule the first delayed drop down, when
        // available height is under 200; otherwise it shows nothing.
        view.setDropDownVisibility(hasFocused, false);
    }
}
