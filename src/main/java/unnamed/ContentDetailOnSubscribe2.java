/*
 * Loads one content detail synchronously, on subscription, through the presenter's data provider,
 * using the captured course id, content id, type and refresh flag. It emits the result and then
 * completes.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.contentloaddetail.ContentLoadDetailPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

import rx.Observable;
import rx.Subscriber;

public final class ContentDetailOnSubscribe2 implements Observable.OnSubscribe {

    public final String courseId;
    public final String contentId;
    public final ContentType contentType;
    public final boolean refresh;
    public final ContentLoadDetailPresenter presenter;

    public ContentDetailOnSubscribe2(ContentLoadDetailPresenter presenter, String courseId, String contentId, ContentType contentType, boolean refresh) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.contentId = contentId;
        this.contentType = contentType;
        this.refresh = refresh;
    }

    @Override
    public final void call(Object arg) {
        Subscriber subscriber = (Subscriber) arg;
        ContentLoadDetailPresenter presenter;
        presenter = this.presenter;
        try {
            Object contentDetail =
                    presenter.getDataProvider().loadContentDetail(this.courseId, this.contentId,
                            this.contentType, this.refresh);
            subscriber.onNext(contentDetail);
            subscriber.onCompleted();
        } catch (CommonException exception) {
            subscriber.onError(exception);
        } catch (Exception exception) {
            subscriber.onError(presenter.createGeneralError());
        }
    }
}
