/*
 * Wraps a blocking draft-reply post in an Observable. Each subscription calls the data provider
 * once, then either emits true and completes or reports the failure.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;

import rx.Observable;
import rx.Subscriber;

/**
 * Posts a reply that was kept as a draft and emits true once the provider has taken it.
 */
public final class DraftReplyPostAction implements Observable.OnSubscribe {
    public final CourseDiscussionResponseThreadPresenter presenter;
    public final AddReplySubmitParams params;

    public DraftReplyPostAction(CourseDiscussionResponseThreadPresenter presenter, AddReplySubmitParams params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public final void call(Object obj) {
        // With the raw OnSubscribe type, call receives Object, so the subscriber is cast here.
        Subscriber subscriber = (Subscriber) obj;
        try {
            presenter.getDataProvider().postDraftReply(params);
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
