/*
 * Observable source that asks the message presenter's data provider whether original attachments
 * are enabled, and emits that one boolean before it completes.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsPresenter;

import rx.Observable;
import rx.Subscriber;

public final class OriginalAttachmentObservable
  implements Observable.OnSubscribe
{

    public final CourseMessageDetailsPresenter presenter;
    public final boolean enabled;



    public OriginalAttachmentObservable(CourseMessageDetailsPresenter bbPresenter, boolean newEnabled)
    {
        presenter = bbPresenter;
        enabled = newEnabled;
    }

    @Override
    public final void call(Object subscriber)
    {
        Subscriber sub = (Subscriber)subscriber;
        try
        {
            // This runs on the subscribing thread. This local shadows the field, which only
            // supplies the request argument.
            boolean enabled = presenter.getDataProvider().isOriginalAttachmentEnabled(this.enabled);
            sub.onNext(enabled);
            sub.onCompleted();
        }
        catch (Exception e)
        {
            // Any exception from the provider goes to onError instead of being thrown, so the
            // stream ends with no value.
            sub.onError(e);
        }
    }

}
