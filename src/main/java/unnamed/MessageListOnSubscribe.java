/*
 * On subscribe, it walks the page's conversations in order, skips any whose message list is null
 * or empty, and takes each remaining conversation's last message as its row. It asks the presenter
 * to set that row's avatar and then collects it. The collected rows are appended to
 * presenter.messages before onNext, so successive pages add up there rather than replace each
 * other. An exception inside the loop skips both the append and onNext and goes to onError.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Turns a loaded page of conversations into list rows: the latest message of each conversation,
 * with its avatar model built. The rows are kept in the presenter's messages and emitted.
 */
public final class MessageListOnSubscribe implements Observable.OnSubscribe {
    public final CourseMessagesListPresenter presenter;
    public final String courseId;
    public final CourseMessageModel readListModel;

    public MessageListOnSubscribe(CourseMessagesListPresenter presenter, String courseId, CourseMessageModel readListModel) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.readListModel = readListModel;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            List<MessagesModel> rows = new ArrayList<>();
            // A null page or a null conversation list still leads to an empty row list being
            // appended, emitted and completed.
            if (readListModel != null && readListModel.getCourseMessageListModels() != null) {
                for (CourseMessageListModel conversation : readListModel.getCourseMessageListModels()) {
                    List<MessagesModel> messages = conversation.getMessage();
                    if (messages == null || messages.isEmpty()) {
                        continue;
                    }
                    // The row is the last element of the list: with messages [m1, m2, m3], m3
                    // becomes the row.
                    MessagesModel latest = messages.get(messages.size() - 1);
                    CourseMessagesListPresenter.setMessageAvatar(presenter, latest);
                    rows.add(latest);
                }
            }
            // Appended, not replaced, so rows from earlier pages stay in the presenter's list.
            presenter.messages.addAll(rows);
            subscriber.onNext(rows);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
