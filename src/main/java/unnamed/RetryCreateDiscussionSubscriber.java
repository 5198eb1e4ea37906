/*
 * Subscriber for the retry of a failed discussion change on the course discussions list. Items are
 * ignored and only the terminal events act, each after checking that the presenter's view is not
 * destroyed.
 */
package unnamed;

import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;

import rx.Subscriber;

/**
 * After a successful retry the list is loaded again from its first page; a failure goes to the
 * viewer's error handling.
 */
public final class RetryCreateDiscussionSubscriber extends Subscriber {
    public final CourseDiscussionsPresenter presenter;
    public final RetryContentType retryContentType;

    public RetryCreateDiscussionSubscriber(CourseDiscussionsPresenter presenter, RetryContentType retryContentType) {
        this.presenter = presenter;
        this.retryContentType = retryContentType;
    }

    @Override
    public final void onNext(Object result) {
    }

    @Override
    public final void onCompleted() {
        if (presenter.isViewDestroyed()) {
            return;
        }
        // Limit and offset go back to their defaults before loading, so the list starts again from
        // its first page instead of carrying on after what it already showed.
        presenter.setLimitOffset(presenter.defaultLimit, presenter.defaultOffset);
        presenter.loadNextCourseDiscussions(presenter.mCourseId);
    }

    @Override
    public final void onError(Throwable e) {
        if (presenter.isViewDestroyed()) {
            return;
        }
        presenter.mViewer.handleError(e);
    }
}
