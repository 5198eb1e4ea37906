package unnamed;

import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsLoadDetailPresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * On subscribe, loads the settings detail of a document, emits it once and completes; an exception
 * from the provider goes to onError instead.
 */
public final class ContentSettingsDetailLoader implements Observable.OnSubscribe {
    public final CourseContentSettingsLoadDetailPresenter presenter;
    public final String courseId;
    public final String courseworkId;
    public final boolean isOrganization;
    public final boolean includeDetail;

    public ContentSettingsDetailLoader(CourseContentSettingsLoadDetailPresenter presenter, String courseId, String courseworkId, boolean isOrganization, boolean includeDetail) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.courseworkId = courseworkId;
        this.isOrganization = isOrganization;
        this.includeDetail = includeDetail;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        try {
            ContentSettingsDetail detail = presenter.getDataProvider().documentDetail(courseId, courseworkId, isOrganization, includeDetail);
            // Stamps the result with the requested course and coursework ids (as ContentDetailOnSubscribe does).
            if (detail != null) {
                detail.setCourseId(courseId);
                detail.setCourseworkId(courseworkId);
            }
            subscriber.onNext(detail);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }
}
