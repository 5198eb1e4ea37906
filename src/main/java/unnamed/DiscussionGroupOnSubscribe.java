/*
 * Serves as an RxJava 1 OnSubscribe, so every subscription makes one blocking data-provider call.
 * The presenter's course, group, parent folder, graded and organization fields are read at
 * subscribe time, not when this object is built.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupDataProvider;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussiongroup.exception.CourseDiscussionGroupException;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the presenter's discussion group, from the local cache when fromCache is set, and emits it
 * once before completing.
 */
public final class DiscussionGroupOnSubscribe implements Observable.OnSubscribe {
    public final CourseDiscussionGroupPresenter presenter;
    public final boolean fromCache;

    public DiscussionGroupOnSubscribe(CourseDiscussionGroupPresenter presenter, boolean fromCache) {
        this.presenter = presenter;
        this.fromCache = fromCache;
    }

    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        CourseDiscussionGroupDataProvider dataProvider = presenter.getDataProvider();
        try {
            // isOrganization picks the organization or the course variant of the same lookup. Both
            // get the same five arguments.
            Object group = presenter.isOrganization
                    ? dataProvider.organizationDiscussionGroup(presenter.courseId, presenter.groupId, presenter.parentFolderId, presenter.isGraded, fromCache)
                    : dataProvider.discussionGroup(presenter.courseId, presenter.groupId, presenter.parentFolderId, presenter.isGraded, fromCache);
            // Whatever the provider returns is emitted once, then the stream completes.
            subscriber.onNext(group);
            subscriber.onCompleted();
        } catch (CommonException | CourseDiscussionGroupException e) {
            Logr.error("course_discussion_group", "Exception caught", e);
            subscriber.onError(e);
        }
    }
}
