package unnamed;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Follows a timeline update that carries a text. Kind 0: the search keyword was saved, and is
 * remembered as the last one sent. Kind 1: a course's availability changed in the term with this
 * id, and the updated card goes to the viewer.
 */
public final class TimelineTextUpdateSubscriber extends Subscriber {
    public final CourseTimelineComponentFragmentPresenter presenter;
    public final String text;
    public final int kind;

    public TimelineTextUpdateSubscriber(CourseTimelineComponentFragmentPresenter presenter, String text, int kind) {
        this.presenter = presenter;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onCompleted() {
        if (kind == 0) {
            presenter.previouslyUpdatedKeyword = text;
        }
    }

    @Override
    public void onError(Throwable e) {
        Logr.error("bb_course_timeline", e);
        if (kind == 1) {
            presenter.mViewer.onCourseVisibilityChangeError();
        }
    }

    @Override
    public void onNext(Object o) {
        if (kind == 1) {
            presenter.mViewer.onCourseVisibilityChangeUpdated(text, (CourseCard) o);
        }
    }
}
