/*
 * Sends a feedback message through the presenter's data provider when an rx Observable built from
 * this is subscribed to, on the subscribing thread. The fields are fixed at construction and
 * passed to sendNewFeedback in the order category, email, subject, body, platform, extras.
 */
package unnamed;

import com.melnofen.android.feedback.activity.FeedbackPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public final class SendFeedbackOnSubscribe implements Observable.OnSubscribe

{

    public final FeedbackPresenter presenter;
    public final String email;
    public final String category;
    public final String body;
    public final HashMap extras;

    public final String platform;
    public final String subject;


    public SendFeedbackOnSubscribe(FeedbackPresenter presenter, String category, String email, String subject, String body, String platform, HashMap extras)
    {
        this.presenter = presenter;
        this.category = category;
        this.email = email;
        this.subject = subject;
        this.body = body;
        this.platform = platform;
        this.extras = extras;
    }

    @Override
    public final void call(Object obj)
    {
    	Subscriber s = (Subscriber)obj;

    	try {
            presenter.getDataProvider().sendNewFeedback(category, email, subject, body, platform, extras);

	        // Success emits TRUE once, then completes.
	        s.onNext(Boolean.TRUE);
	        s.onCompleted();
        }catch(Exception exception)
        {
            // Failures are logged as warnings under ImageLoader.TAG before onError ends the
            // stream.
            Logr.warn(ImageLoader.TAG, exception);
            s.onError(exception);
        }

    }

}
