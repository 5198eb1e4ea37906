/*
 * Each error builds a new CourseLinkRetryAction around this subscriber and hands both to the
 * presenter's handleError. A successful answer passes its item and the stored course id to
 * checkFlow.
 */
package unnamed;

import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;

import rx.Subscriber;

/**
 * Receives the item a course link points to and routes it like a clicked item. Errors retry the
 * detail request through CourseLinkRetryAction.
 */
public final class CourseLinkDetailRequest extends Subscriber<Response<ContentItem>> {
    public final CourseContentPresenter presenter;
    public final ContentItem<CourseLinkAttribute> itemId;
    public final String courseId;

    public CourseLinkDetailRequest(CourseContentPresenter presenter, ContentItem<CourseLinkAttribute> item, String courseId) {
        this.presenter = presenter;
        this.itemId = item;
        this.courseId = courseId;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A fresh retry action is built on every error and wraps this subscriber, so it can reach
        // the presenter, link item and course id.
        presenter.handleError(e, new CourseLinkRetryAction(this));
    }

    @Override
    public void onNext(Response<ContentItem> response) {
        // A null response or result is dropped silently: nothing is routed and no error is raised.
        if (response == null || response.getResult() == null) {
            return;
        }
        presenter.checkFlow(response.getResult(), courseId);
    }
}
