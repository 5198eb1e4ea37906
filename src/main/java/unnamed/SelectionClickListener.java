package unnamed;

import com.melnofen.android.bottomsheet.BbLandingTermsAndFiltersBottomSheetDialog;
import com.melnofen.android.bottomsheet.EventType;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;

/**
 * A pick in the term (0) or filter (1) list of a landing page's sheet: the sheet keeps and shows
 * the pick, tells the page, and the list closes.
 */
public final class SelectionClickListener implements BbKitClickListener {
    public final BbLandingTermsAndFiltersBottomSheetDialog dialog;
    public final int type;

    public SelectionClickListener(BbLandingTermsAndFiltersBottomSheetDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onFilterClick(int index) {
        if (type == 0) {
            dialog.setFilterPosition(EventType.TERM_SELECTION, index);
            dialog.setTermsContent(index);
            dialog.broadcastEvent(EventType.TERM_SELECTION, index);
            dialog.dismissTermsDialog();
        } else {
            dialog.setFilterPosition(EventType.FILTER_SELECTION, index);
            dialog.setFiltersContent(index);
            dialog.broadcastEvent(EventType.FILTER_SELECTION, index);
            if (dialog.filterDialog != null) {
                dialog.filterDialog.dismiss();
            }
        }
    }
}
