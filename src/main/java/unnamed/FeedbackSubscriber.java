/*
 * Rx subscriber that turns the outcome of a feedback send into one dismissSendingView call on the
 * presenter's viewer. A Boolean item passes its value with no exception. An error passes false
 * plus the error when it is a CommonException, and null otherwise.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.feedback.activity.FeedbackPresenter;
import com.melnofen.android.feedback.activity.FeedbackViewer;

import rx.Subscriber;

public final class FeedbackSubscriber extends Subscriber {

    public final FeedbackPresenter presenter;

    public FeedbackSubscriber(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable t) {
        CommonException e;
        if ((t instanceof CommonException)) {
            e = (CommonException)t;
        } else {
            e = null;
        }
        FeedbackViewer viewer = this.presenter.mViewer;
        viewer.dismissSendingView(false, e);
    }

    @Override
    public final void onNext(Object object) {
        // The item must be a non-null Boolean; any other value fails the cast or the unboxing.
        Boolean b = (Boolean) object;
        FeedbackViewer viewer = this.presenter.mViewer;
        viewer.dismissSendingView(b.booleanValue(), null);
    }
}
