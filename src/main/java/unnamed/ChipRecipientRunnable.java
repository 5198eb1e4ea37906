/*
 * Runnable that does one of two jobs on a chip recipient group view, chosen by mode. Mode 0
 * applies the adapter's selected contacts as the non-editable selection. Any other mode switches
 * the view between its editable field and its non-editable field, depending on whether any
 * contacts are selected.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;

public final class ChipRecipientRunnable implements Runnable {
    /**
     * Only 0 takes the apply branch; every other value, such as 1, takes the field-switching
     * branch.
     */
    public final int mode;
    public final BbKitChipRecipientGroupView view;

    public ChipRecipientRunnable(BbKitChipRecipientGroupView bbKitChipRecipientGroupView, int mode) {
        this.mode = mode;
        this.view = bbKitChipRecipientGroupView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BbKitChipRecipientGroupView bbKitChipRecipientGroupView = this.view;
                BbKitChipRecipientGroupView.applyNonEditableSelectedContacts(bbKitChipRecipientGroupView, bbKitChipRecipientGroupView.chipViewAdapter.getSelectedContacts());
                return;
            default:
                BbKitChipRecipientGroupView bbKitChipRecipientGroupView2 = this.view;
                // A null selection and an empty selection both count as nothing selected, so the
                // view falls back to the editable field; a non-empty selection shows the
                // non-editable field.
                if (bbKitChipRecipientGroupView2.getSelectedContacts() == null || bbKitChipRecipientGroupView2.getSelectedContacts().isEmpty()) {
                    bbKitChipRecipientGroupView2.switchToEditableField();
                    return;
                } else if (bbKitChipRecipientGroupView2.getSelectedContacts() == null || bbKitChipRecipientGroupView2.getSelectedContacts().isEmpty()) {
                    return;
                } else {
                    bbKitChipRecipientGroupView2.switchNonEditableField();
                    return;
                }
        }
    }
}
