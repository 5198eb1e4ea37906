/*
 * Reads the clicked ProfileModel from the adapter and, when duplicates are not allowed, compares
 * it by profile id with the chips already chosen. It then adds a chip, passes the new selection to
 * the contact list adapter and closes the dropdown.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;
import com.melnofen.mobile.android.bbkit.view.recipientview.model.ChipItemModel;

/**
 * A suggestion picked in the recipient view's dropdown becomes a chip; a person already chosen is
 * not added twice unless the view allows duplicates.
 */
public final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    public final BbKitChipRecipientGroupView view;
    public final boolean allowDuplicateContacts;

    public ContactItemClickListener(BbKitChipRecipientGroupView view, boolean allowDuplicateContacts) {
        this.view = view;
        this.allowDuplicateContacts = allowDuplicateContacts;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        ProfileModel contact = (ProfileModel) parent.getItemAtPosition(position);
        // A null item at that position ends the click and leaves the dropdown open.
        if (contact == null) {
            return;
        }
        if (!allowDuplicateContacts) {
            for (ChipItemModel chip : view.chipViewAdapter.getSelectedContacts()) {
                ProfileModel chosen = chip.getProfileModel();
                // Chips without a profile or profile id never match. A contact whose own id is
                // null never equals a chosen id, so it is always added.
                if (chosen != null && chosen.getProfileId() != null && chosen.getProfileId().equals(contact.getProfileId())) {
                    view.autoCompleteTextView.dismissDropDown();
                    return;
                }
            }
        }
        view.chipViewAdapter.addContactChipItem(contact);
        view.contactListAdapter.updateSelectedContacts(view.chipViewAdapter.getSelectedContacts());
        view.autoCompleteTextView.dismissDropDown();
    }
}
