package unnamed;

import com.melnofen.android.bbmultiattachment.MultiAttachFileViewPresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * Asks the file view data provider for a fresh Crocdoc URL of one attachment on subscription and
 * emits the file model it returns once, followed by completion. Errors reach the subscriber.
 */
public final class CrocdocUrlOnSubscribe implements Observable.OnSubscribe {

    public final MultiAttachFileViewPresenter presenter;
    public final String courseId;
    public final String submissionId;
    public final String attachmentId;
    public final boolean isOrganization;

    public CrocdocUrlOnSubscribe(MultiAttachFileViewPresenter presenter, String courseId, String submissionId,
                                 String attachmentId, boolean isOrganization) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.submissionId = submissionId;
        this.attachmentId = attachmentId;
        this.isOrganization = isOrganization;
    }

    @Override
    public final void call(Object arg) {
        Subscriber subscriber = (Subscriber) arg;
        try {
            subscriber.onNext(presenter.getDataProvider().refreshCrocdocUrl(courseId, submissionId, attachmentId, isOrganization));
            subscriber.onCompleted();
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }
}
