package unnamed;

import com.melnofen.android.bbgrades.student.GradesFragment;
import com.melnofen.mobile.android.bbkit.adapter.BottomSheetListAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;

/**
 * A term picked in the grades screen's term sheet: the sheet closes and the grades switch to that
 * term.
 */
public final class GradesTermItemClickListener implements BottomSheetListAdapter.OnItemClickListener {
    public final GradesOptionsClickListener listener;
    public final BbKitBottomSheetDialog dialog;

    public GradesTermItemClickListener(GradesOptionsClickListener listener, BbKitBottomSheetDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(String item, int position) {
        dialog.dismiss();
        GradesFragment fragment = listener.gradesFragment;
        // onTermsClicked updates the terms and filters sheet too, so it needs that sheet.
        if (fragment.termsAndFiltersDialog != null && position >= 0 && position < fragment.termModels.size()) {
            fragment.onTermsClicked(position);
        }
    }
}
