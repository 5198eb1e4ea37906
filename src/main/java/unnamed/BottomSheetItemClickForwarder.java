/*
 * Relays item clicks from a bottom-sheet list adapter to the dialog's listItemClickListener, which
 * is read at click time, so it can be set after this forwarder is made.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.adapter.BottomSheetListAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;

public final class BottomSheetItemClickForwarder implements BottomSheetListAdapter.OnItemClickListener {
    public final BbKitBottomSheetDialog dialog;

    public BottomSheetItemClickForwarder(BbKitBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(String label, int value) {
        // A null listener makes the click a no-op.
        if (this.dialog.listItemClickListener != null) {
            this.dialog.listItemClickListener.onItemClick(label, value);
        }
    }
}
