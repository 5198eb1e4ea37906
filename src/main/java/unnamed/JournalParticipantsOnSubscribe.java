package unnamed;

import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;

import rx.Observable;
import rx.Subscriber;

/**
 * Fetches one participant page of the presenter's journal with the given status filter, using the
 * presenter's page size and offset as read at subscribe time.
 */
public final class JournalParticipantsOnSubscribe implements Observable.OnSubscribe {
    public final JournalDetailPresenter presenter;
    public final int filterType;
    public final boolean loadCache;

    public JournalParticipantsOnSubscribe(JournalDetailPresenter presenter, int filterType, boolean loadCache) {
        this.presenter = presenter;
        this.filterType = filterType;
        this.loadCache = loadCache;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        JournalDetailPresenter presenter = this.presenter;
        try {
            subscriber.onNext(((CourseJournalDataProvider) presenter.getDataProvider()).fetchParticipantsList(presenter.courseId, presenter.journalId, filterType, presenter.pageSize, presenter.pageOffset, presenter.includeParticipants, loadCache));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
