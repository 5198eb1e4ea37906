/*
 * Rx OnSubscribe that, on each subscription, sends a learning module's opened state and status for
 * a course to the shared course outline service and reports the outcome to the subscriber. The
 * update runs synchronously on the subscribing thread.
 */
package unnamed;

import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;

import rx.Observable;
import rx.Subscriber;

public final class LearningModuleOpenedCall implements Observable.OnSubscribe {
    public final String courseId;
    public final String moduleId;
    public final boolean opened;
    public final int status;

    public LearningModuleOpenedCall(String courseId, String moduleId, int status, boolean opened) {
        this.courseId = courseId;
        this.moduleId = moduleId;
        this.status = status;
        this.opened = opened;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        String str = this.moduleId;
        try {
            new BBSharedCourseOutlineService().updateLearningModuleOpenedState(this.courseId, str, this.status, this.opened);
            // On success it emits a single TRUE and then completes; any Exception thrown in the
            // try, including one from onNext or onCompleted, goes to onError.
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
