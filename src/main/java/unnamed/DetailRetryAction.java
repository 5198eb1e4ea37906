/*
 * Offline retry hook that asks the presenter to load the same detail id again.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class DetailRetryAction implements OfflineMsgViewer.RetryAction {

    public final LoadDetailSubscriber subscriber;

    public DetailRetryAction(LoadDetailSubscriber loadDetailSubscriber) {
        this.subscriber = loadDetailSubscriber;
    }

    @Override
    public final void retry() {
        LoadDetailSubscriber loadDetailSubscriber = this.subscriber;
        loadDetailSubscriber.presenter.loadDetail(loadDetailSubscriber.detailId);
    }
}
