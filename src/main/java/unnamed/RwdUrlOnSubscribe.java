package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.contentloaddetail.ContentLoadDetailPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the RWD push notification data of one content item on subscription and emits it once,
 * followed by completion.
 */
public final class RwdUrlOnSubscribe implements Observable.OnSubscribe {

    public final ContentLoadDetailPresenter presenter;
    public final ContentType contentType;
    public final String courseId;
    public final String contentId;

    public RwdUrlOnSubscribe(ContentLoadDetailPresenter presenter, ContentType contentType, String courseId, String contentId) {
        this.presenter = presenter;
        this.contentType = contentType;
        this.courseId = courseId;
        this.contentId = contentId;
    }

    @Override
    public final void call(Object arg) {
        Subscriber subscriber = (Subscriber) arg;
        // As in ContentDetailOnSubscribe2: a CommonException reaches the subscriber unchanged, any
        // other Exception becomes the presenter's general error.
        try {
            Object contentLoadData = presenter.getDataProvider().getContentLoadData(this.courseId, this.contentId,
                    this.contentType.getValue());
            subscriber.onNext(contentLoadData);
            subscriber.onCompleted();
        } catch (CommonException exception) {
            subscriber.onError(exception);
        } catch (Exception exception) {
            subscriber.onError(presenter.createGeneralError());
        }
    }
}
