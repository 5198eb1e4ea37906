package unnamed;

import com.melnofen.android.bottomsheet.BbProfileBottomSheetFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;

/**
 * Merged class chosen by a case number. Case 6: tapping the offline bar of a profile bottom sheet
 * checks the connection again, and shows the bar again while still offline.
 */
public final class OfflineRetryCallback implements BbKitOfflineMsgBar.OfflineRetryListener {
    public final int type;
    public final Object target;

    public OfflineRetryCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onRetry() {
        if (type == 6) {
            ((BbProfileBottomSheetFragment) target).showOfflineBarIfNotConnectedToInternet();
        }
    }
}
