/*
 * Shows a stored error on a content attachment viewer fragment once a loading bar's animation ends
 * without success.
 */
package unnamed;

import com.melnofen.android.contentattachmentviewer.fragment.ContentAttachmentViewerFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

public final class ErrorOnLoadingListener implements BbKitLoadingBar.LoadingListener {
    public final ContentAttachmentViewerFragment fragment;
    public final BbKitErrorInfo errorInfo;

    public ErrorOnLoadingListener(ContentAttachmentViewerFragment contentAttachmentViewerFragment, BbKitErrorInfo bbKitErrorInfo) {
        super();
        this.fragment = contentAttachmentViewerFragment;
        this.errorInfo = bbKitErrorInfo;
	}

    @Override
    public final void onLoadingAnimationFinish(boolean success) {
        // A true success leaves the fragment as it is; only false shows the error captured at
        // construction.
        if (!success) {
            this.fragment.showError(this.errorInfo);
        }
    }
}
