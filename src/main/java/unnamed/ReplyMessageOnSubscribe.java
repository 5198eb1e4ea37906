/*
 * An RxJava OnSubscribe that, on subscription, builds a new reply message from the given text and
 * sends it through the presenter's data provider to the conversation of the message being
 * answered. The recipients are either every participant of that message or only its sender.
 * Success emits one null item and then completes; any Exception while building or sending goes to
 * onError.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageUltraPresenter;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public final class ReplyMessageOnSubscribe implements Observable.OnSubscribe {
    public final String description;
    public final MessagesModel model;
    public final CourseMessageUltraPresenter presenter;
    public final boolean replyToAll;

    public ReplyMessageOnSubscribe(CourseMessageUltraPresenter presenter, String description, MessagesModel model, boolean replyToAll) {
        this.presenter = presenter;
        this.description = description;
        this.model = model;
        this.replyToAll = replyToAll;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        CourseMessageUltraPresenter courseMessageUltraPresenter = this.presenter;
        try {
            MessagesModel messagesModel = new MessagesModel();
            messagesModel.setIsCanReplied(true);
            messagesModel.setIsBroadCastAll(false);
            messagesModel.setMessageDescription(this.description);
            ArrayList<ProfileModel> arrayList = new ArrayList<>();
            // With replyToAll, all participants of the original are added; otherwise only its
            // sender. Either way the list is a new ArrayList owned by the reply.
            if (this.replyToAll) {
                arrayList.addAll(this.model.getParticipants());
            } else {
                arrayList.add(this.model.getSender());
            }
            messagesModel.setParticipants(arrayList);
            // The fifth argument is true only when the recipient list is non-empty; e.g.
            // reply-to-all on a message with no participants passes false. The fourth argument is
            // always false.
            courseMessageUltraPresenter.getDataProvider().replyMessage(CourseMessageUltraPresenter.getCourseIdSecond(courseMessageUltraPresenter), this.model.getConversationId(), messagesModel, false, !messagesModel.getParticipants().isEmpty(), this.presenter.mIsOrganization);
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
