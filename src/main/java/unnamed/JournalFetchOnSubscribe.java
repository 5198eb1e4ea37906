/*
 * Runs a blocking journal-list fetch for each subscriber, using the presenter's course, journal
 * and participant settings and the stored forceRefresh flag. A successful fetch emits one value
 * and then completes. Any Exception thrown along the way becomes onError instead.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class JournalFetchOnSubscribe implements Observable.OnSubscribe {

    public final JournalDetailPresenter presenter;
    public final boolean forceRefresh;

    public JournalFetchOnSubscribe(JournalDetailPresenter journalDetailPresenter, boolean z) {
        this.presenter = journalDetailPresenter;
        this.forceRefresh = z;
    }

    @Override
    public final void call(Object obj) {
        Observer observer = (Subscriber) obj;
        JournalDetailPresenter journalDetailPresenter = this.presenter;
        try {
            // The last two arguments are fixed at true and false for every subscription; only
            // forceRefresh changes between instances.
            observer.onNext(((CourseJournalDataProvider) journalDetailPresenter.getDataProvider()).fetchJournalList(journalDetailPresenter.courseId, journalDetailPresenter.journalId, journalDetailPresenter.includeParticipants, this.forceRefresh, true, false));
            // onCompleted sits inside the try, so it runs only after the fetch and onNext return
            // without throwing.
            observer.onCompleted();
        } catch (Exception e) {
            observer.onError(e);
        }
    }
}
