package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageUltraPresenter;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Result of an action on an Ultra conversation. Kind 0 marked messages read; kind 1 sent a reply
 * and kind 2 retried one, and both tell the screen whether the reply went out.
 */
public final class ActionResultSubscriber extends Subscriber {
    public final CourseMessageUltraPresenter presenter;
    public final int kind;

    public ActionResultSubscriber(CourseMessageUltraPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onNext(Object result) {
    }

    @Override
    public final void onCompleted() {
        if (presenter.isViewDestroyed()) {
            return;
        }
        if (kind == 0) {
            presenter.viewer.updateUnReadStatusDone();
        } else {
            presenter.viewer.onUltraReplySent();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (presenter.isViewDestroyed()) {
            return;
        }
        if (kind == 0) {
            // Marking read happens in the background; a failure only leaves the messages unread.
            Logr.error("CourseMessageUltraPresenter", "Marking messages read failed", throwable);
        } else {
            presenter.viewer.onUltraReplySendFailure(throwable);
        }
    }
}
