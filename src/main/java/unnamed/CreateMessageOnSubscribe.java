/*
 * Creates a course message when an rx Observable built from this is subscribed to, and does the
 * work on the subscribing thread. The stream gets a single null value followed by completion, or
 * an error.
 */
package unnamed;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessagePresenter;
import com.melnofen.android.coursemessages.library.data.MessagesModel;

import rx.Observable;
import rx.Subscriber;

public final class CreateMessageOnSubscribe implements Observable.OnSubscribe
{
    public final ComposeMessagePresenter presenter;
    public final MessagesModel model;

    public CreateMessageOnSubscribe(ComposeMessagePresenter composemessagepresenter, MessagesModel messagesmodel)
    {
        presenter = composemessagepresenter;
        model = messagesmodel;
    }

    @Override
    public final void call(Object obj)
    {
        Subscriber subscriber;

        subscriber = (Subscriber)obj;

        ComposeMessagePresenter composemessagepresenter;

        try
        {
            composemessagepresenter = presenter;

            // The reply attachment is copied into the model only for courses that
            // CommonUtil.isUltra rejects; otherwise the model keeps its own attachments.
            if(!CommonUtil.isUltra(composemessagepresenter.courseId))
                model.setAttachments(composemessagepresenter.replyAttachment);

            composemessagepresenter.getDataProvider().createMessage(composemessagepresenter.courseId, model, true, true, composemessagepresenter.isOrganization);

            subscriber.onNext(null);

            subscriber.onCompleted();
        }
        catch(Exception exception)
        {
            // An exception thrown before onNext ends the stream with onError instead of a value
            // and completion.
            subscriber.onError(exception);
        }
    }
}
