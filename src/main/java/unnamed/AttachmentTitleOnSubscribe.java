/*
 * Fetches, for one RxJava subscriber, the title from the screen configuration that the presenter's
 * data provider returns for the given content and attachment ids, emitting it once and then
 * completing.
 */
package unnamed;

import com.melnofen.android.contentattachmentviewer.data.pojo.AttachmentSettingsConfigModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class AttachmentTitleOnSubscribe implements Observable.OnSubscribe {
    public final AttachmentViewerPresenter presenter;
    public final String contentId;
    public final String attachmentId;

    public AttachmentTitleOnSubscribe(AttachmentViewerPresenter presenter, String contentId, String attachmentId) {
        this.presenter = presenter;
        this.contentId = contentId;
        this.attachmentId = attachmentId;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Observer observer = (Subscriber) obj;
        try {
            AttachmentSettingsConfigModel screenConfigurationOnUpdate = this.presenter.getDataProvider().getScreenConfigurationOnUpdate(this.contentId, this.attachmentId);
            // A missing configuration still emits one null item instead of failing.
            observer.onNext(screenConfigurationOnUpdate != null ? screenConfigurationOnUpdate.getTitle() : null);
            observer.onCompleted();
        } catch (Exception e) {
            // A failure in the lookup is logged, then ends the stream through onError with no
            // item.
            Logr.warn("ContentAttachmentViewerPresenter", e);
            observer.onError(e);
        }
    }
}
