/*
 * RxJava 1 OnSubscribe that makes one blocking data-provider call per subscription and then ends
 * with onCompleted or onError.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.StartThreadSubmitParams;

import rx.Observable;
import rx.Subscriber;

/**
 * Starts a discussion thread, or saves the edit of one, then completes. Nothing is emitted.
 */
public final class DiscussionPostAction implements Observable.OnSubscribe {
    public final CourseDiscussionResponseThreadPresenter presenter;
    public final boolean isEdit;
    public final StartThreadSubmitParams params;

    public DiscussionPostAction(CourseDiscussionResponseThreadPresenter presenter, boolean isEdit, StartThreadSubmitParams params) {
        this.presenter = presenter;
        this.isEdit = isEdit;
        this.params = params;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            // isEdit chooses editThread over startThread, and both receive the same params.
            if (isEdit) {
                presenter.getDataProvider().editThread(params);
            } else {
                presenter.getDataProvider().startThread(params);
            }
            // Completion is signalled only if the provider call returned without throwing.
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
