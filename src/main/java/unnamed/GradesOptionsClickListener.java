/*
 * Click handler that opens a bottom sheet listing the fragment's term titles. It routes item taps
 * to a GradesTermItemClickListener, which receives this listener and the sheet.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bbgrades.student.GradesFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;

public final class GradesOptionsClickListener implements View.OnClickListener {
    public final GradesFragment gradesFragment;

    public GradesOptionsClickListener(GradesFragment gradesFragment) {
        this.gradesFragment = gradesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GradesFragment gradesFragment = this.gradesFragment;
        BbKitBottomSheetDialog bbKitBottomSheetDialog = new BbKitBottomSheetDialog(gradesFragment.getActivity());
        // Titles are read from the fragment at click time, so the sheet shows the list as it
        // stands when tapped.
        bbKitBottomSheetDialog.updateArrayListData(gradesFragment.termTitles);
        bbKitBottomSheetDialog.show();
        bbKitBottomSheetDialog.setListItemClickListener(new GradesTermItemClickListener(this, bbKitBottomSheetDialog));
        bbKitBottomSheetDialog.setOnDismissListener(new CollabSessionDismissListener(2));
    }
}
