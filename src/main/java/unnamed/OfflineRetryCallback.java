package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bottomsheet.BbProfileBottomSheetFragment;
import com.melnofen.android.contentattachmentviewer.fragment.ContentAttachmentViewerFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;

/**
 * Merged class chosen by a case number. Case 6: tapping the offline bar of a profile bottom sheet
 * checks the connection again, and shows the bar again while still offline. Case 7: retrying from
 * the offline bar of the content attachment viewer reloads its RWD page.
 */
public final class OfflineRetryCallback implements BbKitOfflineMsgBar.OfflineRetryListener, OfflineMsgViewer.RetryAction {
    public final int type;
    public final Object target;

    public OfflineRetryCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public OfflineRetryCallback(ContentAttachmentViewerFragment fragment) {
        this(7, fragment);
    }

    @Override
    public void retry() {
        if (type == 7) {
            ((ContentAttachmentViewerFragment) target).refreshRwdPage();
        }
    }

    @Override
    public void onRetry() {
        if (type == 6) {
            ((BbProfileBottomSheetFragment) target).showOfflineBarIfNotConnectedToInternet();
        }
    }
}
