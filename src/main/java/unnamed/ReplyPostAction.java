/*
 * Runs the submission synchronously on the subscribing thread: isEdit picks editReply or addReply
 * on the presenter's data provider, then the subscriber gets either one value or one error.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;

import rx.Observable;
import rx.Subscriber;

/**
 * Posts a reply to the thread, or saves the edit of one, and emits true once the provider has
 * taken it.
 */
public final class ReplyPostAction implements Observable.OnSubscribe {
    public final CourseDiscussionResponseThreadPresenter presenter;
    public final boolean isEdit;
    public final AddReplySubmitParams params;

    public ReplyPostAction(CourseDiscussionResponseThreadPresenter presenter, boolean isEdit, AddReplySubmitParams params) {
        this.presenter = presenter;
        this.isEdit = isEdit;
        this.params = params;
    }

    @Override
    public final void call(Object obj) {
        // The raw Object is cast because the interface is used without a type argument; a
        // non-Subscriber fails here with ClassCastException, before the try.
        Subscriber subscriber = (Subscriber) obj;
        try {
            if (isEdit) {
                presenter.getDataProvider().editReply(params);
            } else {
                presenter.getDataProvider().addReply(params);
            }
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Any Exception from either provider call ends the stream with onError, so no true is
            // emitted for a failed submission.
            subscriber.onError(e);
        }
    }
}
