/*
 * Confirms or cancels deleting a journal entry from a BbKit alert dialog. Either button dismisses
 * the dialog that was passed in.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class JournalDeleteDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final CourseJournalFragment fragment;
    public final String itemId;
    public final boolean isFirstPage;
    public final boolean isRefresh;
    public final BbKitAlertDialog dialog;

    public JournalDeleteDialogListener(CourseJournalFragment fragment, String itemId, boolean isFirstPage, boolean isRefresh, BbKitAlertDialog dialog) {
        this.fragment = fragment;
        this.itemId = itemId;
        this.isFirstPage = isFirstPage;
        this.isRefresh = isRefresh;
        this.dialog = dialog;
    }

    @Override
    public void onTapPrimaryButton() {
        // The presenter records the id with every "reply_" removed, so "reply_42" becomes "42".
        // The undo path below still receives the full id.
        fragment.mPresenter.addDeleteItem(this.itemId.replace("reply_", ""));
        // Ids containing "seed_" skip the undo flow and call showDeleteSuccess(false) directly.
        if (itemId.contains("seed_")) {
            this.fragment.showDeleteSuccess(false);
        } else {
            this.fragment.deleteEntryWithUndo(this.itemId, this.isFirstPage, this.isRefresh);
        }
        this.dialog.dismiss();
    }

    @Override
    public void onTapSecondaryButton() {
        this.dialog.dismiss();
    }
}
