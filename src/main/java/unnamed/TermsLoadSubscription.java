/*
 * Rx OnSubscribe that loads timeline terms in pages of 300 and writes paging and selection state
 * into the presenter. Each call fetches the page at the stored offset, records the total count and
 * user preferences, and picks the default term position. It then emits the page and either
 * completes or, when more pages remain and this is not a refresh, subscribes the presenter's terms
 * observable on the io scheduler so it feeds the same subscriber. Failures are logged and reported
 * as CommonException.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.timeline.data.TermsResult;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public final class TermsLoadSubscription implements Observable.OnSubscribe {
    public final CourseTimelineComponentFragmentPresenter presenter;
    public final int offset;
    public final boolean refresh;

    public TermsLoadSubscription(CourseTimelineComponentFragmentPresenter presenter, boolean refresh, int offset) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.offset = offset;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i;
        Subscriber subscriber = (Subscriber) obj;
        int offset = this.offset;
        boolean refresh = this.refresh;
        try {
            AtomicLong atomicLong = CourseTimelineComponentFragmentPresenter.idCounter;
            // 300 is the page size and is reused below to decide whether more pages remain.
            // courseSortPos holds the total term count.
            TermsResult result = this.presenter.getDataProvider().terms(refresh, 300, offset, this.presenter.organization);
            this.presenter.courseSortPos = result.getTotalCount();
            this.presenter.timelinePreferences = result.getUserTimelinePreferances();
            List<Term> terms = result.getTerms();
            // An empty result is replaced by a new list and the default position resets to 0, so
            // the scan below finds nothing.
            if (CollectionUtil.isEmpty(terms)) {
                terms = new ArrayList<>();
                this.presenter.termsDefaultPos = 0;
                i = 0;
            } else {
                i = 0;
            }
            // Takes the index of the first term flagged default; if none is flagged,
            // termsDefaultPos keeps its previous value. Example: flags [false, true, true] give
            // position 1.
            while (true) {
                if (i >= terms.size()) {
                    break;
                } else if (terms.get(i).isDefault()) {
                    this.presenter.termsDefaultPos = i;
                    break;
                } else {
                    i++;
                }
            }
            // A saved position overrides the default only while restoring, and a saved value of 0
            // is treated as absent.
            if (this.presenter.restore && this.presenter.termsSavedPos != 0) {
                this.presenter.termsDefaultPos = this.presenter.termsSavedPos;
            }
            // While the view is hidden, the fetched page is dropped and the stream completes
            // without emitting.
            if (this.presenter.isNotVisibleToUser()) {
                subscriber.onCompleted();
                return;
            }
            subscriber.onNext(terms);
            // Example: with a total of 750, offset 0 continues because 300 < 750, but offset 600
            // completes because 900 >= 750. A refresh always stops after one page.
            if (refresh || offset + 300 >= this.presenter.courseSortPos) {
                subscriber.onCompleted();
                return;
            }
            // More pages remain: remember the next offset and keep loading into the same subscriber
            this.presenter.termFilterPos = offset + 300;
            this.presenter.mViewer.loadingFinished();
            // This call returns without completing the subscriber; later pages reach it through
            // the SubscriberDispatcher wrapper.
            this.presenter.getTermsObservable(refresh).subscribeOn(Schedulers.io()).subscribe(new SubscriberDispatcher(10, subscriber));
        } catch (CommonException e) {
            subscriber.onError(e);
            Logr.debug("CourseTimeline ==>", e.getMessage());
        } catch (Exception e) {
            Logr.debug("CourseTimeline ==>", e.getMessage());
            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR, e));
        }
    }
}
