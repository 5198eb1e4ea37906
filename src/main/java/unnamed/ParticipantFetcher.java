/*
 * An RxJava OnSubscribe that fetches participants from the presenter's data provider when
 * subscribed. It emits the result as a single item and then completes. The arguments come partly
 * from its own fields and partly from the presenter's state at subscription time.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.coursediscussionparticipant.ParticipantListPresenter;

import rx.Observable;
import rx.Subscriber;

public final class ParticipantFetcher implements Observable.OnSubscribe {
    public final String courseId;
    public final ParticipantListPresenter presenter;
    public final boolean profileAccess;
    public final String searchTerm;
    public final String userId;

    public ParticipantFetcher(ParticipantListPresenter presenter, String courseId, String userId, String searchTerm, boolean profileAccess) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.userId = userId;
        this.searchTerm = searchTerm;
        this.profileAccess = profileAccess;
    }

    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        try {
            // The limit, offset and editable flag are read from the presenter when subscription
            // happens, not when this object is built, so a later subscription sees updated paging.
            // The presenter's courseId is passed first and this object's courseId second.
            subscriber.onNext(this.presenter.getDataProvider().getParticipant(this.presenter.courseId, this.courseId, this.userId, this.searchTerm, this.presenter.isEditable, this.presenter.mLimit, this.presenter.mOffset, this.profileAccess));
            subscriber.onCompleted();
        } catch (Exception e) {
            // Any exception from the provider, or one thrown by the subscriber's onNext or
            // onCompleted, is passed to onError rather than escaping.
            subscriber.onError(e);
        }
    }
}
