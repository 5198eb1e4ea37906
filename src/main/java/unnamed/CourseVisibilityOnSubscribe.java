package unnamed;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Sends the hidden/shown state of the edited courses of the term in edit mode. Emits once when
 * the update is done; a failure goes to onError.
 */
public final class CourseVisibilityOnSubscribe implements Observable.OnSubscribe {
    public final CourseTimelineComponentFragmentPresenter presenter;
    public final List<CourseCard> editingTargetList;

    public CourseVisibilityOnSubscribe(CourseTimelineComponentFragmentPresenter presenter, List<CourseCard> editingTargetList) {
        this.presenter = presenter;
        this.editingTargetList = editingTargetList;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        try {
            String termId = presenter.targetTerm == null ? presenter.editTermId : presenter.targetTerm.getTermId();
            subscriber.onNext(presenter.updateCourseVisibility(termId, editingTargetList));
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.error("bb_course_timeline", "Exception caught", e);
            subscriber.onError(e);
        }
    }
}
