/*
 * Emits one Boolean, read from the presenter's data provider on each subscription, saying whether
 * the timeline's first-time experience should be shown, and then completes. Any exception inside
 * the try block goes to the subscriber's onError instead of being thrown. That includes an
 * exception thrown by the subscriber's own onNext or onCompleted.
 */
package unnamed;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;

import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.Subscriber;

public final class TimelineFtueSubscriber
    implements Observable.OnSubscribe
{
    public final CourseTimelineComponentFragmentPresenter presenter;

    public TimelineFtueSubscriber(CourseTimelineComponentFragmentPresenter timelinePresenter)
    {
        presenter = timelinePresenter;
    }

    @Override
    public final void call(Object obj)
    {
        obj = (Subscriber)obj;
        boolean flag;
        try
        {
            AtomicLong atomiclong = CourseTimelineComponentFragmentPresenter.idCounter;
            flag = presenter.getDataProvider().needToShowFtue();
            ((Subscriber) (obj)).onNext(Boolean.valueOf(flag));
            ((Subscriber) (obj)).onCompleted();
            return;
        }
        catch (Exception exception)
        {
            ((Subscriber) (obj)).onError(exception);
        }
    }
}
