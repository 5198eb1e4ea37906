/*
 * Rx OnSubscribe that loads the content items for one course content entry. Each subscription
 * calls the presenter's data provider with the stored course id, content id, type, detail state
 * and flag, emits the one result and completes. CommonException is passed to onError unchanged,
 * and any other exception is replaced by a general-error CommonException.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.offlinecontentselect.OfflineContentSelectFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;

import rx.Observable;
import rx.Subscriber;

public final class OfflineContentSelectSubscription implements Observable.OnSubscribe {
    public final String contentId;
    public final ContentType contentType;
    public final NeedLoadDetailState needLoadDetailState;
    public final boolean flag;
    public final OfflineContentSelectFragmentPresenter presenter;
    public final String courseId;

    public OfflineContentSelectSubscription(OfflineContentSelectFragmentPresenter presenter, String courseId, String contentId, ContentType contentType, NeedLoadDetailState needLoadDetailState, boolean flag) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.contentId = contentId;
        this.contentType = contentType;
        this.needLoadDetailState = needLoadDetailState;
        this.flag = flag;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            // The load runs synchronously on whichever thread subscribes, because nothing here
            // switches schedulers.
            subscriber.onNext(this.presenter.getDataProvider().getContentItems(this.courseId, this.contentId, this.contentType, this.needLoadDetailState, this.flag));
            subscriber.onCompleted();
        } catch (CommonException e) {
            subscriber.onError(e);
        } catch (Exception e) {
            // Only the GENERAL_ERROR code reaches the subscriber in this case; the original
            // exception is not passed on.
            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
        }
    }
}
