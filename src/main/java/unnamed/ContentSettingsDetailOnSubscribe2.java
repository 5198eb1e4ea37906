/*
 * Wraps one detail lookup as an RxJava source: each subscription calls the presenter's data
 * provider with the five captured lookup arguments on the subscribing thread, stamps the course
 * and coursework ids onto the result, then emits it once and completes, or reports the thrown
 * exception through onError.
 */
package unnamed;

import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsLoadDetailPresenter;

import rx.Observable;
import rx.Subscriber;

public final class ContentSettingsDetailOnSubscribe2 implements Observable.OnSubscribe {
    public final CourseContentSettingsLoadDetailPresenter presenter;
    public final String courseId;
    public final String courseworkId;
    public final boolean refresh;
    public final int depth;
    public final boolean includeChildren;

    public ContentSettingsDetailOnSubscribe2(CourseContentSettingsLoadDetailPresenter courseContentSettingsLoadDetailPresenter, String courseId, String courseworkId, boolean refresh, int depth, boolean includeChildren) {
        this.presenter = courseContentSettingsLoadDetailPresenter;
        this.courseId = courseId;
        this.courseworkId = courseworkId;
        this.refresh = refresh;
        this.depth = depth;
        this.includeChildren = includeChildren;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            // The detail is fetched anew for every subscriber, and refresh, depth and
            // includeChildren pass through unchanged.
            ContentSettingsDetail learningModuleDetail = this.presenter.getDataProvider().learningModuleDetail(this.courseId, this.courseworkId, this.refresh, this.depth, this.includeChildren);
            if (learningModuleDetail != null) {
                learningModuleDetail.setCourseId(this.courseId);
                learningModuleDetail.setCourseworkId(this.courseworkId);
            }
            // A null detail is still emitted, so subscribers must accept null.
            subscriber.onNext(learningModuleDetail);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Failures thrown by the provider, or by the subscriber's own onNext, end the stream
            // here.
            subscriber.onError(e);
        }
    }
}
