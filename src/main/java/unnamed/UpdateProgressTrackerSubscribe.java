/*
 * On subscription, asks the presenter's data provider to set one item's progress tracking state,
 * then emits that call's result once and completes; a CommonException goes to onError instead.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;

import rx.Observable;
import rx.Subscriber;

/**
 * Sends a new progress state for one item of the discussion group and emits the provider's result.
 * No content type is given, as for the discussions list.
 */
public final class UpdateProgressTrackerSubscribe implements Observable.OnSubscribe {
    public final CourseDiscussionGroupPresenter presenter;
    public final String contentId;
    public final String itemId;
    public final ProgressTrackerState state;
    public final boolean isUltra;

    public UpdateProgressTrackerSubscribe(CourseDiscussionGroupPresenter presenter, String contentId, String itemId,
                                          ProgressTrackerState state, boolean isUltra) {
        this.presenter = presenter;
        this.contentId = contentId;
        this.itemId = itemId;
        this.state = state;
        this.isUltra = isUltra;
    }

    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        try {
            // parentFolderId is read from the presenter when subscribed, not when this object is
            // built, so a later folder change still counts.
            Object result = presenter.getDataProvider().updateContentProgressTrackingState(
                    contentId, presenter.parentFolderId, null, itemId, state, isUltra);
            // The result is emitted as returned, null included.
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (CommonException e) {
            subscriber.onError(e);
        }
    }
}
