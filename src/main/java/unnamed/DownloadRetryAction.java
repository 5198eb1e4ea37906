package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbfileview.DownloadCallbackAdapter;
import com.melnofen.android.bbfileview.FileViewPresenter;

/**
 * Retrying from the offline message of a failed file download downloads the file again.
 */
public final class DownloadRetryAction implements OfflineMsgViewer.RetryAction {
    public final DownloadCallbackAdapter adapter;

    public DownloadRetryAction(DownloadCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void retry() {
        adapter.mPresenter.gotoNextState(FileViewPresenter.State.DOWNLOAD, false);
    }
}
