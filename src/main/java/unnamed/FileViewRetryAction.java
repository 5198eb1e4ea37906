/*
 * Retry action for the offline message viewer: it asks the file view's presenter to fetch the file
 * model again.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbfileview.PresenterSubscriber;

public final class FileViewRetryAction implements OfflineMsgViewer.RetryAction {

    public final PresenterSubscriber fileView;

    public FileViewRetryAction(PresenterSubscriber articleView) {
        this.fileView = articleView;
    }

    @Override
    public final void retry() {
        this.fileView.mPresenter.fetchFileModel();
    }

}
