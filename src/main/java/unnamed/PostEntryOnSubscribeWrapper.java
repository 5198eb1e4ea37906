/*
 * Runs the journal entry write inside an Rx OnSubscribe, so the write happens on whatever
 * scheduler subscribes to it. The presenter's data provider is used, or a new one is made from the
 * manager under "coursejournal" when the presenter has none. Then edit or add runs with the same
 * params.
 */
package unnamed;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

/**
 * Posts a journal entry on subscribe: isEdit changes the existing one, otherwise a new one is added. It
 * emits true and completes; any exception goes to onError.
 */
public final class PostEntryOnSubscribeWrapper implements Observable.OnSubscribe<Boolean> {
    public final CourseJournalPresenter presenter;
    public final boolean isEdit;
    public final AddReplySubmitParams params;

    public PostEntryOnSubscribeWrapper(CourseJournalPresenter presenter, boolean isEdit, AddReplySubmitParams params) {
        this.presenter = presenter;
        this.isEdit = isEdit;
        this.params = params;
    }

    @Override
    public final void call(Subscriber<? super Boolean> subscriber) {
        try {
            CourseJournalDataProvider dataProvider = presenter.getDataProvider();
            if (dataProvider == null) {
                // The cast expects the manager to return a CourseJournalDataProvider for this key;
                // any other type throws ClassCastException, which the catch reports through
                // onError.
                dataProvider = (CourseJournalDataProvider) DataProviderManager.getInstance().createDataProvider("coursejournal");
            }
            if (isEdit) {
                dataProvider.editEntry(params);
            } else {
                dataProvider.addEntry(params);
            }
            subscriber.onNext(true);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Logging happens after onError, under the presenter's tag.
            subscriber.onError(e);
            Logr.error("CourseJournalPresenter", "Exception caught", e);
        }
    }
}
