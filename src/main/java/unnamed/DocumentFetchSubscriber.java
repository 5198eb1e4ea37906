/*
 * An Rx subscriber for a document fetch that reports to the course content presenter. A delivered
 * document is passed to the presenter to finish the screen, and a failure goes to the presenter's
 * error handling.
 */
package unnamed;

import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import rx.Subscriber;

/**
 * Returns the fetched document to the caller of the picker screen.
 */
public final class DocumentFetchSubscriber extends Subscriber<DocumentAttribute> {
    public final CourseContentPresenter presenter;
    public final ContentItem item;
    public final String courseId;

    public DocumentFetchSubscriber(CourseContentPresenter presenter, ContentItem item, String courseId) {
        this.presenter = presenter;
        this.item = item;
        this.courseId = courseId;
    }

    /**
     * Nothing is done on completion, because the result has already been handled in onNext.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The error is paired with a new RetryCourseContentAction bound to the same presenter.
        presenter.handleError(e, new RetryCourseContentAction(presenter));
    }

    @Override
    public void onNext(DocumentAttribute attribute) {
        presenter.finishWithDocument(attribute);
    }
}
