/*
 * Loads the course message list synchronously when subscribed. It asks the presenter's data
 * provider for details, using the presenter's organization flag, limit and offset together with
 * this object's refresh and details flags. It then emits that one result and completes. Any
 * exception is logged and passed to onError instead, so each subscriber gets one terminal event.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageListPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import rx.Observable;
import rx.Subscriber;

public final class CourseMessageListFetcher implements Observable.OnSubscribe {
    public final CourseMessageListPresenter presenter;
    public final boolean refresh;
    public final boolean withDetails;

    public CourseMessageListFetcher(CourseMessageListPresenter presenter,
                                    boolean refresh, boolean withDetails) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.withDetails = withDetails;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        CourseMessageListPresenter presenter = this.presenter;

        try {
            LogInstrumentation.e("CourseMessageList-Check", "getDataProvider called ===>> ");
            // Limit and offset are read from the presenter at subscribe time, not at construction,
            // so paging changes made in between take effect.
            subscriber.onNext(presenter.getDataProvider().getCourseMessageListDetails(this.refresh,
                    presenter.mIsOrganization, presenter.mLimit, presenter.mOffset,
                    this.withDetails));

            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.error("CourseMessageListPresenter", "Exception caught", e);
            subscriber.onError(e);
        }
    }
}
