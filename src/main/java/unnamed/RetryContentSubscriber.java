/*
 * Reports the outcome of a retried discussion action. Starting a thread posts a success or failure
 * snackbar event on the default EventBus, while deleting a post tells the presenter's viewer
 * directly. Any other RetryContentType is ignored.
 */
package unnamed;

import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public final class RetryContentSubscriber extends Subscriber {
    public final RetryContentType type;
    public final CourseDiscussionGroupPresenter presenter;

    public RetryContentSubscriber(CourseDiscussionGroupPresenter courseDiscussionGroupPresenter, RetryContentType retryContentType) {
        this.presenter = courseDiscussionGroupPresenter;
        this.type = retryContentType;
    }

    /**
     * Nothing happens at completion, because results are handled per emission.
     */
    @Override // rx.Observer
    public final void onCompleted() {
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        // Create failures go to the event bus, so no viewer is needed, while delete failures are
        // dropped when mViewer is null.
        if (this.type == RetryContentType.START_DISCUSSION_THREAD_WITH_RETRY) {
            EventBus.getDefault().post(new SnackBarBean(th, SnackBarBean.Type.COURSE_DISCUSSION_CREATE_FAILURE));
        } else if (this.type == RetryContentType.DELETE_DISCUSSION_POST_WITH_RETRY && this.presenter.mViewer != null) {
            this.presenter.mViewer.showDeleteError(th);
        }
    }

    @Override // rx.Observer
    public final void onNext(Object obj) {
        // The emitted Boolean is not read, so any emission counts as success.
        Boolean bool = (Boolean) obj;
        if (this.type == RetryContentType.START_DISCUSSION_THREAD_WITH_RETRY) {
            EventBus.getDefault().post(new SnackBarBean(SnackBarBean.Type.COURSE_DISCUSSION_CREATE_SUCCESS));
        } else if (this.type == RetryContentType.DELETE_DISCUSSION_POST_WITH_RETRY && this.presenter.mViewer != null) {
            this.presenter.mViewer.showDeleteSuccess();
        }
    }
}
