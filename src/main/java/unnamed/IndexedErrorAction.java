package unnamed;

import com.melnofen.android.appkit.util.FileDownloader;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.functions.Action1;

/**
 * Merged class chosen by an index. As an Action1 it logs the failure of a background step (0: a
 * push message's course role, 15: the pronunciation download, 19: the feature list, 20 and 21: the
 * launch background tasks); 22 instead receives the refreshed feature list. As a download listener
 * (16) it reports that the pronunciation audio is saved.
 */
public final class IndexedErrorAction implements Action1, FileDownloader.FileDownloadListener {
    public final int index;

    public IndexedErrorAction(int index) {
        this.index = index;
    }

    @Override
    public final void call(Object obj) {
        switch (index) {
            case 0:
                Logr.error("FcmDataProviderImpl", (Throwable) obj);
                break;
            case 22:
                Logr.debug("LaunchDataProviderImpl", "feature list loaded: "
                        + (obj instanceof List ? ((List) obj).size() : 0) + " features");
                break;
            default:
                Logr.error("LaunchActivity", (Throwable) obj);
                break;
        }
    }

    @Override
    public final void onDownloadComplete() {
        Logr.debug("LaunchActivity", "pronunciation audio downloaded");
    }
}
