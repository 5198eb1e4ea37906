/*
 * Rx subscription body that loads a content-settings detail synchronously on the subscribing
 * thread from the presenter's data provider. It passes along all captured course, coursework and
 * query arguments. A non-null result gets the course and coursework ids stamped onto it before
 * being emitted and followed by onCompleted. A failure during the load goes to onError instead.
 */
package unnamed;

import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsLoadDetailPresenter;

import rx.Observable;
import rx.Subscriber;

public final class ContentDetailOnSubscribe implements Observable.OnSubscribe {

    public final CourseContentSettingsLoadDetailPresenter presenter;
    public final String courseId;
    public final String courseworkId;
    public final boolean showAll;
    public final boolean forceRefresh;
    public final String sortOrder;
    public final String filterKey;
    public final String searchTerm;
    public final boolean includeGrades;

    public ContentDetailOnSubscribe(CourseContentSettingsLoadDetailPresenter presenter, String courseId, String courseworkId, boolean showAll, boolean forceRefresh, String sortOrder, String filterKey, String searchTerm, boolean includeGrades) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.courseworkId = courseworkId;
        this.showAll = showAll;
        this.forceRefresh = forceRefresh;
        this.sortOrder = sortOrder;
        this.filterKey = filterKey;
        this.searchTerm = searchTerm;
        this.includeGrades = includeGrades;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;

        try {
            ContentSettingsDetail detail = this.presenter.getDataProvider().discussionDetail(this.courseId, this.courseworkId, this.showAll, this.forceRefresh, this.sortOrder, this.filterKey, this.searchTerm, this.includeGrades);
            // A null detail is still passed to onNext; only the id stamping is skipped.
            if (detail != null) {
                detail.setCourseId(this.courseId);
                detail.setCourseworkId(this.courseworkId);
            }
            subscriber.onNext(detail);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }
}
