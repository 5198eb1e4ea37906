/*
 * Receives course message list results from an Rx stream and hands them to the presenter's viewer.
 * Type 0 expects CourseMessageLandingModel and logs at error level; any other type expects
 * CourseMessagesLandingListModel and logs at debug level. When the stream came from the cache,
 * completion starts a second, non-cached load with the same refresh flag, so cached data is shown
 * first and then replaced by the next load.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageListPresenter;
import com.melnofen.android.coursemessages.library.data.CourseMessagesLandingListModel;
import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.CourseMessageLandingModel;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import rx.Subscriber;

public final class CourseMessageListSubscriber extends Subscriber {
    public final int type;
    public final CourseMessageListPresenter presenter;
    /**
     * True for the cache pass; only then does onCompleted start the follow-up load.
     */
    public final boolean fromCache;
    /**
     * Passed on unchanged to the follow-up load.
     */
    public final boolean refresh;

    public CourseMessageListSubscriber(CourseMessageListPresenter courseMessageListPresenter, boolean fromCache, boolean refresh, int type) {
        this.type = type;
        this.presenter = courseMessageListPresenter;
        this.fromCache = fromCache;
        this.refresh = refresh;
    }

    @Override
    public final void onCompleted() {
        switch (this.type) {
            case 0:
                LogInstrumentation.e("CourseMessageList-Check", "onCompleted called ===>> ");
                // The follow-up load passes false as its first argument, so when that load
                // completes with its own subscriber, fromCache is false and the chain stops after
                // two loads.
                if (this.fromCache) {
                    this.presenter.getCourseMessageListDetails(false, this.refresh);
                }
                return;
            default:
                LogInstrumentation.d("CourseMessageList-Check", "onCompleted called ===>> ");
                if (this.fromCache) {
                    this.presenter.getCourseMessageList(false, this.refresh);
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.type) {
            case 0:
                LogInstrumentation.e("CourseMessageList-Check", "onError called ===>> ");
                // The Throwable goes to the viewer unchanged; no follow-up load starts after an
                // error.
                this.presenter.viewer.onHandleError(th);
                return;
            default:
                LogInstrumentation.d("CourseMessageList-Check", "onError called ===>> ");
                this.presenter.viewer.onHandleError(th);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.type) {
            case 0:
                {
                    CourseMessageLandingModel courseMessageLandingModel = (CourseMessageLandingModel) obj;
                    // A null model is only logged, so the viewer keeps whatever it showed before.
                    if (courseMessageLandingModel != null) {
                        LogInstrumentation.e("CourseMessageList-Check", "onNext called ===>> ");
                        this.presenter.viewer.onShowCourseMessagesList(courseMessageLandingModel.getMessages(), courseMessageLandingModel.getPagingModel(), this.fromCache);
                        return;
                    }
                    LogInstrumentation.e("CourseMessageList-Check", "onNext called model null ===>> ");
                    return;
                }
            default:
                {
                    CourseMessagesLandingListModel landingListModel = (CourseMessagesLandingListModel) obj;
                    if (landingListModel != null) {
                        LogInstrumentation.d("CourseMessageList-Check", "onNext called ===>> ");
                        // A null or empty message list is skipped, so an empty result never clears
                        // messages already shown.
                        if (landingListModel.getmMessagesItemList() != null && landingListModel.getmMessagesItemList().size() > 0) {
                            this.presenter.viewer.onShowCourseMessagesList(landingListModel.getmMessagesItemList(), landingListModel.getmPagingModel(), this.fromCache);
                        }
                        return;
                    }
                    LogInstrumentation.d("CourseMessageList-Check", "onNext called model null ===>> ");
                    return;
                }
        }
    }
}
