/*
 * Retries from the offline message reload grades through the presenter held by the given
 * subscriber.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class GradesRetryAction implements OfflineMsgViewer.RetryAction {
    public final GradesSubscriber2 subscriber;

    public GradesRetryAction(GradesSubscriber2 gradesSubscriber2) {
        this.subscriber = gradesSubscriber2;
    }

    @Override
    public final void retry() {
        this.subscriber.presenter.loadGrades();
    }
}
