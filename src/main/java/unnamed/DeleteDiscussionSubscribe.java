/*
 * When subscribed, deletes a thread through the presenter's data provider and emits the boolean
 * result before completing. The organization or course variant is chosen by
 * presenter.isOrganization. Course, group, folder and graded values are read from the presenter's
 * fields at subscription time, not when this object is built.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupDataProvider;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

/**
 * Deletes one thread of the presenter's discussion group: postId is the thread's own post (not a
 * reply). Emits the provider's result.
 */
public final class DeleteDiscussionSubscribe implements Observable.OnSubscribe {
    public final CourseDiscussionGroupPresenter presenter;
    public final ThreadListItemData itemData;
    public final String postId;

    public DeleteDiscussionSubscribe(CourseDiscussionGroupPresenter presenter, ThreadListItemData itemData, String postId) {
        this.presenter = presenter;
        this.itemData = itemData;
        this.postId = postId;
    }

    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        CourseDiscussionGroupDataProvider dataProvider = presenter.getDataProvider();
        try {
            String threadId = itemData.getId();
            // threadId comes from the item and postId is the thread's own post. The group id fills
            // two argument positions and both false flags are fixed, so the two branches differ
            // only in which provider method they call.
            boolean result = presenter.isOrganization
                    ? dataProvider.deleteOrganizationPost(presenter.courseId, presenter.groupId, threadId, postId, presenter.groupId, false, false,
                            presenter.parentFolderId, presenter.isGraded, presenter.isOrganization)
                    : dataProvider.deletePost(presenter.courseId, presenter.groupId, threadId, postId, presenter.groupId, false, false,
                            presenter.parentFolderId, presenter.isGraded, presenter.isOrganization);
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (CommonException e) {
            // The CommonException is logged under the "course_discussion_group" tag and then
            // passed on; no item is emitted.
            Logr.error("course_discussion_group", "Exception caught", e);
            subscriber.onError(e);
        }
    }
}
