package unnamed;

import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsDataProvider;
import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.data.Response;

import java.util.concurrent.Callable;

/**
 * Reads the announcements of a course or organization for the announcements list. Kind 0 asks
 * the core for fresh data; kind 1 reads what the core has cached, so a first load shows the
 * cached list before the fresh one.
 */
public final class AnnouncementsCallable implements Callable<Response> {
    public final CourseAnnouncementsFragmentPresenter presenter;
    public final boolean organization;
    public final String courseId;
    public final int kind;

    public AnnouncementsCallable(CourseAnnouncementsFragmentPresenter presenter, boolean organization, String courseId, int kind) {
        this.presenter = presenter;
        this.organization = organization;
        this.courseId = courseId;
        this.kind = kind;
    }

    @Override
    public Response call() throws Exception {
        CourseAnnouncementsDataProvider dataProvider = presenter.announcementsDataProvider;
        boolean useCache = kind == 1;
        return organization
                ? dataProvider.getOrganizationAnnouncements(courseId, useCache)
                : dataProvider.getAnnouncements(courseId, useCache);
    }
}
